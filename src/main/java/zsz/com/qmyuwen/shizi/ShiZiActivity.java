/*
 * Shows the items from ShiZiDataItemDAO as pages of a horizontally scrolling layout, two columns
 * per page, and opens a detail screen for the tapped item. onCreate picks a tablet or phone
 * layout. init then looks up the buttons and labels, wires them all to one shared click listener,
 * works out the grid margins from the screen width and sets the page count. initData cuts the item
 * list into per-page lists held in lstEveryPageDataItems and builds one DragGrid per page through
 * addDragGridView. clickMenuItem later reads those same per-page lists, so it relies on initData
 * having built the page that was tapped. Fields such as scrollLayouts, param, PAGE_SIZE and
 * tv_page are not declared here and so come from MenuActivity.
 */
package zsz.com.qmyuwen.shizi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import zsz.com.commonlib.AppListActivity;
import zsz.com.commonlib.MenuActivity;
import zsz.com.commonlib.MsgBox;
import zsz.com.commonlib.ShareTools;
import zsz.com.commonlib.UpdateManager;
import zsz.com.commonlib.util.Configure;
import zsz.com.commonlib.util.DragGrid;
import zsz.com.commonlib.util.ScrollLayout;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.dao.ShiZiDataItemDAO;

public class ShiZiActivity extends MenuActivity {

    /**
     * Source of every item: its size fixes the page count, and initData copies its items into the
     * page lists.
     */
    private ShiZiDataItemDAO dataItemDAO;
    /**
     * Index i holds the items of page i. initData fills it, and addDragGridView and clickMenuItem
     * read it with the same page number.
     */
    private List<List<ShiZiDataItem>> lstEveryPageDataItems;//每页的数据项
    private TextView tvExam;//考试中文
    private TextView tvExamEn;//考试英文
    private TextView tvPass;
    private TextView tvTalk;
    private ImageButton btnExam;//考试中文
    private ImageButton btnExamEn;//考试英文
    private ImageButton btnPass;
    private ImageButton btnTalk;
    private TextView tvMore;
    private  ImageButton btnMore;
    private TextView tvDown;
    private  ImageButton btnDown;

    private TextView tvHzzy;//汉字之源
    private ImageButton btnHzzy;//汉字之源
    private ImageButton btnYuWenBack;//返回


    Boolean mIsDown;
    public static final Boolean key1 = true;

    private UpdateManager mUpdateManager;

    /**
     * One listener serves every button and its label, told apart by view id, so a button and its
     * text share a case. Any id without a case falls through to default and is ignored.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnYuWenBack:
                    finish();
                    break;
                case R.id.btnMore:
                case R.id.tvMore: {
                    Intent intent = new Intent();
                    intent.setClass(ShiZiActivity.this, AppListActivity.class);
                    // Passes a title string to the app list screen under the key selfTitle.
                    intent.putExtra("selfTitle", "\u5e7c\u513f\u542c\u97f3\u770b\u56fe\u8bc6\u5b57");
                    startActivity(intent);
                    break;
                }
                case R.id.btnExit:
                case R.id.tvExit:
                    doExit();
                    break;
                case R.id.btnHome:
                case R.id.tvHome:
                    // Jumps the scroll layout back to the first page.
                    scrollLayouts.setToScreen(0);
                    break;
                case R.id.btnHelp:
                case R.id.tvHelp:
                    // 显示游戏规则
                    try {
                        // Reads the rules text from the shizi_gamerule asset; if it cannot be
                        // opened or read, the IOException is printed and no dialog appears.
                        String msg = MsgBox.readFile(getAssets().open("shizi_gamerule"));
                        AlertDialog.Builder builder = MsgBox.showAlert(R.string.prompt, msg,
                                R.drawable.message, R.drawable.alert, ShiZiActivity.this);
                        // The OK listener is empty, so pressing it only closes the dialog.
                        AlertDialog alert = builder.setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these calls come
        // first.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Both layouts must define every id that init looks up, because init uses each found view
        // without a null check.
        if (ShareTools.isTablet(this))
            setContentView(R.layout.shizi_activity_mainpad);
        else
            setContentView(R.layout.shizi_activity_main);
        init();
        // Runs only after init, once the views, listeners and page count are in place.
        new RefreshHandler().Sleep(300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void afterRefreshHandler() {
        // Base-class hook; here it only builds the UpdateManager with this activity as its
        // context.
        mUpdateManager = new UpdateManager(this);
    }

    /**
     * Must run after setContentView, since every findViewById reads the current layout. It ends by
     * setting Configure.countPages to ceil(items / 8.0): 20 items give ceil(2.5) = 3 pages, 16
     * give 2, and none give 0.
     */
    public void init(){
        // tvInfo, progressBarWait and relateRight are inherited fields; the right-hand panel
        // starts hidden.
        tvInfo=(TextView)findViewById(R.id.tvInfo);
        progressBarWait=(ProgressBar)findViewById(R.id.progressBarWait);
        relateRight=(RelativeLayout)findViewById(R.id.relateRight);
        relateRight.setVisibility(View.GONE);

        btnHome=(ImageButton)findViewById(R.id.btnHome);
        btnShare=(ImageButton)findViewById(R.id.btnShare);
        btnExam=(ImageButton)findViewById(R.id.btnExam);
        btnExamEn=(ImageButton)findViewById(R.id.btnExamEn);
        btnHelp=(ImageButton)findViewById(R.id.btnHelp);
        btnExit=(ImageButton)findViewById(R.id.btnExit);
        btnPass=(ImageButton)findViewById(R.id.btnPass);
        btnTalk=(ImageButton)findViewById(R.id.btnTalk);

        tvHome=(TextView)findViewById(R.id.tvHome);
        tvShare=(TextView)findViewById(R.id.tvShare);
        tvExam=(TextView)findViewById(R.id.tvExam);
        tvExamEn=(TextView)findViewById(R.id.tvExamEn);
        tvHelp=(TextView)findViewById(R.id.tvHelp);
        tvExit=(TextView)findViewById(R.id.tvExit);
        tvPass=(TextView)findViewById(R.id.tvPass);
        tvTalk=(TextView)findViewById(R.id.tvTalk);

        btnMore=(ImageButton)findViewById(R.id.btnMore);
        tvMore=(TextView)findViewById(R.id.tvMore);

        btnDown = (ImageButton)findViewById(R.id.btnDown);
        tvDown = (TextView)findViewById(R.id.tvDown);

        btnHzzy = (ImageButton)findViewById(R.id.btnHzzy);
        tvHzzy = (TextView)findViewById(R.id.tvHzzy);

        btnYuWenBack = (ImageButton)findViewById(R.id.btnYuWenBack);

        // Every view shares one listener, so a new view needs both its wiring here and its id
        // added to the switch above.
        btnHzzy.setOnClickListener(listener);
        tvHzzy.setOnClickListener(listener);
        btnDown.setOnClickListener(listener);
        tvDown.setOnClickListener(listener);
        btnMore.setOnClickListener(listener);
        tvMore.setOnClickListener(listener);
        btnHome.setOnClickListener(listener);
        btnShare.setOnClickListener(listener);
        btnExam.setOnClickListener(listener);
        btnExamEn.setOnClickListener(listener);
        btnHelp.setOnClickListener(listener);
        btnExit.setOnClickListener(listener);
        btnPass.setOnClickListener(listener);
        btnTalk.setOnClickListener(listener);

        tvHome.setOnClickListener(listener);
        tvShare.setOnClickListener(listener);
        tvHelp.setOnClickListener(listener);
        tvExam.setOnClickListener(listener);
        tvExamEn.setOnClickListener(listener);
        tvExit.setOnClickListener(listener);
        tvPass.setOnClickListener(listener);
        tvTalk.setOnClickListener(listener);

        btnYuWenBack.setOnClickListener(listener);

        // Fresh, empty page containers; initData fills lstEveryPageDataItems from its current size
        // upward.
        dragGridViews = new ArrayList<>();
        lstEveryPageDataItems=new ArrayList<List<ShiZiDataItem>>();
        dataItemDAO=new ShiZiDataItemDAO();

        // Configure.init runs before Configure.screenWidth is read below.
        Configure.init(this);
        scrollLayouts = (ScrollLayout) findViewById(R.id.scrollLayouts);
        tv_page = (TextView)findViewById(R.id.tv_page);
        tv_page.setText("1");
        // Each page's grid fills its LinearLayout, with side margins given as parts of the screen
        // width out of 320; in every band the right margin is larger than the left.
        param=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // There are three width bands: above 490, above 330, and the rest. Integer math truncates,
        // so a width of 720 gives right 720*65/320 = 146 and left 720*15/320 = 33. A width of 480
        // gives 112 and 30, and 320 gives 80 and 25.
        if(Configure.screenWidth>490){
            param.rightMargin=Configure.screenWidth*65/320;
            param.leftMargin=Configure.screenWidth*15/320;
        }else if(Configure.screenWidth>330){
            param.rightMargin=Configure.screenWidth*75/320;
            param.leftMargin=Configure.screenWidth*20/320;
        }else{
            param.rightMargin=Configure.screenWidth*80/320;
            param.leftMargin=Configure.screenWidth*25/320;
        }
        // 每页显示8个数据项
        Configure.countPages = (int) Math.ceil(dataItemDAO.size() / 8.0f);
    }

    /**
     * Builds one page: a two-column DragGrid with no spacing, backed by that page's item list and
     * wrapped in a new LinearLayout with the shared margin params. lstEveryPageDataItems must
     * already hold the page. The grid is also appended to dragGridViews and left in the inherited
     * dragGridView and linear fields.
     */
    @Override
    public LinearLayout addDragGridView(int page){
        linear=new LinearLayout(this);
        dragGridView = new DragGrid(this);

        ShiZiDataAdapter myAdapter = new ShiZiDataAdapter(this, lstEveryPageDataItems.get(page));
        dragGridView.setAdapter(myAdapter);
        // 设置GridView的列数
        dragGridView.setNumColumns(2);
        dragGridView.setVerticalScrollBarEnabled(false);// 不显示垂直滚动条

        dragGridView.setHorizontalSpacing(0);
        dragGridView.setVerticalSpacing(0);

        // Copied into a final local so the anonymous listener can capture it; a tap then resolves
        // to (page, position) in clickMenuItem.
        final int page0=page;
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickMenuItem(page0,position);
            }
        });
        dragGridViews.add(dragGridView);
        linear.addView(dragGridView, param);
        return linear;
    }

    /**
     * Clears the scroll layout and copies each page's slice of the DAO list into
     * lstEveryPageDataItems, then adds one grid per page. Because get(i) follows the add, the list
     * must hold exactly i pages when page i is built, so snIndex must equal the list's current
     * size, for example 0 on the first call.
     */
    @Override
    public void initData(int snIndex, int enIndex) {
        scrollLayouts.deleteAllView();
        int endPage=enIndex;
        // enIndex is exclusive and is capped at countPages, so asking past the end builds only
        // existing pages.
        if(enIndex>Configure.countPages) endPage=Configure.countPages;

        for (int i = snIndex; i < endPage; i++)
        {
            lstEveryPageDataItems.add(new ArrayList<ShiZiDataItem>());
            // Page i takes the indexes from i*PAGE_SIZE up to min((i+1)*PAGE_SIZE, size). With a
            // page size of 8 and 20 items, page 2 takes 16 to 19 and stops at the end of the list.
            for(int j=i*PAGE_SIZE;
                j<((i+1)*PAGE_SIZE>dataItemDAO.size()?dataItemDAO.size():(i+1)*PAGE_SIZE);j++)
            {
                lstEveryPageDataItems.get(i).add(dataItemDAO.getDataItems().get(j));
            }
        }
        // Grids are built only after every page list exists, since addDragGridView reads them by
        // page number.
        for (int i = snIndex; i < endPage; i++)
        {
            scrollLayouts.addView(addDragGridView(i));
        }
        // Keeps the inherited current-page state in step as the user scrolls.
        scrollLayouts.setPageListener(new ScrollLayout.PageListener() {
            @Override
            public void page(int page) {
                setCurPage(page);
            }
        });
        // Shows the first page after every rebuild.
        scrollLayouts.setToScreen(0);
    }

    /**
     * Finds the tapped item by page and position and hands it to ShiZiDetailActivity as a
     * Serializable extra. The key string must match the one the detail screen reads.
     */
    @Override
    protected void clickMenuItem(int curPage, int position) {
        ShiZiDataItem aDataItem=lstEveryPageDataItems.get(curPage).get(position);
        Bundle bundle= new Bundle();
        bundle.putSerializable("zsz.com.qmyuwen.shizi.dataitem",aDataItem);
        Intent intentDetail = new Intent();
        intentDetail.setClass(ShiZiActivity.this, ShiZiDetailActivity.class);
        intentDetail.putExtras(bundle);
        startActivity(intentDetail);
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
