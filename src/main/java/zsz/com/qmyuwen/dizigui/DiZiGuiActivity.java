/*
 * Shows the 弟子规 menu screen in full-screen portrait: a paged grid of entries from
 * DiZiGuiDataItemDAO plus a row of buttons and labels that share one click listener. onCreate runs
 * init, which reads the screen width through Configure, sets the page margins and calls
 * initData(0, 1). initData slices the DAO items into lstEveryPageDataItems, PAGE_SIZE per page,
 * and adds one two-column DragGrid per page from addDragGridView to the ScrollLayout. Tapping a
 * grid entry opens ItemContentActivity with that BaseItem; the About and Exit controls show
 * dialogs built by MsgBox.
 */
package zsz.com.qmyuwen.dizigui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import zsz.com.commonlib.AppListActivity;
import zsz.com.commonlib.DataAdapter;
import zsz.com.commonlib.MsgBox;
import zsz.com.commonlib.UpdateManager;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.commonlib.util.Configure;
import zsz.com.commonlib.util.DragGrid;
import zsz.com.commonlib.util.ScrollLayout;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.dao.DiZiGuiDataItemDAO;

public class DiZiGuiActivity extends Activity {

    /**
     * Entries per page; with two columns this gives up to four rows per page.
     */
    public static final int PAGE_SIZE = 8;

    private ImageButton btnYuWenBack;
    private List<List<BaseItem>> lstEveryPageDataItems;//每页显示的DataItem数据
    /**
     * Static, so it is shared by every instance of this activity and replaced each time init runs.
     */
    private static DiZiGuiDataItemDAO dataItemDAO;//实例化DataItemDAO
    /**
     * Keeps every DragGrid that addDragGridView creates, one per built page, since the
     * dragGridView field is overwritten on each call.
     */
    private List<DragGrid> dragGridViews;//页数动态添加的DragView(用于长按拖拽时使用)
    ScrollLayout scrollLayouts;//ScrollLayout类(用于左右滑动)
    DragGrid dragGridView;//DragView类(拖拽)
    LinearLayout linear;//LinearLayout类
    LinearLayout.LayoutParams param;//参数类

    private ImageButton btnDown;
    private ImageButton btnVideo;
    private ImageButton btnMore;
    ImageButton btnAbout;
    ImageButton btnExit;
    ImageButton btnRead;


    TextView tvAbout;
    TextView tvExit;
    TextView tvRead;
    private TextView tvDown;
    private TextView tvVideo;
    private TextView tvMore;


    /**
     * requestWindowFeature has to come before setContentView, or Android throws; portrait and
     * full-screen are also set before the layout is inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);//除去程序Title
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dizigui_activity_main);

        init();/*初始化*/
        afterRefreshHandler();
    }

    /**
     * Returns JSON with keys mac and device_id. device_id falls back from the telephony id to the
     * Wi-Fi MAC, then to Settings.Secure.ANDROID_ID, whenever the earlier value is null or empty.
     * Any exception, such as a SecurityException from a missing permission, is printed and null is
     * returned.
     */
    public static String getDeviceInfo(Context context) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);
            if( TextUtils.isEmpty(device_id) ){
                device_id = mac;
            }
            if( TextUtils.isEmpty(device_id) ){
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private UpdateManager mUpdateManager;

    private void afterRefreshHandler() {
        mUpdateManager = new UpdateManager(this);/*实例化自动更新类*/
    }

    /**
     * Sets the window title to the app name followed by -目录 each time the activity comes to the
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String str = getString(R.string.app_name) + "-目录";
        getWindow().setTitle(str);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 初始化
     */
    void init() {
        // Runs before the margin code below, which reads Configure.screenWidth.
        Configure.init(this);

        btnAbout  = (ImageButton) findViewById(R.id.btnAbout);
        btnExit  = (ImageButton) findViewById(R.id.btnExit);
        btnRead  = (ImageButton)findViewById(R.id.btnRead);

        tvAbout  = (TextView) findViewById(R.id.tvAbout);
        tvExit   = (TextView) findViewById(R.id.tvExit);
        tvRead   = (TextView)findViewById(R.id.tvRead);

        btnMore = (ImageButton) findViewById(R.id.btnMore);
        tvMore  = (TextView) findViewById(R.id.tvMore);
        btnDown = (ImageButton) findViewById(R.id.btnDown);
        tvDown  = (TextView)  findViewById(R.id.tvDown);
        btnVideo= (ImageButton)findViewById(R.id.btnVideo);
        tvVideo = (TextView)findViewById(R.id.tvVideo);
        btnYuWenBack = (ImageButton)findViewById(R.id.btnYuWenBack);

        // All thirteen controls share the one listener field, which tells them apart by view id.
        btnYuWenBack.setOnClickListener(listener);
        btnVideo.setOnClickListener(listener);
        tvVideo.setOnClickListener(listener);
        btnDown.setOnClickListener(listener);
        tvDown.setOnClickListener(listener);
        btnAbout.setOnClickListener(listener);
        btnExit.setOnClickListener(listener);
        btnRead.setOnClickListener(listener);
        tvRead.setOnClickListener(listener);
        tvAbout.setOnClickListener(listener);
        tvExit.setOnClickListener(listener);
        btnMore.setOnClickListener(listener);
        tvMore.setOnClickListener(listener);

        dataItemDAO = new DiZiGuiDataItemDAO(this);/*实例化DiZiGuiDataItemDAO*/
        dragGridViews = new ArrayList<DragGrid>();
        lstEveryPageDataItems = new ArrayList<List<BaseItem>>();
        scrollLayouts = (ScrollLayout) findViewById(R.id.scrollLayouts);

        // With countPages set to 1 and initData clamping to it, the call below builds page 0 only,
        // so at most PAGE_SIZE entries appear.
        Configure.countPages = 1;
        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        // Margins scale with screen width against a 320 base using integer division. Width 720
        // takes the first branch: right 720*65/320 = 146, left 720*15/320 = 33. Width 480 gives
        // right 112 and left 30; width 320 gives right 80 and left 25.
        if (Configure.screenWidth > 490) {
            param.rightMargin = Configure.screenWidth * 65 / 320;
            param.leftMargin =  Configure.screenWidth * 15 / 320;
        } else if (Configure.screenWidth > 330) {
            param.rightMargin = Configure.screenWidth * 75 / 320;
            param.leftMargin =  Configure.screenWidth * 20 / 320;
        } else {
            param.rightMargin = Configure.screenWidth * 80 / 320;
            param.leftMargin = Configure.screenWidth * 25 / 320;
        }

        //用于第一次显示应用图标数据(参数表示显示范围)
        initData(0, 1);

    }
    /**
     * 用于初始化(显示[snIndex, enIndex)页之间图标DataItem数据)
     * @param snIndex(起始页)
     * @param enIndex(结束页)
     */
    public void initData(int snIndex, int enIndex) {
        // Clears all pages already in the ScrollLayout, so only the pages built by this call
        // remain shown.
        scrollLayouts.deleteAllView();
        // Asking for more pages than Configure.countPages builds only up to that count.
        if (enIndex > Configure.countPages) {
            enIndex = Configure.countPages;
        }
        // get(k) below finds this page's list only when lstEveryPageDataItems held exactly k lists
        // before the add, which holds for the (0, 1) call from init on a fresh list.
        for(int k=snIndex; k<enIndex; k++) {
            lstEveryPageDataItems.add(new ArrayList<BaseItem>());
            // Copies the slice from k*PAGE_SIZE up to min((k+1)*PAGE_SIZE, size). With 20 items,
            // page 0 takes 0..7 and page 2 takes 16..19; a page starting past the end stays empty.
            for (int i= k*PAGE_SIZE; i < ((k+1)*PAGE_SIZE > dataItemDAO.size() ? dataItemDAO.size() : (k+1)*PAGE_SIZE); i++) {
                lstEveryPageDataItems.get(k).add(dataItemDAO.getDataItems().get(i));
            }
        }
        for (int i=snIndex; i<enIndex; i++)
            scrollLayouts.addView(addDragGridView(i));
    }

    /**
     * 用于定义DragView
     * @param i (哪一页)
     * @return 包含该页DragGrid的布局
     */
    public LinearLayout  addDragGridView(int i) {
        // The page index is copied to a final local so the click listener below can still use it
        // after this call returns.
        final int ii = i;//指当前屏
        linear = new LinearLayout(this);//实例化LinearLayout
        dragGridView = new DragGrid(this);//实例化DragGrid
        // The adapter gets this page's list object itself, so the grid shows whatever that list
        // holds.
        dragGridView.setAdapter(new DataAdapter(this,  lstEveryPageDataItems.get(i)));//实例化适配器
        dragGridView.setNumColumns(2); //每行显示2个
        dragGridView.setVerticalScrollBarEnabled(false);//将纵向滚动条去除
        dragGridView.setHorizontalSpacing(0);
        dragGridView.setVerticalSpacing(0);
        /*点击事件*/
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes this page's list, not the DAO's full list, so ii picks the
                // right page first.
                Bundle bundle = new Bundle();
                // ItemContentActivity must read the item under the same key "com.zsz.baseitem".
                bundle.putSerializable("com.zsz.baseitem",lstEveryPageDataItems.get(ii).get(position));
                Intent intent = new Intent();
                intent.setClass(DiZiGuiActivity.this, ItemContentActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        dragGridViews.add(dragGridView);//添加到容器中
        linear.addView(dragGridView, param);//添加到视图
        return linear;
    }



    /**
     * 用于处理消息事件
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        // Shared by every case that starts an activity; each case assigns a new Intent before
        // using it.
        Intent intent;
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnYuWenBack:{/*由语文返回*/
                    DiZiGuiActivity.this.finish();
                    break;
                }
                case R.id.btnDown:
                case R.id.tvDown: {
                    intent = new Intent();
                    DiZiGuiActivity.this.startActivity(intent);
                    break;
                }
                case R.id.btnRead:
                case R.id.tvRead:{/*跟读*/
                    intent = new Intent();
                    DiZiGuiActivity.this.startActivity(intent);
                    break;
                }
                case R.id.btnVideo:
                case R.id.tvVideo: {/*动画*/
                    intent = new Intent();
                    DiZiGuiActivity.this.startActivity(intent);
                    break;
                }

                case R.id.btnAbout:
                case R.id.tvAbout: {/*关于软件*/
                    // If the asset dizigui_gamerule cannot be opened or read, the IOException
                    // trace is printed and no dialog appears.
                    try {
                        String strMsg = MsgBox.readFile(getAssets().open("dizigui_gamerule") );
                        AlertDialog.Builder builder = MsgBox.showAlert(R.string.prompt, strMsg, R.drawable.message, R.drawable.alert, DiZiGuiActivity.this);
                        final AlertDialog alert = builder
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    // An AlertDialog button dismisses the dialog by itself, so OK
                                    // only closes it.
                                    public void onClick(DialogInterface arg0, int arg1) {


                                    }
                                }).create();
                        alert.show();
                    } catch (IOException e){
                        e.printStackTrace();
                    }

                    break;
                }
                case R.id.btnMore:
                case R.id.tvMore: {/*获得更多*/
                    // Passes 弟子规 as the selfTitle extra to AppListActivity.
                    intent = new Intent(); intent.setClass(DiZiGuiActivity.this, AppListActivity.class);
                    intent.putExtra("selfTitle", "弟子规");
                    DiZiGuiActivity.this.startActivity(intent);
                    break;
                }
                case R.id.btnExit:
                case R.id.tvExit: {/*退出程序*/
                    doExit();
                    break;
                }
                default:break;
            }/*end-switch*/
        }/*end-onClick*/
    };



    /**
     * 用于提示用户是否手动退出程序
     */
    private void doExit() {
        // Cancel only dismisses the dialog; OK finishes this activity.
        AlertDialog.Builder builder = MsgBox.showAlert(R.string.exit_title, getResources().getString( R.string.exit_msg), R.drawable.exit, R.drawable.alert, this);
        final AlertDialog alert = builder
                .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                }).setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        DiZiGuiActivity.this.finish();

                    }
                }).create();
        alert.show();
    }

    /**
     * Returning true lets the menu inflated from R.menu.main be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


}
