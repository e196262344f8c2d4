/*
 * Plays one story full-screen in landscape. It takes the story item and an "isdown" flag from the
 * launching intent. If the flag is set it plays the local file; otherwise it streams from the
 * PLAYURL address. The waiting label is hidden once the media is prepared. When playback ends, a
 * dialog offers to replay or exit. mPositionWhenPaused carries the playback position from onPause
 * to onResume.
 */
package zsz.com.qmyuwen.story;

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

public class StoryVideoPlayActivity extends AdActivity
{
	VideoPlayView mVideoView;
	String mPath;
	private VideoMediaController mMediaController;
	BaseItem mBaseItem;
	Boolean mIsDown;
	String downFilePath;
	TextView tvWaiting;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//锁定横屏
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
	
		// The item is expected under the "com.zsz.baseitem" key; beginPlay reads its picFilename.
		mBaseItem = (BaseItem) getIntent().getSerializableExtra("com.zsz.baseitem");
		
		setContentView(R.layout.video_play);
		tvWaiting = (TextView)findViewById(R.id.tvWaiting);
		
		downFilePath = Environment.getExternalStorageDirectory() + "/download/";
        
		// A missing extra defaults to false, so the story streams instead of playing a local file.
		mIsDown = getIntent().getBooleanExtra("isdown",false);
	
		mVideoView =(VideoPlayView)findViewById(R.id.videoPlayView1);
		
        mMediaController =new VideoMediaController(this);		
		mVideoView.setMediaController(mMediaController);
		mVideoView.setOnMediaPreparedListener(new VideoPlayView.OnMediaPreparedListener() {
			@Override
			public void OnMediaPrepared(MediaPlayer mp) {
				tvWaiting.setVisibility(View.GONE);
			}
		});
		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Cleared so that resuming after the end does not seek back into the finished
				// video.
				mPositionWhenPaused = -1;

				new AlertDialog.Builder(StoryVideoPlayActivity.this).setIcon(
						R.drawable.message)
						.setTitle(R.string.prompt)
						.setMessage(R.string.select_op)
						.setPositiveButton(R.string.restart,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) 
									{
										mVideoView.start();
									}
								})
						.setNegativeButton(R.string.gameexit,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										finish();
									}
								}).show();
			}
		});
		
		beginPlay();
		this.AddAdView("YOUR_AD_PLACEMENT_ID");	
	}
	
	private void beginPlay() 
	{
		if (mIsDown) {
			// This is the same folder that StoryDownListActivity downloads into and that
			// isDownReady checks.
			mPath = Environment.getExternalStorageDirectory()+ "/download/yuwen.story/" + mBaseItem.getPicFilename();
		}
		else
		{
			mPath = FileDownLoad.PLAYURL+"/find/yuwen/story/"+ mBaseItem.getPicFilename();
		}
		mVideoView.setmDataSouceFile(mPath);
		mVideoView.start();
        mMediaController.show(5000);		
	}	

	/**
	 * A value of -1 means there is no position to restore; onResume seeks only when the value is 0
	 * or more.
	 */
	private int mPositionWhenPaused = -1;
	
	@Override
	protected void onDestroy() {
		// Playback is stopped before super.onDestroy runs.
		if (mVideoView != null) {
			mVideoView.stopPlayback();
		}

		super.onDestroy();
	}


	@Override
	protected void onPause() {
		if (mVideoView != null) {
			// The position is captured before pause, so onResume can seek back to it.
			mPositionWhenPaused = mVideoView.getCurrentPosition();
			mVideoView.pause();
		}
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		// After seeking, the saved position is reset so a later resume without a new pause does
		// not seek again.
		if(mPositionWhenPaused  >=0 && mVideoView!=null){
			mVideoView.seekTo(mPositionWhenPaused);
			mPositionWhenPaused  =-1;
		}
		super.onResume();
	}
}
