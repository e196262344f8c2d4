/*
 * Initialises the GDT ad manager with this application and an app id when the process starts.
 */
package zsz.com.qmyuwen;

import android.app.Application;

import com.qq.e.comm.managers.GDTADManager;

public class CustomApplication  extends Application {
    
    @Override
    public void onCreate() {
	    super.onCreate();
	    GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID"); 
	   }
}
