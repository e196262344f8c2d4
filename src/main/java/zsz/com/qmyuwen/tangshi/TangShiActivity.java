/*
 * Builds a paged grid menu of Tang poem items and opens either a detail screen or a video player
 * when an item is tapped. onCreate sets up the window, then init finds the views, wires every
 * toolbar button to one shared listener, sizes the page margins from the screen width and stores
 * the page count in Configure. clickMenuItem reads the tapped item from lstEveryPageDataItems and
 * checks whether its files are already under the external download folder. If they are not and
 * there is no network, it shows a prompt instead of navigating.
 */
package zsz.com.qmyuwen.tangshi;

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
import zsz.com.qmyuwen.dao.TangShiDataItemDAO;

public class TangShiActivity extends MenuActivity {
    public static final String APPID = "YOUR_APP_ID";
    public static final String BannerPosID = "YOUR_BANNER_POS_ID";
    private ImageButton btnDown, btnYuWenBack, btnMore;
    private TextView tvDown, tvMore;
    /**
     * Set on each tap in clickMenuItem to whether the tapped item is already downloaded; passed on
     * to the player as "isdown".
     */
    Boolean mIsDown;
    private UpdateManager mUpdateManager;
    public  static final Boolean key1=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉标题
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 强制为竖屏
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 强制全屏
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // requestWindowFeature above must run before setContentView, or Android throws when the
        // feature is requested.
        setContentView(R.layout.tangshi_activity_main);
        init();
        new RefreshHandler().Sleep(100);
    }

    @Override
    protected void afterRefreshHandler() {
        // Only this instance is built here; clickMenuItem uses the static CheckNetWork and does
        // not need it.
        mUpdateManager = new UpdateManager(TangShiActivity.this);
    }

    @Override
    protected void clickMenuItem(int gridIndex, int position) {
        // gridIndex picks the page's item list and position picks the item within that page.
        BaseItem baseItem = lstEveryPageDataItems.get(gridIndex).get(position);
        Bundle bundle = new Bundle();
        // The key must match the one TangShiDetailActivity reads with getSerializableExtra.
        bundle.putSerializable("com.zsz.baseitem", baseItem);

        mIsDown = TangShiDownListActivity.isDownReady(
                Environment.getExternalStorageDirectory() + "/download/", baseItem);
        // 查看是否联网
        if (!mIsDown && !UpdateManager.CheckNetWork(TangShiActivity.this)) {
            String strInfo = "请检查上网是否正常？";
            AlertDialog.Builder builder = MsgBox.showAlert(R.string.opinfo, strInfo, R.drawable.info,
                    TangShiActivity.this);
            AlertDialog alert = builder.setPositiveButton(R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    }).create();
            alert.show();
        } else {
            Intent intentDetail = new Intent();

            // Exactly the eight ids 10 to 80 open the detail screen, which has its own read and
            // play buttons. Every other id goes straight to the player with the download flag, so
            // it can choose a local or a remote source.
            switch (baseItem.getId()) {
                case 10:
                case 20:
                case 30:
                case 40:
                case 50:
                case 60:
                case 70:
                case 80:
                    intentDetail.setClass(TangShiActivity.this, TangShiDetailActivity.class);
                    break;
                default:
                    intentDetail.setClass(TangShiActivity.this, TangShiVideoPlayActivity.class);
                    intentDetail.putExtra("isdown", mIsDown);
                    break;
            }
            // Both branches carry the same item bundle.
            intentDetail.putExtras(bundle);
            startActivity(intentDetail);
        }
    }

    /**
     * 对象初始化
     */
    void init() {
        Configure.init(TangShiActivity.this); // 设置属性
        tvInfo = (TextView) findViewById(R.id.tvInfo);
        progressBarWait = (ProgressBar) findViewById(R.id.progressBarWait);
        relateRight = (RelativeLayout) findViewById(R.id.relateRight);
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

        // 下载及返回按钮
        btnDown = (ImageButton) findViewById(R.id.btnDown);
        tvDown = (TextView) findViewById(R.id.tvDown);
        btnYuWenBack = (ImageButton) findViewById(R.id.btnYuWenBack);

        btnYuWenBack.setOnClickListener(listener);
        btnDown.setOnClickListener(listener);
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

        dataItemDAO = new TangShiDataItemDAO(this);
        dragGridViews = new ArrayList<>();
        lstEveryPageDataItems = new ArrayList<>();
        scrollLayouts = (ScrollLayout) findViewById(R.id.scrollLayouts);
        tv_page = (TextView) findViewById(R.id.tv_page); // 页号
        // The page label starts at the first page.
        tv_page.setText("1");
        // 设置params的属性
        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The margins scale with width in three tiers, and integer division truncates. For
        // example, a width of 480 falls in the middle tier: right is 480*75/320 = 112 and left is
        // 480*20/320 = 30. A width of 720 uses the first tier: right is 720*65/320 = 146 and left
        // is 720*15/320 = 33.
        if (Configure.screenWidth > 490) {
            param.rightMargin = Configure.screenWidth * 65 / 320;
            param.leftMargin = Configure.screenWidth * 15 / 320;
        } else if (Configure.screenWidth > 330) {
            param.rightMargin = Configure.screenWidth * 75 / 320;
            param.leftMargin = Configure.screenWidth * 20 / 320;
        } else {
            param.rightMargin = Configure.screenWidth * 80 / 320;
            param.leftMargin = Configure.screenWidth * 25 / 320;
        }
        // Eight items fit on a page, so the count rounds up. For example, 17 items give
        // ceil(2.125) = 3 pages, and 0 items give 0 pages.
        Configure.countPages = (int) Math.ceil(dataItemDAO.size() / 8.0F);
    }


    /**
     * One listener serves every button and its text label, dispatching on view id so that a button
     * and its label behave the same.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        // Shared across clicks, but each navigating branch assigns a fresh Intent before using it.
        Intent intent = null;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnYuWenBack: // 返回
                    finish();
                    break;
                case R.id.btnDown: // 下载
                case R.id.tvDown: // 下载
                    {
                        intent = new Intent();
                        intent.setClass(TangShiActivity.this, TangShiDownListActivity.class);
                        startActivity(intent);
                        break;
                    }
                case R.id.btnMore: // 更多
                case R.id.tvMore: // 更多
                    {
                        intent = new Intent();
                        intent.setClass(TangShiActivity.this, AppListActivity.class);
                        // Gives the app list screen its title.
                        intent.putExtra("selfTitle", "幼儿唐诗视频");
                        startActivity(intent);
                        break;
                    }
                case R.id.btnExit: // 退出
                case R.id.tvExit: // 退出
                    doExit();
                    break;
                case R.id.btnHome: // 首页
                case R.id.tvHome: // 首页
                    // Jumps the scroll layout back to the first page.
                    scrollLayouts.setToScreen(0);
                    break;
                case R.id.btnHelp: // 帮助
                case R.id.tvHelp: // 帮助
                    try {
                        // The help text comes from the asset tangshi_gamerule. If opening or
                        // reading it throws IOException, the trace is printed and no dialog
                        // appears.
                        String gameRuleText = MsgBox.readFile(getAssets().open("tangshi_gamerule"));
                        // 游戏规则
                        AlertDialog.Builder builder = MsgBox.showAlert(R.string.prompt, gameRuleText,
                                R.drawable.message, R.drawable.alert, TangShiActivity.this);
                        AlertDialog alert = builder.setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                    }
                                }).create();
                        alert.show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
