/*
 * Main menu of the picture-puzzle section: pages of item grids in a ScrollLayout, plus back,
 * more-apps, help, exit and home buttons. Most of the state it fills in init (button fields,
 * scrollLayouts, lstEveryPageDataItems, dataItemDAO, param) is inherited from MenuActivity.
 * clickMenuItem is called with the tapped grid and position and opens PinTuDetailActivity with
 * that BaseItem; afterRefreshHandler creates the UpdateManager. init also creates three static
 * MediaPlayers for sounds, which onDestroy stops and releases.
 */
package zsz.com.qmyuwen.pintu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import zsz.com.commonlib.AppListActivity;
import zsz.com.commonlib.MenuActivity;
import zsz.com.commonlib.MsgBox;
import zsz.com.commonlib.UpdateManager;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.commonlib.util.Configure;
import zsz.com.commonlib.util.ScrollLayout;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.dao.PinTuDataItemDAO;

public class PinTuActivity extends MenuActivity{

    private ImageButton btnYuWenBack,btnMore;
    private TextView tvMore;
    private UpdateManager mUpdateManager;

	/**
	 * One listener is shared by each button and its text label; each pair of ids reaches the same
	 * case by falling through.
	 */
	private View.OnClickListener listener=new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			switch(v.getId()){
				case R.id.btnYuWenBack:
					finish();
					break;
		        case R.id.btnMore:
		        case R.id.tvMore:
		        	Intent intent=new Intent();
		        	intent.setClass(PinTuActivity.this, AppListActivity.class);
		        	intent.putExtra("selfTitle", "拼图识字");  // 此程序Title名称
		        	startActivity(intent);
		            break;  
				case R.id.btnExit:
				case R.id.tvExit:	
					doExit();	
					break;
				case R.id.btnHome:
				case R.id.tvHome:
					// Home jumps back to the first page, index 0.
					scrollLayouts.setToScreen(0);
					break;
				case R.id.btnHelp:
				case R.id.tvHelp:
					try {
						// If the "pintu_gamerule" asset cannot be read, the error is only logged
						// and no dialog appears.
						String msg=MsgBox.readFile(getAssets().open("pintu_gamerule"));
					    AlertDialog.Builder b=MsgBox.showAlert(R.string.prompt, msg, R.drawable.message, R.drawable.alert, PinTuActivity.this);
					    AlertDialog alert = b.setPositiveButton(R.string.ok, 
							    	new DialogInterface.OnClickListener() {
										// Empty on purpose: the OK button only dismisses the
										// dialog.
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
								})
								.create();
						alert.show();	
					} catch (IOException e) {
						e.printStackTrace();
					}			
					break;
			}
		}
	};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView adds content.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        						WindowManager.LayoutParams.FLAG_FULLSCREEN);     
        setContentView(R.layout.pintu_activity_main);  
        this.init();//初始化控件
                
        new RefreshHandler().Sleep(300);
    }
    
	protected void clickMenuItem(int gridIndex,int position) {
		// gridIndex picks the page's item list and position picks the item within it.
		BaseItem baseItem=lstEveryPageDataItems.get(gridIndex).get(position);
		Bundle bundle = new Bundle();
		bundle.putSerializable("com.zsz.baseitem", baseItem);
		Intent intentDetail = new Intent();
		intentDetail.setClass(PinTuActivity.this, PinTuDetailActivity.class);
		intentDetail.putExtras(bundle);
		startActivity(intentDetail);
	}
    @Override
    protected void afterRefreshHandler(){
    	mUpdateManager = new UpdateManager(this); //自动更新模块
    }
	/**
	 * Static, so they are reachable through the class name; they are created in init and released
	 * in onDestroy, after which they still point to released players.
	 */
	public static MediaPlayer mediaExamBest,mediaSelect,mediaWait;
    void init(){
    	// Must run first, since the margin choice below reads Configure.screenWidth.
    	Configure.init(this);
        tvInfo=(TextView)findViewById(R.id.tvInfo);
        progressBarWait=(ProgressBar)findViewById(R.id.progressBarWait);
        
		relateRight=(RelativeLayout)findViewById(R.id.relateRight);	   
		btnHelp = (ImageButton)findViewById(R.id.btnHelp);
		btnExit = (ImageButton)findViewById(R.id.btnExit);
		btnShare = (ImageButton)findViewById(R.id.btnShare);
		
		tvHelp = (TextView)findViewById(R.id.tvHelp);
		tvExit = (TextView)findViewById(R.id.tvExit);
		tvShare = (TextView)findViewById(R.id.tvShare);
        
    	btnHome=(ImageButton)findViewById(R.id.btnHome);
    	tvHome=(TextView)findViewById(R.id.tvHome);
        btnMore = (ImageButton)findViewById(R.id.btnMore);
        tvMore = (TextView)findViewById(R.id.tvMore);
        btnYuWenBack = (ImageButton)findViewById(R.id.btnYuWenBack);
        btnYuWenBack.setOnClickListener(listener);
        
        btnMore.setOnClickListener(listener); // 更多
        tvMore.setOnClickListener(listener);
        
        btnHelp.setOnClickListener(listener);
        btnExit.setOnClickListener(listener);
        btnShare.setOnClickListener(listener);
        
		tvShare.setOnClickListener(listener);
		tvExit.setOnClickListener(listener);
		tvHelp.setOnClickListener(listener);
		
		btnHome.setOnClickListener(listener);
		tvHome.setOnClickListener(listener);
        dataItemDAO=new PinTuDataItemDAO(this);
        dragGridViews = new ArrayList<>();       
        lstEveryPageDataItems=new ArrayList<>();

        scrollLayouts = (ScrollLayout) findViewById(R.id.scrollLayouts);
        tv_page = (TextView) findViewById(R.id.tv_page);
        tv_page.setText("1");
        param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        //默认每页2行4列
        
        if(Configure.screenWidth>490){  // 根据模式自动调整格局
	        // Margins scale against a 320-wide base; for width 720: right = 720*65/320 = 146, left
	        // = 720*15/320 = 33 (integer division).
	        param.rightMargin= Configure.screenWidth*65/320;
	        param.leftMargin=Configure.screenWidth*15/320;
        }
        else if(Configure.screenWidth>330){
	        param.rightMargin= Configure.screenWidth*75/320;
	        param.leftMargin=Configure.screenWidth*20/320;
        }
        else{
	        param.rightMargin= Configure.screenWidth*80/320;
	        param.leftMargin=Configure.screenWidth*25/320;
        }
	     // Eight items per page, rounded up: 17 items give ceil(2.125) = 3 pages; no items give 0.
	     Configure.countPages=(int)Math.ceil( (float)dataItemDAO.size()/8);
	     // MediaPlayer.create returns null on failure, which is why onDestroy checks each player
	     // for null.
	     mediaExamBest=MediaPlayer.create(this, R.raw.exambest);
	     mediaSelect=MediaPlayer.create(this, R.raw.select);
	     mediaWait=MediaPlayer.create(this, R.raw.wait);
    }
   
    @Override
	protected void onDestroy() {
		if (mediaExamBest != null) {
			// stop is called until the player no longer reports playing, and only then is it
			// released.
			while (mediaExamBest.isPlaying())
				mediaExamBest.stop();
			mediaExamBest.release();
		}
		if (mediaSelect != null) {
			while (mediaSelect.isPlaying())
				mediaSelect.stop();
			mediaSelect.release();
		}
		if (mediaWait != null) {
			while (mediaWait.isPlaying())
				mediaWait.stop();
			mediaWait.release();
		}
		super.onDestroy();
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
