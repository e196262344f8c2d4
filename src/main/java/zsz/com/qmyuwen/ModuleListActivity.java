/*
 * Shows the app's home screen: a full-screen, portrait list of learning modules loaded from
 * ModuleItemDAO, where tapping an item opens the matching module activity. While no agreement flag
 * is stored, it opens SplashActivity for a result. An OK result stores the flag in shared
 * preferences so the splash is skipped later, while a cancel result closes this screen. Each
 * creation also starts an update check against a version XML on the download server.
 */
package zsz.com.qmyuwen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import zsz.com.commonlib.UpdateManager;
import zsz.com.commonlib.dao.FileDownLoad;
import zsz.com.qmyuwen.common.LogUtil;
import zsz.com.qmyuwen.dao.ModuleItemDAO;
import zsz.com.qmyuwen.dizigui.DiZiGuiActivity;
import zsz.com.qmyuwen.erge.ErGeActivity;
import zsz.com.qmyuwen.model.ModuleItem;
import zsz.com.qmyuwen.pintu.PinTuActivity;
import zsz.com.qmyuwen.pinyin.PinYinActivity;
import zsz.com.qmyuwen.sanzijing.SanZiJingActivity;
import zsz.com.qmyuwen.shizi.ShiZiActivity;
import zsz.com.qmyuwen.story.StoryActivity;
import zsz.com.qmyuwen.tangshi.TangShiActivity;

public class ModuleListActivity extends Activity {
	private ListView moduleList;
	private TextView txtTitle;
	private List<ModuleItem> moduleItems;
	private UpdateManager mUpdateManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    //set window no title
	    super.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    //set portrait
	    super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    //set full screen
	    super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    // The window features above are requested first because requestWindowFeature has to run
	    // before content is set.
	    setContentView(R.layout.module_list);
	    
	    moduleList=(ListView)findViewById(R.id.moduleList);
	    txtTitle=(TextView)findViewById(R.id.txtTitle);
	    
	    ModuleItemDAO aDao=new ModuleItemDAO();
	    moduleItems=aDao.getItems();
	    ModuleListAdapter adapter= new ModuleListAdapter(moduleItems,this);
	    
	    moduleList.setAdapter(adapter);
	    
	    txtTitle.setText("启蒙语文");
	  	    
	    // Above API level 9, swaps in a thread policy that permits every operation on this thread;
	    // it is installed before checkUpdate and any later work on the main thread.
	    if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        
        // Runs on every creation, but only opens the splash while the stored flag is not 1.
        checkOpenFirst();
        
        checkUpdate();
        
        moduleList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Guards against an empty list; the position comes from the adapter built on the
				// same moduleItems list.
				if (moduleItems.size() > 0) {
					Intent intentModule = new Intent();
					Bundle bundle = new Bundle();
					
					ModuleItem clickModuleItem = moduleItems.get(position);
					// The module code picks the target activity; a code with no branch below falls
					// through to a toast of the item's title.
					String moduleCode=clickModuleItem.getModuleCode();
					if(moduleCode=="pinyin"){
						intentModule.setClass(ModuleListActivity.this, PinYinActivity.class);
					     intentModule.putExtras(bundle);
					     startActivity(intentModule);
					}
					else if(moduleCode=="story"){
						intentModule.setClass(ModuleListActivity.this, StoryActivity.class);
					     intentModule.putExtras(bundle);
					     startActivity(intentModule);
					}
					else if(moduleCode=="sanzijing"){
						intentModule.setClass(ModuleListActivity.this, SanZiJingActivity.class);
					     intentModule.putExtras(bundle);
					     startActivity(intentModule);
					}
					else if(moduleCode=="dizigui"){
						intentModule.setClass(ModuleListActivity.this, DiZiGuiActivity.class);
					     intentModule.putExtras(bundle);
					     startActivity(intentModule);
					}
					else if(moduleCode=="tangshi"){
						intentModule.setClass(ModuleListActivity.this, TangShiActivity.class);
					     intentModule.putExtras(bundle);
					     startActivity(intentModule);
					}
					else if(moduleCode=="shizi"){
						intentModule.setClass(ModuleListActivity.this, ShiZiActivity.class);
					     intentModule.putExtras(bundle);
					     startActivity(intentModule);
					}
					else if(moduleCode=="pintu"){
						intentModule.setClass(ModuleListActivity.this, PinTuActivity.class);
					     intentModule.putExtras(bundle);
					     startActivity(intentModule);
					}
					else if(moduleCode=="erge"){
						intentModule.setClass(ModuleListActivity.this, ErGeActivity.class);
					     intentModule.putExtras(bundle);
					     startActivity(intentModule);
					}
					else if (moduleCode=="readme"){
						intentModule.setClass(ModuleListActivity.this, ReadmeActivity.class);
				 	     intentModule.putExtras(bundle);
				 	     startActivity(intentModule);
					}
					else{
						Toast.makeText(ModuleListActivity.this, clickModuleItem.getModuleTitle(), Toast.LENGTH_LONG).show();
					}
				}
			}
		});
	 }
	
	/**
	 * Reads the int under key ok in the private agree preferences, defaulting to 0, and starts
	 * SplashActivity with request code 1 unless it equals 1; onActivityResult handles the outcome.
	 */
	private void checkOpenFirst()
	{
	      SharedPreferences settings = getSharedPreferences("agree", Activity.MODE_PRIVATE);
		  int agreeok=settings.getInt("ok", 0);
		  if(agreeok!=1){
			  Intent intentFirst = new Intent();
			  intentFirst.setClass(ModuleListActivity.this, SplashActivity.class);
		      startActivityForResult(intentFirst,1);
		  }
	}
	
	/**
	 * Called only after the splash returns RESULT_OK: runs LogUtil's storage-permission check,
	 * then stores ok=1 so checkOpenFirst skips the splash on later launches.
	 */
	private void saveAgree()
	{
		LogUtil.checkPermissionREAD_EXTERNAL_STORAGE(this);
		
		SharedPreferences mySharedPreferences= getSharedPreferences("agree",Activity.MODE_PRIVATE); 
//	    创建Editor对象 
	    Editor agreedata = mySharedPreferences.edit();		
	    agreedata.putInt("ok", 1);
	    agreedata.commit();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Request code 1 is the splash launched by checkOpenFirst; a cancel closes this home
	    // screen, and any other result code leaves the flag unset so the splash shows again next
	    // launch.
	    if(resultCode==Activity.RESULT_OK && requestCode==1)
	    {
	    	saveAgree();
	    }
	    else if(resultCode==Activity.RESULT_CANCELED && requestCode==1)
	    {
	    	finish();
	    }
	}
	
	/**
	 * Builds a fresh UpdateManager on each call, points it at this package name and the version
	 * XML under FileDownLoad.BASEURL, then starts the check.
	 */
	private void checkUpdate() {
		mUpdateManager = new UpdateManager(this);
		mUpdateManager.setPackageName("zsz.com.qmyuwen");
		mUpdateManager.setVersionXml(FileDownLoad.BASEURL + "/find/apk/qmyuwen_version.xml");
		mUpdateManager.checkUpdateInfo();
	}
}
