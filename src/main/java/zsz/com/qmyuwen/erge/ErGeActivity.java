/*
 * Main menu of the children's song section. onCreate sets up a full-screen portrait window, and
 * init() reads the device configuration, binds every button and label to one shared listener, and
 * sizes the paged grid from ErGeDataItemDAO. A MenuActivity.RefreshHandler is then started, and
 * the afterRefreshHandler hook creates the UpdateManager. Picking a grid entry reaches
 * clickMenuItem, which opens a playback screen only when the video is already downloaded or the
 * network is reachable. Several fields used here, such as dataItemDAO, scrollLayouts, param and
 * lstEveryPageDataItems, are not declared in this class and come from the parent class.
 */
package zsz.com.qmyuwen.erge;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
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
import zsz.com.comonlib.ShareMenuActivity;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.dao.ErGeDataItemDAO;

/**
 * 主界面类
 */
public class ErGeActivity extends ShareMenuActivity {
    public static final Boolean key1 = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Like the other screens, the no-title request has to come before setContentView further
        // down.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.erge_activity_main);

        // 第一次加载
        init();
        // 初始化Handler
        MenuActivity.RefreshHandler refreshHandler = new MenuActivity.RefreshHandler();
        // Started after init() so that the views and data it relies on already exist.
        refreshHandler.Sleep(100);
    }

    /**
     * Hook overridden from the parent class; here it only constructs the UpdateManager that checks
     * the app version.
     */
    @Override
    protected void afterRefreshHandler() {
        // 软件版本检测
        mUpdateManager = new UpdateManager(this);
    }

    // 初始化函数
    void init() {
        // 加载系统相关配置
        Configure.init(this);

        // 界面元素
        tvInfo = (TextView) findViewById(R.id.tvInfo);
        // Each of these lookups uses an id from erge_activity_main, so a layout that lacks one of
        // them leaves that field null.
        progressBarWait = (ProgressBar) findViewById(R.id.progressBarWait);
        relateRight = (RelativeLayout) findViewById(R.id.relateRight);

        // 右边按钮
        btnHome = (ImageButton) findViewById(R.id.btnHome);
        btnHelp = (ImageButton) findViewById(R.id.btnHelp);
        btnExit = (ImageButton) findViewById(R.id.btnExit);
        btnShare = (ImageButton) findViewById(R.id.btnShare);

        tvHome = (TextView) findViewById(R.id.tvHome);
        tvHelp = (TextView) findViewById(R.id.tvHelp);
        tvExit = (TextView) findViewById(R.id.tvExit);
        tvShare = (TextView) findViewById(R.id.tvShare);

        //更多精彩
        btnScore = (ImageButton) findViewById(R.id.btnScore);
        tvScore = (TextView) findViewById(R.id.tvScore);
        btnMore = (ImageButton) findViewById(R.id.btnMore);
        tvMore = (TextView) findViewById(R.id.tvMore);

        btnDown = (ImageButton) findViewById(R.id.btnDown);
        tvDown = (TextView) findViewById(R.id.tvDown);
        btnYuWenBack = (ImageButton) findViewById(R.id.btnYuWenBack);
        btnYuWenBack.setOnClickListener(listener);

        // 增加各按钮点击事件
        btnDown.setOnClickListener(listener);
        tvDown.setOnClickListener(listener);

        btnHome.setOnClickListener(listener);
        btnHelp.setOnClickListener(listener);
        btnExit.setOnClickListener(listener);
        btnShare.setOnClickListener(listener);
        btnScore.setOnClickListener(listener);

        tvHome.setOnClickListener(listener);
        tvShare.setOnClickListener(listener);
        tvExit.setOnClickListener(listener);
        tvHelp.setOnClickListener(listener);
        tvScore.setOnClickListener(listener);
        btnMore.setOnClickListener(listener);
        tvMore.setOnClickListener(listener);

        // 拖动视图及设置
        dataItemDAO = new ErGeDataItemDAO(this);
        // Per-page grid views and their item lists start empty and are filled elsewhere.
        // clickMenuItem reads lstEveryPageDataItems by page index.
        dragGridViews = new ArrayList<>();
        lstEveryPageDataItems = new ArrayList<>();
        scrollLayouts = (ScrollLayout) findViewById(R.id.scrollLayouts);
        tv_page = (TextView) findViewById(R.id.tv_page);
        // The page indicator starts at "1", matching the first screen of scrollLayouts.
        tv_page.setText("1");
        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Margins scale with screen width relative to a 320 base, using integer division. A 720
        // width falls in the first band, giving right 65*720/320 = 146 and left 15*720/320 = 33. A
        // 480 width falls in the middle band, giving right 112 and left 30. Configure.init above
        // must already have set screenWidth.
        if (Configure.screenWidth > 490) {
            param.rightMargin = (65 * Configure.screenWidth) / 320;
            param.leftMargin = (15 * Configure.screenWidth) / 320;
        } else if (Configure.screenWidth > 330) {
            param.rightMargin = (75 * Configure.screenWidth) / 320;
            param.leftMargin = (20 * Configure.screenWidth) / 320;
        } else {
            param.rightMargin = (80 * Configure.screenWidth) / 320;
            param.leftMargin = (25 * Configure.screenWidth) / 320;
        }

        // Eight items fit on a page, and a partly filled last page still counts. For example, 20
        // items give ceil(2.5) = 3 pages, and 0 items give 0.
        Configure.countPages = (int) Math.ceil(dataItemDAO.size() / 8F);
    }

    private ImageButton btnYuWenBack;
    private ImageButton btnScore, btnMore;
    private TextView tvScore, tvMore;
    private ImageButton btnDown;
    private TextView tvDown;
    //更新软件版本
    private UpdateManager mUpdateManager;
    Boolean mIsDown;

    // 定义按钮事件的监听类
    private View.OnClickListener listener = new View.OnClickListener() {
        // A single Intent field shared by all clicks; each branch that navigates assigns a fresh
        // Intent before using it.
        Intent intent = null;

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnExit:
                case R.id.tvExit:
                    doExit();
                    break;
                case R.id.btnYuWenBack:
                    finish();
                    break;
                case R.id.btnHome:
                case R.id.tvHome:
                    // Jumps the scroll layout back to its first screen.
                    scrollLayouts.setToScreen(0);
                    break;
                case R.id.btnDown:
                case R.id.tvDown:
                    intent = new Intent();
                    intent.setClass(ErGeActivity.this, ErGeDownListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btnMore:
                case R.id.tvMore:
                    intent = new Intent();
                    intent.setClass(ErGeActivity.this, AppListActivity.class);
                    // The title string is handed to AppListActivity under the extra "selfTitle".
                    intent.putExtra("selfTitle", "幼儿启蒙拼音初级");
                    startActivity(intent);
                    break;
                case R.id.btnHelp:
                case R.id.tvHelp:

                    try {
                        // The help text is read from the asset file erge_gamerule and shown in an
                        // alert whose OK button does nothing beyond closing it.
                        String msg = MsgBox.readFile(getAssets().open("erge_gamerule"));
                        Builder builder = MsgBox.showAlert(R.string.prompt, msg,
                                R.drawable.message, R.drawable.alert, ErGeActivity.this);
                        AlertDialog alert = builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        }).create();
                        alert.show();
                    } catch (IOException e) {
                        // If the asset cannot be read, only the stack trace is printed and no
                        // dialog appears.
                        e.printStackTrace();
                    }
                    break;

                case R.id.btnShare:
                case R.id.tvShare:
                    showShareDialog();
                    break;
                default:
                    break;
            }
        }
    };

    // 点击具体项目后
    protected void clickMenuItem(int gridIndex, int position) {
        // gridIndex selects the page's item list and position selects the entry within that page.
        BaseItem it = lstEveryPageDataItems.get(gridIndex).get(position);

        Bundle bundle = new Bundle();
        bundle.putSerializable("com.zsz.baseitem", it);
        Intent intentDetail = new Intent();

        int idValue = it.getId();
        // Checks download/yuwen.erge/ on external storage using the same size rule as the download
        // manager screen.
        mIsDown = ErGeDownListActivity.isDownReady(Environment.getExternalStorageDirectory() + "/download/", it);

        // A complete local file lets the item open even without a network.
        if (mIsDown || UpdateManager.CheckNetWork(this)) {
            // Items 400 and 500 open in Zmg1Activity. Every other id opens in
            // ErGeVideoPlayActivity.
            if (idValue == 400 || idValue == 500) {
                intentDetail.setClass(ErGeActivity.this, Zmg1Activity.class);
            } else {
                intentDetail.setClass(ErGeActivity.this, ErGeVideoPlayActivity.class);
            }
            // The target screen receives both the download state and the item, under the same
            // "com.zsz.baseitem" key used across these screens.
            intentDetail.putExtra("isdown", mIsDown);
            intentDetail.putExtras(bundle);
            startActivity(intentDetail);
        } else {
            // Neither a local copy nor a network is available, so only an alert is shown.
            String msg = "请检查上网是否正常？";
            Builder builder = MsgBox.showAlert(R.string.opinfo, msg,
                    R.drawable.info, this);
            AlertDialog alert = builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                }
            }).create();
            alert.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
