/*
 * Lists the unlocked Sanzijing videos with per-row download and delete actions, and provides the
 * static isDownReady check that both this screen and the menu use. onCreate keeps only the DAO
 * items whose lock flag is false, marks each one with isDownReady, and hands the list to a
 * DownListAdapter. The adapter's delete and download callbacks act on the item at the tapped
 * index. Each callback re-runs isDownReady when its work is done and calls notifyDataSetChanged,
 * so the row reflects the file now on disk. Local files live in the yuwen.sanzijing subfolder of
 * the external download folder, which is also where the player reads local videos.
 */
package zsz.com.qmyuwen.sanzijing;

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
import zsz.com.qmyuwen.dao.SanZiJingDataItemDAO;

/**
 * 三字经下载列表画面
 */
public class SanZiJingDownListActivity extends Activity {
	private ListView appList;
	private ImageButton btnBack;
	private TextView txtTitle;
	DownListAdapter adapter;
	/**
	 * Holds only unlocked items, in DAO order. The indexes passed to the adapter callbacks are
	 * positions in this list, not in the DAO.
	 */
	List<BaseItem> mDownlist;
	/**
	 * The base folder ends in "/", so the subfolder name is appended directly, both here and in
	 * isDownReady.
	 */
	String downFilePath;
	SanZiJingDataItemDAO dataItemDAO;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);               //执行父类的onCreate()
        super.requestWindowFeature(Window.FEATURE_NO_TITLE); 					//去掉标题栏
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 		//隐藏信息栏
        setContentView(R.layout.down_list);        //指定layout文件
        // Called before any file under the download folder is examined below.
        LogUtil.checkPermissionREAD_EXTERNAL_STORAGE(this);
        downFilePath=Environment.getExternalStorageDirectory()+"/download/";
        
        appList = (ListView)findViewById(R.id.appList);
    	txtTitle=(TextView)findViewById(R.id.txtTitle);
    	dataItemDAO = new SanZiJingDataItemDAO(this);
        mDownlist = new ArrayList<BaseItem>();
        
        // Filters out locked items. For example, if the DAO has 5 items and 2 are locked, the list
        // holds 3 and the title reads "下载管理:3个视频".
        for(int i=0;i<dataItemDAO.getDataItems().size();i++)
        {
        	if(dataItemDAO.getDataItems().get(i).getIsLock()==false)
        	{
        		mDownlist.add(dataItemDAO.getDataItems().get(i));
        	}
        }
        txtTitle.setText("下载管理:"+String.valueOf(mDownlist.size())+"个视频");

        // Each row's show flag starts as the file's readiness, so the adapter can draw downloaded
        // and missing videos differently.
        for (int i=0;i<mDownlist.size();i++)
        {
        	Boolean isDown=isDownReady(downFilePath,mDownlist.get(i));
        	mDownlist.get(i).setIsShow(isDown);
        }
        adapter = new DownListAdapter(mDownlist,this);
        adapter.setDeleteClickListerner(new DownListAdapter.DeleteClickListerner() {
            public void onDeleteClickListerner(int nIndex) {
            	// Copied to a final local so the dialog's button listener can read the index after
            	// this method returns.
            	final int clickIndex=nIndex;         	
       			AlertDialog.Builder builder = new AlertDialog.Builder(SanZiJingDownListActivity.this);
    			builder.setTitle("删除提示");
    			builder.setPositiveButton("删除", new android.content.DialogInterface.OnClickListener() {
    				public void onClick(DialogInterface dialog, int which) {
    					
    					// The item is looked up again when Delete is confirmed, using the index
    					// captured when the row was tapped.
    					BaseItem aBaseItem=mDownlist.get(clickIndex);
    					// Builds the same path that isDownReady checks, so the check below sees
    					// the result of the delete.
    					DownFiles.deleteFile(downFilePath+"yuwen.sanzijing/"+aBaseItem.getPicFilename());//删除本地文件
    					// After a successful delete the file is missing and the flag becomes
    					// false; if the file is still there, the flag is recomputed from its size
    					// as before.
    					Boolean isDown=isDownReady(downFilePath,aBaseItem);
    					aBaseItem.setIsShow(isDown);

    	            	adapter.notifyDataSetChanged();  //刷新ListView数据
    					
    				}
    			});
    			// Cancel only closes the dialog and leaves the file and row unchanged.
    			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
    				
    				@Override
    				public void onClick(DialogInterface dialog, int which) {
    					
    					dialog.dismiss();				
    				}
    			});
    			
    			final Dialog noticeDialog = builder.create();
    			noticeDialog.show();       	
            }
        });

        adapter.setDownClickListerner(new DownListAdapter.DownClickListerner() {
        	
            public void onDownClickListerner(int nIndex) {
            	final int clickIndex=nIndex;	//需要定义成final,不能直接使用nIndex
            	// nIndex is used directly here because this line runs inside the callback itself,
            	// not in a nested listener.
            	BaseItem aBaseItem = mDownlist.get(nIndex);               	
//===============尝试实地下载=============================================================
            	DownFileItem aDownFileItem=new DownFileItem();
            	aDownFileItem.setDownTitle("《"+aBaseItem.getContent()+"》下载");
            	aDownFileItem.setDownFileName(aBaseItem.getPicFilename());
            	aDownFileItem.setDownMsg("下载后，播放更流畅。");
            	// This is the same subfolder that isDownReady and the delete action use, so a
            	// finished download is found by the check.
            	aDownFileItem.setDownPath(downFilePath+"yuwen.sanzijing/");  //存储目录，最后必须加上"/"
            	// The remote address is built from the same base URL and file name that the player
            	// uses when it streams an item that is not stored locally.
            	aDownFileItem.setDownUrl(FileDownLoad.PLAYURL+"/find/yuwen/sanzijing/"+aBaseItem.getPicFilename());
            	FileDownLoad aFileDownLoad=new FileDownLoad(SanZiJingDownListActivity.this);
            	aFileDownLoad.downLoad(aDownFileItem);          //尝试实地下载
            	aFileDownLoad.setDownFinishListerner(new FileDownLoad.OnDownFinishListerner() {
                    public void onDownFinish() { //下载完成后回调
                    	// Readiness is checked again rather than assumed. A file that exists but
                    	// is shorter than its id's minimum still leaves the row marked not ready.
                    	Boolean isDown=isDownReady(downFilePath,mDownlist.get(clickIndex));
                    	mDownlist.get(clickIndex).setIsShow(isDown);
                    	adapter.notifyDataSetChanged();  //刷新ListView数据
                    }
                 });
    	        }
        });
            
       // The adapter is attached only after both callbacks are set, so every row already has its
       // delete and download handlers.
       appList.setAdapter(adapter);
        
        //---------------------返回键监听事件
        btnBack = (ImageButton)findViewById(R.id.btnBack);
        // Back only finishes this screen; the readiness flags set here are not returned to the
        // caller.
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
	
	/**
	 * 对应的下载视频是否就绪,判断本地所存视频应该与DataItemDAO.java的ID序列相对应
	 * 参数strDownPath：本地下载视频保存目录
	 * 参数aBaseItem：数据项目对象
	 */
    public static Boolean isDownReady(String strDownPath,BaseItem aBaseItem)
    {//文件不存在或小于该ID对应的完整大小时视为未就绪
        // Starts as ready. Only a missing file, or a listed id whose file is shorter than its
        // minimum byte count, turns it false; an existing file whose id has no case counts as
        // ready.
        Boolean isDown=true;
        // The path is strDownPath plus "yuwen.sanzijing/" plus the item's file name, so callers
        // must pass a folder ending in "/".
        File aFile=new File(strDownPath+"yuwen.sanzijing/",aBaseItem.getPicFilename());  //定义文件
        // A missing file is never ready, whatever the id.
        if(aFile.exists()==false)
        {
            isDown=false;
        }else
        {
            // Each case compares the file length in bytes with a fixed minimum for that id. The
            // ids run from 100 to 4600 in steps of 100, plus 10010 to 10040.
            switch(aBaseItem.getId())
            {
	            case 100:
	            	// For example, id 100 with a 5,000,000-byte file gives 5000000 < 5174300, so
	            	// the result is false; a file of 5,174,300 bytes or more stays true.
	            	if (aFile.length()<5174300)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 200:
	            	if (aFile.length()<6462000)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 300:
	            	if (aFile.length()<3908850)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 400:
	            	if (aFile.length()<4010060)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 500:
	            	if (aFile.length()<4443880)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 600:
	            	if (aFile.length()<4764800)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 700:
	            	if (aFile.length()<5341200)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 800:
	            	if (aFile.length()<5297770)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 900:
	            	if (aFile.length()<6602930)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 1000:
	            	if (aFile.length()<5311900)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 1100:
	            	if (aFile.length()<5011060)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 1200:
	            	if (aFile.length()<4682740)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 1300:
	            	if (aFile.length()<5067300)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 1400:
	            	if (aFile.length()<5145690)
	            	{
	                    isDown=false;
	                }
	            	break;
	                
	            // The cases from 1500 through 4600 follow the same pattern: only a file shorter
	            // than its id's minimum is treated as not ready.
	            case 1500:
	            	if (aFile.length()<3719590)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 1600:
	            	if (aFile.length()<3671100)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 1700:
	            	if (aFile.length()<4601310)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 1800:
	            	if (aFile.length()<4150240)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 1900:
	            	if (aFile.length()<4070510)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 2000:
	            	if (aFile.length()<3958290)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 2100:
	            	if (aFile.length()<5486210)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 2200:
	            	if (aFile.length()<5809910)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 2300:
	            	if (aFile.length()<4335420)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 2400:
	            	if (aFile.length()<4908920)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 2500:
	            	if (aFile.length()<3568450)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 2600:
	            	if (aFile.length()<4180350)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 2700:
	            	if (aFile.length()<4189260)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 2800:
	            	if (aFile.length()<4676420)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 2900:
	            	if (aFile.length()<3076300)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 3000:
	            	if (aFile.length()<3788740)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 3100:
	            	if (aFile.length()<3654995)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 3200:
	            	if (aFile.length()<5021525)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 3300:
	            	if (aFile.length()<4236050)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 3400:
	            	if (aFile.length()<4506764)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 3500:
	            	if (aFile.length()<4140569)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 3600:
	            	if (aFile.length()<3899967)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 3700:
	            	if (aFile.length()<3757899)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 3800:
	            	if (aFile.length()<3981727)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 3900:
	            	if (aFile.length()<5202163)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 4000:
	            	if (aFile.length()<4446705)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 4100:
	            	if (aFile.length()<4406505)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 4200:
	            	if (aFile.length()<5032438)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 4300:
	            	if (aFile.length()<4025483)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 4400:
	            	if (aFile.length()<4902315)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 4500:
	            	if (aFile.length()<5124035)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 4600:
	            	if (aFile.length()<4580345)
	            	{
	                    isDown=false;
	                }
	            	break;
	                
	            // Ids 10010 to 10040 form a second group whose minimums are all below one million
	            // bytes.
	            case 10010:
	            	if (aFile.length()<892130)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 10020:
	            	if (aFile.length()<937660)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 10030:
	            	if (aFile.length()<630570)
	            	{
	                    isDown=false;
	                }
	            	break;
	            case 10040:
	            	if (aFile.length()<725170)
	            	{
	                    isDown=false;
	                }
	            	break;        
            }
        }
        // The result is always true or false here, never null, so the callers' Boolean comparisons
        // and unboxing work.
        return isDown;
    }
	
	@Override
	protected void onResume() {
		// Only delegates. Readiness flags are computed in onCreate and in the delete and download
		// callbacks, not when the screen resumes.
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
