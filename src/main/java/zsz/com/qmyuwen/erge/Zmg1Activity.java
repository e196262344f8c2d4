/*
 * Shows a text read from the app's assets and plays a matching audio file, both chosen by the file
 * name of the BaseItem in the launching Intent. init loads the text into tvContent, builds a local
 * or server path for the audio, starts PlayerToolView on it, and finishes the activity when the
 * player reports exit. onDestroy shuts the player down through ExitPlay.
 */
package zsz.com.qmyuwen.erge;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import java.io.IOException;

import zsz.com.commonlib.MsgBox;
import zsz.com.commonlib.PlayerToolView;
import zsz.com.commonlib.dao.FileDownLoad;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.common.AdActivity;

public class Zmg1Activity extends AdActivity {

	EditText tvContent;
    PlayerToolView playerView;
	String mPath;
	BaseItem mBaseItem;
	Boolean mIsDown;
	String downFilePath;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    super.requestWindowFeature(Window.FEATURE_NO_TITLE);    
	    super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  // 竖屏显示
	    super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
	    	    					WindowManager.LayoutParams.FLAG_FULLSCREEN);   // 全屏显示
	    setContentView(R.layout.erge_zmg1);
	    downFilePath=Environment.getExternalStorageDirectory()+"/download/";
	    mBaseItem=(BaseItem)getIntent().getSerializableExtra("com.zsz.baseitem");
	    mIsDown=getIntent().getBooleanExtra("isdown", false);
	    init();
	    
	    AddAdView("YOUR_AD_CHANNEL_ID");
	}
	private void init(){
	    tvContent = (EditText)findViewById(R.id.tvContent);
	    try {
	    	// The file name must contain a dot: the asset name is everything before the first dot,
	    	// so "song.mp3" opens asset "erge_data/song".
	    	int nIndex=mBaseItem.getPicFilename().indexOf(".");
	    	String filename="erge_data/"+mBaseItem.getPicFilename().substring(0, nIndex);
	    	System.out.println(filename);
	    	String msg = MsgBox.readFile(getAssets().open(filename));
		    tvContent.setText(msg);
		} catch (IOException e) {
			e.printStackTrace();
		}
	    
	    playerView = (PlayerToolView)findViewById(R.id.playerView);  // 播放Mp3 PlayerToolView
	    // Local files come from the download folder; otherwise the path is FileDownLoad.BASEURL
	    // plus "/find/music/pinyin/" and the file name.
	    if(mIsDown) // 本地播放
		    mPath=Environment.getExternalStorageDirectory()+"/download/yuwen.erge/"+mBaseItem.getPicFilename();
	    else{  // 服务器播放
	    	mPath=FileDownLoad.BASEURL+"/find/music/pinyin/"+mBaseItem.getPicFilename();   
	    }
	    System.out.println(mPath);
	    playerView.StartPlay(mPath);  // 开始播放MP3字音
	    // When the player signals exit, the activity closes itself.
	    playerView.setExitListener(new PlayerToolView.ExitListener(){   // 播放结束后 退出
			@Override
			public void onExitListener() {
				finish();				
			}});
	}
	@Override
	protected void onPause() {
	 	super.onPause();
	 }
	@Override
	protected void onResume() {
	 	super.onResume();	
	 }
	@Override
	protected void onDestroy() {
		// playerView is set in init during onCreate, so it is available here; the player is
		// stopped before the activity is torn down.
		playerView.ExitPlay();
		super.onDestroy();
	}
	
}
