/*
 * Plays one Sanzijing video full screen in landscape, either from the local download folder or by
 * streaming it from the server URL. onCreate reads the item and the isdown flag sent by
 * SanZiJingActivity, then wires the media controller, a prepared listener that hides the waiting
 * text, and a completion listener that offers restart or exit. It then calls beginPlay. onPause
 * saves the playback position and onResume seeks back to it once; a value of -1 means there is
 * nothing to restore.
 */
package zsz.com.qmyuwen.sanzijing;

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

/**
 * 三字经视频播放画面
 */
public class SanZiJingVideoPlayActivity extends AdActivity {
	VideoPlayView mVideoView;
    private VideoMediaController mMediaController;
    private int mPositionWhenPaused = -1;
	TextView tvWaiting;
	String mPath,downFilePath;
	Boolean mIsDown;
	BaseItem mBaseItem;                  //BaseItem实体类
	 
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);               //执行父类的onCreate()
        super.requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
        // Unlike the portrait list screens, playback forces landscape.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏信息栏
      //加载mBaseItem用于判断播放的文件是哪一个
    	mBaseItem = (BaseItem)this.getIntent().getSerializableExtra("com.zsz.baseitem");
    	
        // The layout is set after the window feature and flags are applied, as Android requires.
        setContentView(R.layout.video_play);        //指定layout文件
        tvWaiting=(TextView)findViewById(R.id.tvWaiting);
        downFilePath=Environment.getExternalStorageDirectory()+"/download/";
        mIsDown = getIntent().getBooleanExtra("isdown",false);  //是否就绪默认为false，必须与SanZiJingActivity.java的标识一致
        
        mVideoView = (VideoPlayView) findViewById(R.id.videoPlayView1);
        mMediaController = new VideoMediaController(this);
        mVideoView.setMediaController(mMediaController);

        mVideoView.setOnMediaPreparedListener(new VideoPlayView.OnMediaPreparedListener()
        {//准备完成后隐藏等待提示
            public void OnMediaPrepared(MediaPlayer mp) {
            	// The waiting text stays visible until the player reports it is prepared, which
            	// covers the delay before a streamed video starts.
            	tvWaiting.setVisibility(View.GONE);
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // Clears any saved position once playback reaches the end.
                mPositionWhenPaused = -1;
                new AlertDialog.Builder(SanZiJingVideoPlayActivity.this)
                        .setIcon(R.drawable.message).setTitle(R.string.prompt)
                        .setMessage(R.string.select_op)
                        .setPositiveButton(R.string.restart,
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog,
                                            int which) {                                        
                                        // Restart only calls start again on the same view and
                                        // source.
                                        mVideoView.start();
                                    }
                                })
                        .setNegativeButton(R.string.gameexit,
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog,
                                            int whichButton) {
                                        finish();
                                    }
                                }).show();
            }
        });
        
        beginPlay();            //开始播放视频        
        AddAdView("YOUR_AD_UNIT_ID");
    }

	/**
	 * 开始播放相应视频
	 */
    private void beginPlay()
    {
        // mIsDown picks the source. The local path matches the folder used by isDownReady, and the
        // streaming URL matches the download URL in the download list.
        if(mIsDown){   
//===============播放本地视频===============================================
        	mPath=Environment.getExternalStorageDirectory()+"/download/yuwen.sanzijing/"+mBaseItem.getPicFilename();
        }else{          //如果没有下载就进行在线播放
//===============在线播放网络视频===============================================
        	mPath = FileDownLoad.PLAYURL+"/find/yuwen/sanzijing/"+mBaseItem.getPicFilename();
        }
        mVideoView.setmDataSouceFile(mPath);
        mVideoView.start();
        mMediaController.show(5000);
    }
    
    @Override
    protected void onPause() {
        if (mVideoView != null)
        {
            // The position is read before pausing so onResume can seek back to it.
            mPositionWhenPaused = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // After seeking, the saved position is reset to -1 so a later resume without a new pause
        // does not seek again.
        if (mPositionWhenPaused >= 0 && mVideoView != null) {
            mVideoView.seekTo(mPositionWhenPaused);
            mPositionWhenPaused = -1;
        }

        super.onResume();
    }
    
    @Override
    protected void onDestroy() {
        if (mVideoView != null)
        {
            // Playback is stopped before the superclass teardown, and only if the view was found.
            mVideoView.stopPlayback();
        }

        super.onDestroy();
    }    
}
