/*
 * Plays one item's video full screen in landscape, using the item and an "isdown" flag taken from
 * the launching intent. beginPlay chooses a local file under the external download folder when the
 * flag is true, or otherwise a URL built from FileDownLoad.PLAYURL, and then starts the
 * VideoPlayView. mPositionWhenPaused links the lifecycle methods: onPause stores the position,
 * onResume seeks back to it, and completion resets it to -1.
 */
package zsz.com.qmyuwen.tangshi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import zsz.com.commonlib.VideoMediaController;
import zsz.com.commonlib.VideoPlayView;
import zsz.com.commonlib.dao.FileDownLoad;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.common.AdActivity;

public class TangShiVideoPlayActivity extends  AdActivity { 
	 VideoPlayView mVideoView;
	private VideoMediaController mMediaController;
	/**
	 * -1 means no saved position. onResume seeks only when the value is 0 or more.
	 */
	private int mPositionWhenPaused = -1;
	TextView tvWaiting ;
	BaseItem mBaseItem; 
	Boolean mIsDown ;
	String mPath ;
	String downFilePath;
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	   
		  super.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置窗口特性 去掉标题
			super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			
			
			super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏
			// Must be read before beginPlay runs, because beginPlay builds its path from
			// getPicFilename.
			mBaseItem = (BaseItem) getIntent().getSerializableExtra("com.zsz.baseitem");
			
	    setContentView(R.layout.video_play);
	    tvWaiting = (TextView)findViewById(R.id.tvWaiting);
	
	    downFilePath = Environment.getExternalStorageDirectory()+"/download/";
	    // Defaults to false when the extra is missing, so playback then streams from the network
	    // URL.
	    mIsDown = getIntent().getBooleanExtra("isdown", false);
	  
	    mVideoView = (VideoPlayView) findViewById(R.id.videoPlayView1);
	    
	    mMediaController = new VideoMediaController(this);

		mVideoView.setMediaController(mMediaController);
		
		mVideoView.setOnMediaPreparedListener(new VideoPlayView.OnMediaPreparedListener(){

			@Override
			public void OnMediaPrepared(MediaPlayer mp) {
				 // The waiting text stays visible until the player reports it is prepared.
				 tvWaiting .setVisibility(View.GONE);
			}
			
		});
		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Cleared when playback ends, so no earlier paused position is reused.
				mPositionWhenPaused = -1;
				 new AlertDialog.Builder(TangShiVideoPlayActivity.this).
             setIcon(R.drawable.message).
             setTitle(R.string.prompt).
             setMessage(R.string.select_op).
             setPositiveButton(R.string.restart,
             new DialogInterface.OnClickListener() {
                 public void onClick(DialogInterface dialog,
                         int which) {
                	 mVideoView.start();
                 }
             }).
             setNegativeButton(R.string.gameexit,
             new DialogInterface.OnClickListener() {
                 public void onClick(DialogInterface dialog,
                         int which) {
                	 finish();
                 }
             	}).show();
				
			}	
		});
		   beginPlay();
		   AddAdView("YOUR_AD_PLACEMENT_ID");			

	    }
	
	 private void beginPlay() {
	
		 if (mIsDown) {
				// 本地文件
				mPath = Environment.getExternalStorageDirectory()+"/download/yuwen.tangshi/"+mBaseItem.getPicFilename();
			} else {// 网络文件
				mPath = FileDownLoad.PLAYURL + "/find/yuwen/tangshi/"+mBaseItem.getPicFilename();
				
			}    
	    
	    mVideoView.setmDataSouceFile(mPath);

	    mVideoView.start();
		// Shows the playback controls for 5000 ms after starting.
		mMediaController.show(5000);

	    }
	 
	 
	 @Override
		protected void onPause() {
			if (mVideoView != null) {
				// The position is saved before pausing, because pause alone would lose it if the
				// view were reset.
				mPositionWhenPaused = mVideoView.getCurrentPosition();
				mVideoView.pause();
			}
			super.onPause();
		}

		@Override
		protected void onResume() {
			// The saved position is used once and then reset to -1, so a later resume without a
			// new pause does not seek again.
			if (mPositionWhenPaused >= 0 && mVideoView != null) {
				mVideoView.seekTo(mPositionWhenPaused);
				mPositionWhenPaused = -1;
			}
			super.onResume();
		}

		@Override
		protected void onDestroy() {
			if (mVideoView != null) {
				// Stops playback when the activity is destroyed, so the player does not keep
				// running after the screen is gone.
				mVideoView.stopPlayback();
			}
			super.onDestroy();
		}
	
  

}
