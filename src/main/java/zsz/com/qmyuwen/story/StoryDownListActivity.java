/*
 * Lists every story as a download manager, marking each one as downloaded or not from what is on
 * disk. Each row can start a download or delete the local file. Files live in <external
 * storage>/download/yuwen.story/ under the item's picFilename. After a confirmed delete or a
 * finished download, the item's show flag is recomputed with isDownReady and the adapter is told
 * to redraw. isDownReady is static and public, so StoryActivity uses the same test before choosing
 * between local playback and streaming.
 */
package zsz.com.qmyuwen.story;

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

import zsz.com.commonlib.DownListAdapter;
import zsz.com.commonlib.dao.DownFileItem;
import zsz.com.commonlib.dao.DownFiles;
import zsz.com.commonlib.dao.FileDownLoad;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.common.LogUtil;
import zsz.com.qmyuwen.dao.StoryDataItemDAO;

public class StoryDownListActivity extends Activity {
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE"};

	private ImageButton btnBack;
	StoryDataItemDAO dataItemDAO;

	DownListAdapter adapter;
	private TextView txtTitle;
	private ListView appList;

	/**
	 * Ends with a slash and is the parent of the yuwen.story folder. It is set in onCreate before
	 * any listener or isDownReady call uses it.
	 */
	String downFilePath;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//锁定竖屏
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
		setContentView(R.layout.down_list);
		// Runs before the loop below probes the download folder.
		LogUtil.checkPermissionREAD_EXTERNAL_STORAGE(this);
		downFilePath = Environment.getExternalStorageDirectory() + "/download/";
		
		appList = (ListView) findViewById(R.id.appList);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		dataItemDAO = new StoryDataItemDAO(this);
		txtTitle.setText("下载管理:"+String.valueOf(dataItemDAO.getDataItems().size())+"个故事");
		
		// Records each item's on-disk state with setIsShow before the adapter is built, so the
		// list opens showing the current download status.
		for(int i=0;i<dataItemDAO.getDataItems().size();i++){
			Boolean isDown = isDownReady(downFilePath,dataItemDAO.getDataItems().get(i));
			dataItemDAO.getDataItems().get(i).setIsShow(isDown);
		}
		
		adapter = new DownListAdapter(dataItemDAO.getDataItems(),this);
		adapter.setDeleteClickListerner(new DownListAdapter.DeleteClickListerner() {
			@Override
			public void onDeleteClickListerner(int nIndex) {
				// Copied into a final local so the anonymous dialog listener can capture it.
				final int clickIndex =nIndex;
				AlertDialog.Builder builder = new AlertDialog.Builder(StoryDownListActivity.this); 
			    builder.setTitle("删除提示");
			    builder.setPositiveButton("删除",  new AlertDialog.OnClickListener(){          
			        public void onClick(DialogInterface dialog,  
			                int which) {  
			        	// The item is looked up by index only when deletion is confirmed.
			        	BaseItem aBaseItem = dataItemDAO.getDataItems().get(clickIndex);
			        	
			        	// Every story downloads to yuwen.story/<picFilename>, so each is deleted there.
			        	DownFiles.deleteFile(downFilePath+"yuwen.story/"+ aBaseItem.getPicFilename());
			        	
		        		// The state is rechecked from disk instead of being forced to false, so
		        		// the flag always matches the file that is actually there.
		        		Boolean isDown = isDownReady(downFilePath, aBaseItem);
			        	aBaseItem.setIsShow(isDown);
			            adapter.notifyDataSetChanged();
			        }  
			    });  
			    builder.setNegativeButton("取消",  new AlertDialog.OnClickListener(){          
			        public void onClick(DialogInterface dialog,  
			                int which) {  
			        	dialog.dismiss();
			        }  
			    });  
			    Dialog  noticeDialog = builder.create();              
			    noticeDialog.show();		 
				
			}
		});
		// The target folder and file name match the path that isDownReady checks. The URL is the
		// same PLAYURL-based address that StoryVideoPlayActivity streams from.
		adapter.setDownClickListerner(new DownListAdapter.DownClickListerner() {
			@Override
			public void onDownClickListerner(int nIndex) {
				final int clickIndex =nIndex;
				BaseItem aBaseItem = dataItemDAO.getDataItems().get(nIndex);
        		DownFileItem aDownFileItem = new DownFileItem();
        		aDownFileItem.setDownTitle("《"+aBaseItem.getContent()+"》下载");
        		aDownFileItem.setDownFileName(aBaseItem.getPicFilename());
        		aDownFileItem.setDownMsg("下载后，播放更流畅。");
        		aDownFileItem.setDownPath(downFilePath+"yuwen.story/");
        		aDownFileItem.setDownUrl(FileDownLoad.PLAYURL+"/find/yuwen/story/"+ aBaseItem.getPicFilename());
        		FileDownLoad aFileDownLoad =new  FileDownLoad(StoryDownListActivity.this);
        		aFileDownLoad.downLoad(aDownFileItem);
        		aFileDownLoad.setDownFinishListerner(new FileDownLoad.OnDownFinishListerner() {
					
					@Override
					public void onDownFinish() {
						// When the download finishes, the size test runs again. A file shorter
						// than its id's minimum still shows as not downloaded.
						Boolean isDown = isDownReady(downFilePath,dataItemDAO.getDataItems().get(clickIndex));
						dataItemDAO.getDataItems().get(clickIndex).setIsShow(isDown);
			            adapter.notifyDataSetChanged();
					}
				});
				
			}
		});
		appList.setAdapter(adapter);
		
		btnBack = (ImageButton)findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * Returns false when the file is missing, or when the item's id is in the table below and the
	 * file is smaller than that id's byte minimum. Ids not in the table pass on existence alone,
	 * even with an empty file. For example, id 20 at 5857299 bytes fails because it is below
	 * 5857300, while exactly 5857300 passes.
	 */
	public static Boolean isDownReady(String strDownPath, BaseItem aBaseItem )
	{
		// Starts as true, and only the missing-file check or a size check can turn it false.
		Boolean isDown = true;
		
		// strDownPath must end with a separator, because "yuwen.story/" is appended to it without
		// one.
		File file = new File(strDownPath + "yuwen.story/", aBaseItem.getPicFilename());
		if ((!file.exists())) {
			isDown = false;
		}
		else
		{
			// a file smaller than the expected size is treated as an incomplete download
			switch(aBaseItem.getId())
			{
			case 10:
			{
				if (file.length() <5389730) {
					isDown = false;
				}
			}
			break;
			case 20:
			{
				if (file.length() <5857300) {
					isDown = false;
				}
			}
			break;
			
			case 30:
			{
				if (file.length() <4215800) {
					isDown = false;
				}
			}
			break;
			
			case 40:
			{
				if (file.length() <5933450) {
					isDown = false;
				}
			}
			break;
			
			// Id 90 uses the same minimum as id 40.
			case 90:
			{
				if (file.length() <5933450) {
					isDown = false;
				}
			}
			break;
			
			
			case 110:
			{
				if (file.length() <4739502) {
					isDown = false;
				}
			}
			break;
			
			case 120:
			{
				if (file.length() <4840707) {
					isDown = false;
				}
			}
			break;
			
			case 160:
			{
				if (file.length() <5269710) {
					isDown = false;
				}
			}
			break;
			
			case 170:
			{
				if (file.length() <4372890) {
					isDown = false;
				}
			}
			break;
			
			case 180:
			{
				if (file.length() <4601310) {
					isDown = false;
				}
			}
			break;
			
			case 350:
			{
				if (file.length() <4437608) {
					isDown = false;
				}
			}
			break;
			
			case 360:
			{
				if (file.length() <4533584) {
					isDown = false;
				}
			}
			break;
			
			
			case 600:
			{
				if (file.length() <5392400) {
					isDown = false;
				}
			}
			break;
			case 700:
			{
				if (file.length() <3928100) {
					isDown = false;
				}
			}
			break;
			case 800:
			{
				if (file.length() <3738300) {
					isDown = false;
				}
			}
			break;
			
			case 900:
			{
				if (file.length() <5799100) {
					isDown = false;
				}
			}
			break;
			case 1000:
			{
				if (file.length() <4654800) {
					isDown = false;
				}
			}
			break;
			
			case 1100:
			{
				if (file.length() <6348000) {
					isDown = false;
				}
			}
			break;
			case 1200:
			{
				if (file.length() <5066500) {
					isDown = false;
				}
			}
			break;
			case 1300:
			{
				if (file.length() <5333990) {
					isDown = false;
				}
			}
			break;
			
			case 1400:
			{
				if (file.length() <7274460) {
					isDown = false;
				}
			}
			break;
			
			case 1500:
			{
				if (file.length() <3772570) {
					isDown = false;
				}
			}
			break;
			
			case 1600:
			{
				if (file.length() <6011930) {
					isDown = false;
				}
			}
			break;
			
			case 1700:
			{
				if (file.length() <5053650) {
					isDown = false;
				}
			}
			break;
			
			case 1800:
			{
				if (file.length() <6139685) {
					isDown = false;
				}
			}
			break;
			
			case 1900:
			{
				if (file.length() <5751972) {
					isDown = false;
				}
			}
			break;
			
			case 2000:
			{
				if (file.length() <4289608) {
					isDown = false;
				}
			}
			break;
			
			case 2100:
			{
				if (file.length() <6525769) {
					isDown = false;
				}
			}
			break;
			
			case 2200:
			{
				if (file.length() <3663896) {
					isDown = false;
				}
			}
			break;
			
			}
		}
		
		return isDown;
		
	}
}
