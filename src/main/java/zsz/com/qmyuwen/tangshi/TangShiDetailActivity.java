/*
 * Shows one Tang poem item passed in the intent: its picture, a read button that plays the poem's
 * audio, and a play button that opens the video player. The audio comes from a local file under
 * download/yuwen.tangshi/, named by the item's prompt, or is streamed from a FileDownLoad.PLAYURL
 * path when that file is absent. At most one MediaPlayer is held in playerUrl, and btnCRead stays
 * disabled while it exists. Completion, error or freeMediaPlayer each release the player, null the
 * field and re-enable the button. goPlay and onDestroy call freeMediaPlayer so audio stops when
 * leaving.
 */
package zsz.com.qmyuwen.tangshi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import zsz.com.commonlib.MsgBox;
import zsz.com.commonlib.UpdateManager;
import zsz.com.commonlib.dao.FileDownLoad;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.common.AdActivity;

/**
 * 介绍详情
 */
public class TangShiDetailActivity extends AdActivity {
    /**
     * Shown while audio is loading; hidden once the player is prepared or when starting fails.
     */
    TextView tvInfo;
    private Button btnCPlay;
    private Button btnCRead;
    /** 课程图片 */
    private ImageView imgPicture;
    BaseItem mBaseItem;
    Bitmap mBitmap;

    /**
     * Null whenever no reading audio is active; every release path also sets it back to null.
     */
    MediaPlayer playerUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉标题
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 强制为竖屏
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 强制全屏
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Same key that TangShiActivity uses when starting this screen.
        mBaseItem = (BaseItem) getIntent().getSerializableExtra("com.zsz.baseitem");

        setContentView(R.layout.tangshi_detail);
        btnCPlay = (Button) findViewById(R.id.btnCPlay);
        btnCRead = (Button) findViewById(R.id.btnCRead);
        imgPicture = (ImageView) findViewById(R.id.imgPicture);
        tvInfo = (TextView) findViewById(R.id.tvInfo);
        imgPicture.setImageResource(mBaseItem.getPicId());
        btnCPlay.setOnClickListener(listener);
        btnCRead.setOnClickListener(listener);
        imgPicture.setOnClickListener(listener);
        AddAdView("YOUR_AD_SPACE_ID");
    }

    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnCRead:
                    tvInfo.setVisibility(View.VISIBLE);
                    // Disabled so a second tap cannot start another player. It is re-enabled on
                    // completion, on error, in freeMediaPlayer, or when goRead finds no network.
                    btnCRead.setEnabled(false);

                    goRead();
                    break;
                case R.id.btnCPlay:
                    goPlay();
                    break;

                default:
                    break;
            }
        }
    };

    private void goRead() {
        String strDownPath = Environment.getExternalStorageDirectory() + "/download/";
        String strotherurl = strDownPath + "yuwen.tangshi/";
        // The local audio file is named by the item's prompt and sits under download/yuwen.tangshi/.
        File f = new File(strotherurl, mBaseItem.getPrompt());
        String mDataSource;

        // 本地没有音频时从网络播放
        if (!f.exists()) {
            // The remote path joins PLAYURL, "/find/music/tangpoem/" and the prompt, so the server
            // file must carry the same name as the local one.
            mDataSource = FileDownLoad.PLAYURL + "/find/music/tangpoem/" + mBaseItem.getPrompt();
        } else {
            mDataSource = Environment.getExternalStorageDirectory() + "/download/yuwen.tangshi/"
                    + mBaseItem.getPrompt();
        }

        // 查看是否联网
        if (mDataSource.contains("http://") && !UpdateManager.CheckNetWork(TangShiDetailActivity.this)) {
            // No player will be created, so the loading state is undone and the button is
            // re-enabled here.
            tvInfo.setVisibility(View.GONE);
            btnCRead.setEnabled(true);
            String strInfo = "请检查上网是否正常？";
            AlertDialog.Builder builder = MsgBox.showAlert(R.string.opinfo, strInfo, R.drawable.info,
                    TangShiDetailActivity.this);
            AlertDialog alert = builder.setPositiveButton(R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    }).create();
            alert.show();
        } else {

            try {
                playerUrl = new MediaPlayer();

                playerUrl.setDataSource(mDataSource);
                // prepareAsync returns at once, and playback starts only in onPrepared.
                playerUrl.prepareAsync();
                playerUrl.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        tvInfo.setVisibility(View.GONE);
                        playerUrl.start();
                    }
                });
                playerUrl.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        btnCRead.setEnabled(true);

                        // Releasing and nulling here lets freeMediaPlayer and the next goRead see
                        // that no player is active.
                        playerUrl.release();
                        playerUrl = null;
                    }
                });
                playerUrl.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        btnCRead.setEnabled(true);

                        playerUrl.release();
                        playerUrl = null;

                        // Handled here, so the completion callback does not run on the released
                        // player.
                        return true;
                    }
                });
            } catch (Exception iex) {
                tvInfo.setVisibility(View.GONE);
                freeMediaPlayer();
            }

        }
    }

    @Override
    protected void onDestroy() {
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        // Stops and releases any reading audio before the activity is torn down.
        freeMediaPlayer();

        super.onDestroy();
    }

    private void freeMediaPlayer() {
        if (playerUrl != null) {
            try {
                // Exceptions from a player in a bad state are swallowed so that release below
                // still runs.
                while (playerUrl.isPlaying()) {
                    playerUrl.stop();
                }

            } catch (Exception ex) {
            }
            playerUrl.release();
            playerUrl = null;

            btnCRead.setEnabled(true);
        }

    }

    private void goPlay() {
        // Any reading audio is stopped before switching to video.
        freeMediaPlayer();
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.zsz.baseitem", mBaseItem);

        // Same rule as the menu: a downloaded item plays without a network, and otherwise a
        // connection is required.
        Boolean mIsDown = TangShiDownListActivity.isDownReady(
                Environment.getExternalStorageDirectory() + "/download/", mBaseItem);
        // 查看是否联网
        if (!mIsDown && !UpdateManager.CheckNetWork(TangShiDetailActivity.this)) {
            String strInfo = "请检查上网是否正常？";
            AlertDialog.Builder builder = MsgBox.showAlert(R.string.opinfo, strInfo, R.drawable.info,
                    TangShiDetailActivity.this);
            AlertDialog alert = builder.setPositiveButton(R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    }).create();
            alert.show();
        } else {
            Intent intentDetail = new Intent();
            intentDetail.setClass(TangShiDetailActivity.this, TangShiVideoPlayActivity.class);
            // Tells the player whether to use the downloaded copy.
            intentDetail.putExtra("isdown", mIsDown);
            intentDetail.putExtras(bundle);
            startActivity(intentDetail);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
