/*
 * Shows the Sanzijing video items as pages of a menu grid and sends a tapped item to playback.
 * onCreate sets up a full-screen portrait window, and init binds the buttons and labels to one
 * shared click listener, creates the item DAO and page lists, sizes the page margins from the
 * screen width and sets the page count to the item count divided by 8, rounded up (50 items give 7
 * pages). After init, RefreshHandler.Sleep(100) is called. When an item is tapped, clickMenuItem
 * checks whether its video is already on local storage, then either shows a network warning or
 * opens SanZiJingVideoPlayActivity with the item and that flag.
 */
package zsz.com.qmyuwen.sanzijing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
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
import zsz.com.qmyuwen.dao.SanZiJingDataItemDAO;

/**
 * 三字经视频列表画面
 */
public class SanZiJingActivity extends MenuActivity {
	private ImageButton btnDown,btnMore,btnYuWenBack;
	private TextView tvDown,tvMore;
	/**
	 * Result of the most recent readiness check in clickMenuItem, forwarded to the player as the
	 * isdown extra.
	 */
	Boolean mIsDown;
	private UpdateManager mUpdateManager;    //检查更新
	public static final String key1 ="3654110";
	
    /**
     * 当Activity第一次创建的时候被执行。在Activity生命周期中只运行一次
     * 参数savedInstanceState ：这个参数是一个Bundle类型的参数，用于保存上次Activity状态。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       // Android requires window features to be requested before content is added, so this must
       // stay ahead of setContentView.
       super.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
       super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
               WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏信息栏
       setContentView(R.layout.sanzijing_activity_main);//指定layout文件
       // init fills the DAO and page lists that clickMenuItem reads later, so it runs before any
       // item can be tapped.
       init();//初始化数据
       new RefreshHandler().Sleep(100);
    }
    
    /**
     * 子类实现特殊初始化内容
     */
    @Override
    protected void afterRefreshHandler(){
    	// mUpdateManager stays null until this hook runs.
    	mUpdateManager = new UpdateManager(this);
    }
      
    /**
     * 初始化Activity
     */
    void init(){
    	Configure.init(this); //配置信息初始化(获取设备的分辨率等)
        // Most views assigned here are fields inherited from the superclass; only btnYuWenBack,
        // btnMore, tvMore, btnDown and tvDown are declared in this class.
        tvInfo = (TextView) findViewById(R.id.tvInfo);
        progressBarWait=(ProgressBar)findViewById(R.id.progressBarWait);
        relateRight = (RelativeLayout) findViewById(R.id.relateRight);
        btnYuWenBack = (ImageButton) findViewById(R.id.btnYuWenBack);
        btnHome = (ImageButton) findViewById(R.id.btnHome);
        btnHelp = (ImageButton) findViewById(R.id.btnHelp);
        btnExit = (ImageButton) findViewById(R.id.btnExit);
        btnShare = (ImageButton) findViewById(R.id.btnShare);
        tvHome = (TextView) findViewById(R.id.tvHome);
        tvHelp = (TextView) findViewById(R.id.tvHelp);
        tvExit = (TextView) findViewById(R.id.tvExit);
        tvShare = (TextView) findViewById(R.id.tvShare);
        btnMore = (ImageButton) findViewById(R.id.btnMore);
        tvMore = (TextView) findViewById(R.id.tvMore);
        btnDown = (ImageButton) findViewById(R.id.btnDown);
        tvDown = (TextView) findViewById(R.id.tvDown);
        
        //添加监听事件
        btnDown.setOnClickListener(listener);
        // A button and its label register the same listener, which dispatches on view id, so
        // tapping either one does the same action.
        tvDown.setOnClickListener(listener);
        btnHome.setOnClickListener(listener);
        btnHelp.setOnClickListener(listener);
        btnExit.setOnClickListener(listener);
        btnShare.setOnClickListener(listener);
        tvHome.setOnClickListener(listener);
        tvShare.setOnClickListener(listener);
        tvExit.setOnClickListener(listener);
        tvHelp.setOnClickListener(listener);
        btnMore.setOnClickListener(listener);
        tvMore.setOnClickListener(listener);
        btnYuWenBack.setOnClickListener(listener);
        
        // The DAO supplies the items, and its size sets the page count at the end of init; the two
        // lists start empty here.
        dataItemDAO = new SanZiJingDataItemDAO(this);
        dragGridViews  = new ArrayList<>();
        lstEveryPageDataItems = new ArrayList<>();
        
        scrollLayouts = (ScrollLayout) findViewById(R.id.scrollLayouts);
        
        tv_page = (TextView) findViewById(R.id.tv_page);
        // The page indicator starts on the first page.
        tv_page.setText("1");
        
        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        // Margins scale with the screen width using integer math, and narrower screens get larger
        // ratios. For example, 720 px gives right 146 and left 33, 480 px gives right 112 and left
        // 30, and 320 px gives right 80 and left 25.
        if(Configure.screenWidth>490)
        {
            param.rightMargin = Configure.screenWidth*65/320;
            param.leftMargin = Configure.screenWidth*15/320;
        }else if(Configure.screenWidth>330)
        {
            param.rightMargin = Configure.screenWidth*75/320;
            param.leftMargin = Configure.screenWidth*20/320;
        }else{
            param.rightMargin = Configure.screenWidth*80/320;
            param.leftMargin = Configure.screenWidth*25/320;
        }
       
        //每页8项
        Configure.countPages =(int)Math.ceil(dataItemDAO.size()/8.0F);
     }
    
    
    /**
     * 点击项目时触发操作
     * 根据屏幕ID列号与项目位置取得GRIDVIEW中对应数据项目点击动作
     * 参数gridIndex：屏ID
     * 参数position：相应序列项目位置
     */
    @Override
    protected void clickMenuItem(int gridIndex,int position) {
        // gridIndex selects the page's item list and position selects the item within that page.
        BaseItem baseItem = lstEveryPageDataItems.get(gridIndex).get(position);
        
        Bundle bundle = new Bundle();      //创建一个Bundle对象
        /*
         * 第一个参数是对应java代码获取bundle数据的索引值
         * 第二个参数是需要传递的内容
         */
        bundle.putSerializable("com.zsz.baseitem", baseItem);
        
        // Looks for the file in the yuwen.sanzijing subfolder of the external download folder, the
        // same place the download list writes to.
        mIsDown=SanZiJingDownListActivity.isDownReady(Environment.getExternalStorageDirectory()
        		+"/download/", baseItem);
        // The warning appears only when the video is not stored locally and there is no network; a
        // downloaded video still opens offline.
        if(mIsDown==false&&UpdateManager.CheckNetWork(this)==false)
        {//没有下载视频，且本机没有联网时弹出验证对话框
            String msg="请检查上网是否正常？";
            AlertDialog.Builder builder = MsgBox.showAlert(R.string.opinfo, msg, R.drawable.info, this);
        	// The OK handler does nothing, so the dialog just closes and the user stays on the
        	// menu.
        	AlertDialog alert=builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() { 
        		public void onClick(DialogInterface dialog, int id) {
        				}
        	 }).create();
            alert.show(); 
        }else{       
        	Intent intentDetail = new Intent();
        	intentDetail.setClass(SanZiJingActivity.this,SanZiJingVideoPlayActivity.class);
        	// The extra name "isdown" and the bundle key "com.zsz.baseitem" must match what
        	// SanZiJingVideoPlayActivity reads, or the player falls back to streaming with no
        	// item.
        	intentDetail.putExtra("isdown", mIsDown);
        	intentDetail.putExtras(bundle);                 //将Bundle传递给Intent
        	startActivity(intentDetail);                    //通过Intent启动SanZiJingVideoPlayActivity
        }
    }
    
    /**
     * 按钮监听
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        
        // One Intent field is shared by every click and is replaced with a new Intent on each
        // navigation.
        Intent intent = null;
        
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnYuWenBack:		//返回上一级
                	finish();
                    break;
                case R.id.btnDown: 		//下载管理
                case R.id.tvDown:
                    intent = new Intent();
                    intent.setClass(SanZiJingActivity.this,SanZiJingDownListActivity.class);
                    startActivity(intent);
                    break; 
                case R.id.btnMore:		//更多
                case R.id.tvMore:
                    intent = new Intent();
                    intent.setClass(SanZiJingActivity.this,AppListActivity.class);
                    intent.putExtra("selfTitle","三字经视频版");
                    startActivity(intent);
                    break; 
                case R.id.btnExit:		//退出
                case R.id.tvExit: 
                    doExit();
                    break;
                case R.id.btnHome:		//首页
                case R.id.tvHome:
                    // Home jumps the scroll layout back to the first page instead of leaving the
                    // activity.
                    scrollLayouts.setToScreen(0);
                    break; 
                case R.id.btnHelp:		//帮助
                case R.id.tvHelp:
                	try {
                        // The help text is read from the bundled asset on every tap; if reading
                        // fails, the stack trace is printed and no dialog appears.
                        String msg=MsgBox.readFile(getAssets().open("sanzijing_gamerule"));
                        AlertDialog.Builder builder = MsgBox.showAlert(R.string.prompt,msg, R.drawable.message, R.drawable.alert,SanZiJingActivity.this);
        	        	AlertDialog alert=builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() { 
        	        		public void onClick(DialogInterface dialog, int id) {
        	        				}
        	        	 }).create();
        	           alert.show();              
                    }catch (IOException e) {
                        e.printStackTrace();
                    }
                	break; 
               default:
                	break;
           }
        }
    };
    
    @Override
    protected void onDestroy(){
    	super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
    }
    
    protected void onPause() {
        super.onPause();
    }
}
