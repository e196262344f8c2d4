/*
 * Download manager screen for the song videos. onCreate keeps every ErGeDataItemDAO item whose
 * isLock flag is true, sets each one's isShow to the result of isDownReady, and binds the list to
 * a DownListAdapter. The adapter's delete and download callbacks identify an entry by its index in
 * mDownlist. Each callback changes the file under download/yuwen.erge/, then recomputes that
 * entry's isShow and refreshes the adapter. isDownReady is static and public, and ErGeActivity
 * calls it too, to decide whether an item can play offline.
 */
package zsz.com.qmyuwen.erge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zsz.com.commonlib.DownListAdapter;
import zsz.com.commonlib.dao.DownFileItem;
import zsz.com.commonlib.dao.DownFiles;
import zsz.com.commonlib.dao.FileDownLoad;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.common.LogUtil;
import zsz.com.qmyuwen.dao.ErGeDataItemDAO;

/**
 * 下载管理界面
 */
public class ErGeDownListActivity extends Activity {
    /**
     * Only the items flagged with isLock. Adapter callback indexes refer to positions in this
     * list.
     */
    List<BaseItem> mDownlist;
    DownListAdapter adapter;
    private ListView appList;
    private ImageButton btnBack;
    private TextView txtTitle;
    /**
     * Base folder on external storage; the video files themselves sit in its yuwen.erge/
     * subfolder.
     */
    String downFilePath;
    ErGeDataItemDAO dataItemDAO;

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

        setContentView(R.layout.down_list);
        // The storage permission check runs before any file under external storage is examined
        // below.
        LogUtil.checkPermissionREAD_EXTERNAL_STORAGE(this);

        downFilePath = Environment.getExternalStorageDirectory() + "/download/";
        appList = (ListView) findViewById(R.id.appList);
        txtTitle = (TextView) findViewById(R.id.txtTitle);

        dataItemDAO = new ErGeDataItemDAO(this);
        mDownlist = new ArrayList<BaseItem>();

        // Any item whose isLock is false never appears on this screen.
        for (int i = 0; i < dataItemDAO.getDataItems().size(); i++) {
            if (dataItemDAO.getDataItems().get(i).getIsLock()) {
                mDownlist.add(dataItemDAO.getDataItems().get(i));
            }
        }

        // The title count is the number of listed items, downloaded or not.
        txtTitle.setText("下载管理:" + String.valueOf(mDownlist.size()) + "个视频");
        // isShow records whether a complete file is present, and the adapter uses it to show each
        // row's state.
        for (int i = 0; i < mDownlist.size(); i++) {
            Boolean isDown = isDownReady(downFilePath, mDownlist.get(i));
            mDownlist.get(i).setIsShow(isDown);
        }

        adapter = new DownListAdapter(mDownlist, this);

        adapter.setDeleteClickListerner(new DownListAdapter.DeleteClickListerner() {
            @Override
            public void onDeleteClickListerner(int nIndex) {
                // Copied into a final local so the dialog's inner listener can capture it.
                final int clickIndex = nIndex;
                AlertDialog.Builder builder = new AlertDialog.Builder(ErGeDownListActivity.this);
                builder.setTitle("删除提示");
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        BaseItem aBaseItem = mDownlist.get(clickIndex);
                        // Deletes by the item's pic filename inside yuwen.erge/, the same path
                        // isDownReady checks.
                        DownFiles.deleteFile(downFilePath + "yuwen.erge/" + aBaseItem.getPicFilename());
                        // After deleting, the state is recomputed from the file system rather than
                        // simply set to false.
                        Boolean isDown = isDownReady(downFilePath, aBaseItem);
                        aBaseItem.setIsShow(isDown);
                        adapter.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                Dialog noticeDialog = builder.create();
                noticeDialog.show();
            }
        });


        adapter.setDownClickListerner(new DownListAdapter.DownClickListerner() {
            @Override
            public void onDownClickListerner(int nIndex) {
                final int clickIndex = nIndex;
                // The download target mirrors the local layout: the same file name under
                // download/yuwen.erge/ locally and under /find/yuwen/erge/ on
                // FileDownLoad.PLAYURL.
                BaseItem aBaseItem = mDownlist.get(nIndex);
                DownFileItem aDownFileItem = new DownFileItem();
                aDownFileItem.setDownTitle("《" + aBaseItem.getContent() + "》下载");
                aDownFileItem.setDownFileName(aBaseItem.getPicFilename());
                aDownFileItem.setDownMsg("下载后，播放更流畅。");
                aDownFileItem.setDownPath(downFilePath + "yuwen.erge/");
                aDownFileItem.setDownUrl(FileDownLoad.PLAYURL + "/find/yuwen/erge/" + aBaseItem.getPicFilename());
                FileDownLoad aFileDownLoad = new FileDownLoad(ErGeDownListActivity.this);
                aFileDownLoad.downLoad(aDownFileItem);

                // When a download finishes, the entry at the captured index is re-checked, so a
                // file that is still too short stays marked as not downloaded.
                aFileDownLoad.setDownFinishListerner(new FileDownLoad.OnDownFinishListerner() {
                    @Override
                    public void onDownFinish() {
                        Boolean isDown = isDownReady(downFilePath, mDownlist.get(clickIndex));
                        mDownlist.get(clickIndex).setIsShow(isDown);
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        });

        appList.setAdapter(adapter);

        btnBack = (ImageButton) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns false when the file is missing. For ids 100 to 500, it also returns false when the
     * file is shorter than that id's minimum byte count, which treats a partial download as
     * absent. Any other id only needs the file to exist. For example, id 500 with a 1,000,000-byte
     * file gives false.
     */
    public static Boolean isDownReady(String strDownPath, BaseItem aBaseItem) {
        Boolean isDown = true;

        // The file is named by the item's pic filename inside the yuwen.erge/ subfolder of the
        // given base path, so callers pass a path ending in "/".
        File file = new File(strDownPath + "yuwen.erge/", aBaseItem.getPicFilename());
        if (!file.exists()) {
            isDown = false;
        } else {
            // 按文件大小判断是否下载完整
            switch (aBaseItem.getId()) {
                case 100:
                    if (file.length() < 3009760)
                        isDown = false;
                    break;
                case 200:
                    if (file.length() < 7251210)
                        isDown = false;
                    break;
                case 300:
                    if (file.length() < 6513700)
                        isDown = false;
                    break;
                case 400:
                    if (file.length() < 3333640)
                        isDown = false;
                    break;
                case 500:
                    if (file.length() < 1278950)
                        isDown = false;
                    break;
                default:
                    break;
            }
        }
        return isDown;
    }
}
