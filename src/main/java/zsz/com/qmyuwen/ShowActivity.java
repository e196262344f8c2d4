/*
 * Displays the user agreement or privacy policy text read from app assets, chosen by the url
 * extra, in a text view with clickable links, and closes when the cancel button is tapped.
 */
package zsz.com.qmyuwen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;

import zsz.com.commonlib.MsgBox;

public class ShowActivity extends Activity{

	private TextView txtTitle;
	private TextView txtMsg;
	private Button btnCancel;
	private String strMsg;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    //set window no title
	    super.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    //set portrait
	    super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    
	    setContentView(R.layout.show_activity);
	    
	    btnCancel=(Button)findViewById(R.id.btnCancel);
	    txtMsg=(TextView)findViewById(R.id.txtMsg);
	    txtTitle=(TextView)findViewById(R.id.txtTitle);
	    
	    try {
	    	// Only the ending of the url extra matters: yhxy.html loads the yhxy asset under the
	    	// user-agreement title, yscl.html loads the yscl asset under the privacy-policy title,
	    	// and any other value leaves both title and strMsg unchanged.
	    	String strUrl=getIntent().getStringExtra("url");
	    	if(strUrl.endsWith("yhxy.html")){
	    		txtTitle.setText("启蒙语文用户协议");
	    		strMsg=MsgBox.readFile(getAssets().open("yhxy"));
	    	}
	    	else if(strUrl.endsWith("yscl.html")){
	    		txtTitle.setText("启蒙语文隐私政策");
	    		strMsg=MsgBox.readFile(getAssets().open("yscl"));
	    	}
			
		} catch (IOException e) {
			// On a read failure strMsg stays null, so the text view below is set empty.
			e.printStackTrace();
		}
	    
	    txtMsg.setText(strMsg);
	    txtMsg.setMovementMethod(LinkMovementMethod.getInstance());
	    
	    btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowActivity.this.finish();
			}
		});
    }
}
