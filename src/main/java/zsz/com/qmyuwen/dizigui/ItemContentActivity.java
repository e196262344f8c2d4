/*
 * Shows one Di Zi Gui lesson: the caller passes a BaseItem under the extra "com.zsz.baseitem", and
 * its id picks a pair of bundled data files that are interleaved into a grid. onCreate sets the
 * window flags and layout, then init() looks up the views, loads the grid data and hides the
 * player, and only then is the title text set. Pressing either play button hides both buttons,
 * shows the embedded PlayerToolView and starts playback. The player is exited in onDestroy before
 * the activity is torn down.
 */
package zsz.com.qmyuwen.dizigui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zsz.com.commonlib.MsgBox;
import zsz.com.commonlib.PlayerToolView;
import zsz.com.commonlib.dao.FileDownLoad;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.common.AdActivity;

/**
 * 弟子规内容界面
 */
public class ItemContentActivity extends AdActivity {
    // 播放器界面
    PlayerToolView playerView;
    /**
     * Grid contents, rebuilt by init() as alternating entries from the two data files.
     */
    List<BaseItem> lstData;
    GridAdapter adapter;
    GridView grdItem;
    /**
     * Source passed to the player by btnPlay3; every case of the id switch in init() sets it to
     * null.
     */
    String mPlayDataSource;
    /**
     * Source chosen for btnPlay2 at click time, either a local file path or a remote URL.
     */
    String mPlayDataSource2;
    /**
     * The item handed in by the caller; its id selects the data files and its prompt names the
     * audio file btnPlay2 plays.
     */
    BaseItem mBaseItem;
    Boolean mIsDown;
    Button btnPlay2, btnPlay3;
    /**
     * Copy of mBaseItem's id, read only by the switch in init().
     */
    int nId;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 取消标题栏
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 强制为竖屏
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 全屏，去掉状态栏
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The window feature request above has to come before setContentView, because Android
        // rejects requestWindowFeature once content has been added.
        setContentView(R.layout.dizigui_itemcontent);

        Intent intentUp = getIntent();
        // The cast and the getId() call that follows assume the caller stored a BaseItem under
        // this key.
        mBaseItem = (BaseItem) intentUp.getSerializableExtra("com.zsz.baseitem");
        nId = mBaseItem.getId();
        lstData = new ArrayList<BaseItem>();

        // init() must run before the next line, because txtTitle is only looked up inside it.
        init();
        txtTitle.setText("启蒙语文-弟子规-" + mBaseItem.getContent());

        AddAdView("YOUR_AD_UNIT_ID");
    }

    private TextView txtTitle;
    private ImageButton btnYuWenBack;

    /**
     * Wires the views and listeners, loads the grid data for nId, and leaves the player hidden
     * until a play button is used.
     */
    private void init() {
        btnPlay3 = (Button) findViewById(R.id.btnPlay3);
        btnPlay2 = (Button) findViewById(R.id.btnPlay2);

        btnPlay3.setVisibility(View.VISIBLE);
        btnPlay2.setVisibility(View.VISIBLE);

        txtTitle = (TextView) findViewById(R.id.txtTitle);
        btnYuWenBack = (ImageButton) findViewById(R.id.btnYuWenBack);
        btnYuWenBack.setOnClickListener(listener);

        playerView = (PlayerToolView) findViewById(R.id.playerView);
        // Leaving the player closes the whole activity, not just the player view.
        playerView.setExitListener(new PlayerToolView.ExitListener() {
            @Override
            public void onExitListener() {
                finish();
            }
        });

        grdItem = (GridView) findViewById(R.id.grdItem);
        List<BaseItem> data1 = null;
        List<BaseItem> data2 = null;
        // Ids 100 through 800 in steps of 100 map to dizigui_data/dataN and dataN_1. Any other id
        // leaves both lists null, so the grid ends up empty.
        switch (nId) {
            case 100:
                data1 = MsgBox.readItemFromFile(this, "dizigui_data/data1");
                data2 = MsgBox.readItemFromFile(this, "dizigui_data/data1_1");
                mPlayDataSource = null;
                break;
            case 200:
                data1 = MsgBox.readItemFromFile(this, "dizigui_data/data2");
                data2 = MsgBox.readItemFromFile(this, "dizigui_data/data2_1");
                mPlayDataSource = null;
                break;
            case 300:
                data1 = MsgBox.readItemFromFile(this, "dizigui_data/data3");
                data2 = MsgBox.readItemFromFile(this, "dizigui_data/data3_1");
                mPlayDataSource = null;
                break;
            case 400:
                data1 = MsgBox.readItemFromFile(this, "dizigui_data/data4");
                data2 = MsgBox.readItemFromFile(this, "dizigui_data/data4_1");
                mPlayDataSource = null;
                break;
            case 500:
                data1 = MsgBox.readItemFromFile(this, "dizigui_data/data5");
                data2 = MsgBox.readItemFromFile(this, "dizigui_data/data5_1");
                mPlayDataSource = null;
                break;
            case 600:
                data1 = MsgBox.readItemFromFile(this, "dizigui_data/data6");
                data2 = MsgBox.readItemFromFile(this, "dizigui_data/data6_1");
                mPlayDataSource = null;
                break;
            case 700:
                data1 = MsgBox.readItemFromFile(this, "dizigui_data/data7");
                data2 = MsgBox.readItemFromFile(this, "dizigui_data/data7_1");
                mPlayDataSource = null;
                break;
            case 800:
                data1 = MsgBox.readItemFromFile(this, "dizigui_data/data8");
                data2 = MsgBox.readItemFromFile(this, "dizigui_data/data8_1");
                mPlayDataSource = null;
                break;
            default:
                break;
        }

        // Item i of data2 is placed just before item i of data1. For example, data1 [A, B] and
        // data2 [a, b] give [a, A, b, B]. The loop count follows data1's size.
        lstData.clear();
        if (data1!=null) {
            for (int i = 0; i < data1.size(); i++) {
                lstData.add(data2.get(i));
                lstData.add(data1.get(i));
            }
        }

        adapter = new GridAdapter(this, lstData);
        grdItem.setAdapter(adapter);

        // The player stays hidden until btnPlay2 or btnPlay3 shows it.
        playerView.setVisibility(View.GONE);
        btnPlay2.setOnClickListener(listener);
        btnPlay3.setOnClickListener(listener);
    }

    /**
     * One listener serves the back button and both play buttons, branching on the view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnYuWenBack:
                    finish();
                    break;
                case R.id.btnPlay3:
                    btnPlay3.setVisibility(View.GONE);
                    btnPlay2.setVisibility(View.GONE);
                    playerView.setVisibility(View.VISIBLE);
                    playerView.StartPlay(mPlayDataSource);
                    break;
                case R.id.btnPlay2:
                    btnPlay3.setVisibility(View.GONE);
                    btnPlay2.setVisibility(View.GONE);
                    playerView.setVisibility(View.VISIBLE);

                    // Files for this section are looked up in download/dizigui/ on external
                    // storage, named by the item's prompt.
                    String strDownPath = Environment.getExternalStorageDirectory() + "/download/";
                    File file = new File(strDownPath + "dizigui/", mBaseItem.getPrompt());

                    // A local copy is played if one exists. Otherwise the same file name is
                    // streamed from FileDownLoad.BASEURL under /find/music/dizigui/.
                    if (!file.exists()) {
                        mPlayDataSource2 = FileDownLoad.BASEURL + "/find/music/dizigui/" + mBaseItem.getPrompt();
                    } else {
                        mPlayDataSource2 = Environment.getExternalStorageDirectory() + "/download/dizigui/" + mBaseItem.getPrompt();
                    }
                    playerView.StartPlay(mPlayDataSource2);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy so the player is shut down while the activity
        // still exists.
        playerView.ExitPlay();
        super.onDestroy();
    }
}
