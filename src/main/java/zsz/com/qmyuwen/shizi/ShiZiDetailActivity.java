/*
 * Shows one item full screen, with its Chinese and English words and its picture, and steps
 * through every item of a ShiZiDataItemDAO by buttons or horizontal swipes. The item arrives as a
 * Serializable intent extra, and its index in the DAO becomes nCurrent. goNext, goPrev and
 * changeDataItem keep nCurrent, dataItem and the display in step. Tapping the Chinese word or the
 * screen plays the Chinese sound, and tapping the English word plays the English one. Each
 * language has its own MediaPlayer, rebuilt for each play and released in onDestroy.
 */
package zsz.com.qmyuwen.shizi;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import zsz.com.commonlib.ShareTools;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.common.AdActivity;
import zsz.com.qmyuwen.dao.ShiZiDataItemDAO;

public class ShiZiDetailActivity extends AdActivity implements GestureDetector.OnGestureListener {

    private TextView txtch;
    private TextView txten;
    private TextView txtPageNumber;
    private Button btnNext;
    private Button btnPrev;
    private Button btnPass;
    Bitmap mBitmap;

    private ImageView imgPicture;
    private ShiZiDataItemDAO dataItemDAO;
    private ShiZiDataItem dataItem;

    /**
     * Index of dataItem in the DAO list, kept within 0 to nCount-1 by goNext and goPrev.
     */
    private int nCurrent;
    private int nCount;

    /**
     * Minimum horizontal travel, in pixels, for a fling to change the item.
     */
    private static final float FLING_MIN_DISTANCE = 50;
    private GestureDetector mGestureDetector;

    private MediaPlayer chPlayer;//中文读音
    private MediaPlayer enPlayer;//英文读音

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (ShareTools.isTablet(this))
            setContentView(R.layout.shizi_detailpad);
        else
            setContentView(R.layout.shizi_detail);
        // This activity is the gesture listener; touches reach the detector through onTouchEvent.
        mGestureDetector = new GestureDetector(this);
        txtch = (TextView)findViewById(R.id.txtch);
        txten = (TextView)findViewById(R.id.txten);
        txtPageNumber = (TextView)findViewById(R.id.txtPageNumber);
        btnNext = (Button)findViewById(R.id.btnNext);
        btnPrev = (Button)findViewById(R.id.btnPrev);
        btnPass = (Button)findViewById(R.id.btnPass);
        imgPicture = (ImageView)findViewById(R.id.imgPicture);

        // The extra key must match the one ShiZiActivity uses. A new DAO supplies the full list
        // for paging and the count.
        dataItem = (ShiZiDataItem) getIntent().getSerializableExtra("zsz.com.qmyuwen.shizi.dataitem");
        dataItemDAO = new ShiZiDataItemDAO();
        nCount = dataItemDAO.size();
        nCurrent = dataItemDAO.position(dataItem);
        changeDataItem(dataItem);
        txtch.setOnClickListener(listener);
        txten.setOnClickListener(listener);
        btnNext.setOnClickListener(listener);
        btnPrev.setOnClickListener(listener);
        btnPass.setOnClickListener(listener);
        AddAdView("YOUR_AD_ID");
    }

    /**
     * Shows the item and a 1-based counter, so nCurrent 0 of 20 reads 1/20. Prev is disabled on
     * the first item and Next on the last, so with a single item both are off.
     */
    private  void  changeDataItem(ShiZiDataItem aDataItem){
        txtch.setText(aDataItem.getCh());
        txten.setText(aDataItem.getEn());
        imgPicture.setImageResource(aDataItem.getPicId());
        txtPageNumber.setText(String.valueOf(nCurrent + 1) + "/" + String.valueOf(nCount));
        if (nCurrent == 0) {
            btnPrev.setEnabled(false);
        } else {
            btnPrev.setEnabled(true);
        }
        if (nCurrent == nCount -1) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }

    }

    /**
     * Each player is stopped while it still reports playing, with any exception from stop ignored,
     * then released and set to null.
     */
    @Override
    protected void onDestroy() {
        if(mBitmap!=null){
            mBitmap.recycle();
            mBitmap=null;
        }
        super.onDestroy();
        if (chPlayer != null) {
            try{
                while (chPlayer.isPlaying()) {
                    chPlayer.stop();
                }
            }catch (Exception e) { }
            chPlayer.release();
            chPlayer = null;
        }
        if (enPlayer != null) {
            try{
                while (enPlayer.isPlaying()) {
                    enPlayer.stop();
                }
            }catch (Exception e) { }
            enPlayer.release();
            enPlayer = null;
        }
    }

    private  View.OnClickListener listener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnNext:
                    goNext();
                    break;
                case R.id.btnPrev:
                    goPrev();
                    break;
                case R.id.txtch:
                case R.id.imgPicture:
                    playerCn();
                    break;
                case R.id.txten:
                    // A new English player is created only when none is playing, so repeated taps
                    // don't overlap; the old one is released first.
                    if (enPlayer == null || !enPlayer.isPlaying()) {
                        freeMediaPlayer(enPlayer);
                        enPlayer = MediaPlayer.create(ShiZiDetailActivity.this, dataItem.getEnVoiceId());
                        enPlayer.start();
                    }
                    break;
                case R.id.btnPass:
                    Intent intent = new Intent();
                    startActivity(intent);
                    break;
            }

        }
    };

    /**
     * Clamped: at the last item nCurrent stays put and the same item is shown again.
     */
    private  void  goNext(){
        if (nCurrent < (nCount -1)) {
            nCurrent += 1;
        }
        dataItem = dataItemDAO.getDataItems().get(nCurrent);
        changeDataItem(dataItem);
    }

    private  void  goPrev(){
        if (nCurrent > 0) {
            nCurrent -= 1;
        }
        dataItem = dataItemDAO.getDataItems().get(nCurrent);
        changeDataItem(dataItem);
    }

    /**
     * Same pattern as the English word: a new player only when the Chinese one is not playing,
     * with the old one released first.
     */
    private void playerCn(){
        if (chPlayer == null || !chPlayer.isPlaying()) {
            freeMediaPlayer(chPlayer);
            chPlayer = MediaPlayer.create(ShiZiDetailActivity.this, dataItem.getChVoiceId());
            chPlayer.start();
        }
    }

    /**
     * Stops and releases the given player but cannot clear the caller's field; each caller
     * overwrites that field right after.
     */
    private void freeMediaPlayer(MediaPlayer aMediaPlayer){
        if (aMediaPlayer != null) {
            try{
                while (aMediaPlayer.isPlaying()) {
                    aMediaPlayer.stop();
                }
            }catch (Exception e) { }
            aMediaPlayer.release();
        }
    }

    /**
     * Hands every touch to the gesture detector, which calls back the methods below.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    public void onShowPress(MotionEvent e) {
        return;
    }

    /**
     * Any single tap on the screen plays the Chinese sound.
     */
    public boolean onSingleTapUp(MotionEvent e) {
        playerCn();
        return false;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public void onLongPress(MotionEvent e) {
        return;
    }

    /**
     * Only horizontal travel counts. A start x of 300 and end x of 200 is a leftward move of 100,
     * more than 50, so it calls goNext; the reverse calls goPrev. A move of 50 or less does
     * nothing and returns false.
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE) {
            goNext();
            return true;
        } else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE) {
            goPrev();
            return true;
        }
        return false;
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
