/*
 * Plays one video full-screen in landscape, chosen by the BaseItem and the "isdown" flag in the
 * launching Intent. onCreate sets up the window, attaches the media controller, registers the
 * prepared and completion listeners, then calls beginPlay, which builds a local or remote path
 * from the item's file name and starts playback. The "loading" label stays visible until the
 * prepared listener hides it. onPause saves the position in mPositionWhenPaused and onResume seeks
 * back to it; when the video completes, the field is cleared and the user can restart or exit.
 */
package zsz.com.qmyuwen.erge;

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

public class ErGeVideoPlayActivity extends AdActivity {
	
	VideoPlayView mVideoView;
	private VideoMediaController mMediaController;
	/**
	 * -1 means no saved position; onResume only seeks when this is 0 or more.
	 */
	private int mPositionWhenPaused = -1;
	String mPath;
	BaseItem mBaseItem;
	Boolean mIsDown;
	String downFilePath;
	TextView tvWaiting;
	
	@Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Window features must be requested before setContentView adds content, or Android throws.
	    super.requestWindowFeature(Window.FEATURE_NO_TITLE);    
	    super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  // 横屏显示
	    super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
	    							WindowManager.LayoutParams.FLAG_FULLSCREEN);   // 全屏显示
	    setContentView(R.layout.video_play); 
	    
	    tvWaiting = (TextView)findViewById(R.id.tvWaiting);
	    downFilePath=Environment.getExternalStorageDirectory()+"/download/";
	    mBaseItem=(BaseItem)getIntent().getSerializableExtra("com.zsz.baseitem");
	    // A missing extra gives false, so playback then streams from the server.
	    mIsDown=getIntent().getBooleanExtra("isdown", false);
        
	    mVideoView = (VideoPlayView) findViewById(R.id.videoPlayView1);
	    mMediaController = new VideoMediaController(this);
	    mVideoView.setMediaController(mMediaController);
	       	
	    mVideoView.setOnMediaPreparedListener(
	        new VideoPlayView.OnMediaPreparedListener() {
				@Override
				public void OnMediaPrepared(MediaPlayer mp) { // 播放开始监听器
					tvWaiting.setVisibility(View.GONE);  // 正在加载。。。 隐藏
				}
        });
	    mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){ 
	         @Override 
	         public void onCompletion(MediaPlayer arg0) {
	        	 // Cleared so that onResume only restores a position saved by onPause, not one
	        	 // inside a finished video.
	        	 mPositionWhenPaused=-1; // 视频直接播放完毕
	        	 
	        	 AlertDialog.Builder b=new AlertDialog.Builder(ErGeVideoPlayActivity.this)
		    		.setIcon(R.drawable.message)
		    		.setTitle(R.string.prompt) 
		    		.setMessage(R.string.select_op)
		    		.setPositiveButton(R.string.restart, new DialogInterface.OnClickListener() { // 重新开始按钮
		    			@Override
		    			public void onClick(DialogInterface dialog, int which) {
		    				// Restart calls start again on the same view and data source.
		    				mVideoView.start();
		    			}
		    		})
		    		.setNegativeButton(R.string.gameexit, 
		    			new DialogInterface.OnClickListener() {
		    			  @Override
		    			  public void onClick(DialogInterface dialog, int which) {	    				 
		    				 finish();
		    			  }
		    		});
		    		b.show();	
	         } 
	    });
	    beginPlay(); // 开始播放视频
	  }
	private void beginPlay() { // 开始播放视频
		 // Example: for file name "a.mp4", local playback reads <external
		 // storage>/download/yuwen.erge/a.mp4, otherwise FileDownLoad.PLAYURL +
		 // "/find/yuwen/erge/a.mp4".
		 if(mIsDown)  // 从本地视频文件播放
		   	mPath=Environment.getExternalStorageDirectory()+"/download/yuwen.erge/"+ mBaseItem.getPicFilename(); 
		    else
		    mPath=FileDownLoad.PLAYURL+"/find/yuwen/erge/"+ mBaseItem.getPicFilename();
		    mVideoView.setmDataSouceFile(mPath);
		    mVideoView.start();  // 自动开始播放
		    // Shows the control bar for 5000 ms, i.e. 5 seconds.
		    mMediaController.show(5000);  // 显示播放控制条5秒
	}
	 @Override
	protected void onPause() {  // 暂停播放视频
	 	if(mVideoView!=null){
		   	 // The position is read before pausing so that onResume can seek back to this exact
		   	 // point.
		   	 mPositionWhenPaused = mVideoView.getCurrentPosition();           
		   	 mVideoView.pause();
	 	}
	 	super.onPause();
	 }
	 
	 @Override
	protected void onResume() {  // 恢复播放视频
	 	 if(  mPositionWhenPaused >= 0 && mVideoView!=null){
		   	 mVideoView.seekTo(mPositionWhenPaused);
		   	 // Reset after seeking so a second resume without a new pause does not seek again.
		   	 mPositionWhenPaused = -1;
		 }
	 	super.onResume();
	 }
	 @Override
	 protected void onDestroy() {  // 退出视频，释放资源
	 	if(mVideoView!=null)
	 		mVideoView.stopPlayback();
	 	super.onDestroy();
	 }
}
