/*
 * Lists the app's audio/video items from TangShiDataItemDAO and marks each one as downloaded or
 * not by checking its file under the external "download/yuwen.tangshi/" folder. onCreate loads the
 * list, sets every item's flag through isDownReady, and then wires up DownListAdapter's delete and
 * download callbacks. Each callback changes the file on disk, runs isDownReady again for that one
 * item, and calls notifyDataSetChanged so the row redraws. mDownlist, downFilePath and adapter are
 * shared between onCreate and these callbacks, so the callbacks depend on onCreate having set them
 * first.
 */
package zsz.com.qmyuwen.tangshi;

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
import java.util.List;

import zsz.com.commonlib.DownListAdapter;
import zsz.com.commonlib.dao.DownFileItem;
import zsz.com.commonlib.dao.DownFiles;
import zsz.com.commonlib.dao.FileDownLoad;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.common.LogUtil;
import zsz.com.qmyuwen.dao.TangShiDataItemDAO;

public class TangShiDownListActivity extends Activity {
	private ImageButton btnBack;
	private ListView appList;
	private TextView txtTitle;
	
	/**
	 * Items returned by the DAO. The adapter is built on this same list, so the rows change only
	 * when setIsShow is called on an element and then notifyDataSetChanged.
	 */
	List<BaseItem> mDownlist;
	DownListAdapter adapter;
	TangShiDataItemDAO dataItemDAO ;
	/**
	 * Root folder ending in "/download/". Delete, download and isDownReady each append the
	 * "yuwen.tangshi/" subfolder themselves.
	 */
	String downFilePath;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置窗口特性 去掉标题
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 设置屏幕方向
																					// 不可旋转
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏
		setContentView(R.layout.down_list);
		// Runs before the status loop below, which reads file sizes on external storage.
		LogUtil.checkPermissionREAD_EXTERNAL_STORAGE(this);
		downFilePath = Environment.getExternalStorageDirectory()	+"/download/";

		appList = (ListView) findViewById(R.id.appList);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		
		dataItemDAO = new TangShiDataItemDAO(this);
		mDownlist = dataItemDAO.getDownDataItems();
		// Counts every item from the DAO, whether downloaded or not. For example, 3 items gives
		// "下载管理:3个【音/视频】".
		txtTitle.setText("下载管理:" + String.valueOf(mDownlist.size())+ "个【音/视频】");
		// Each flag is set before the adapter is created, so the first draw already matches the
		// files on disk.
		for (int index = 0; index < mDownlist.size(); index++) {
			Boolean isDown = isDownReady(downFilePath, mDownlist.get(index));
			mDownlist.get(index).setIsShow(isDown);
		}
		adapter = new DownListAdapter(mDownlist, this);
		adapter.setDeleteClickListerner(new DownListAdapter.DeleteClickListerner() {
			
			@Override
			public void onDeleteClickListerner(final int nIndex) {
				// The dialog button runs later, so the index is kept and the item is looked up
				// again in mDownlist only when "删除" is pressed.
				final int clickIndex = nIndex;
			AlertDialog.Builder builder = new AlertDialog.Builder(TangShiDownListActivity.this);
				builder.setTitle("删除提示");

				builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,	int which) {
								BaseItem aBaseItem = mDownlist.get(clickIndex);
								// This path must match the one isDownReady builds (downFilePath +
								// "yuwen.tangshi/" + file name), or the delete and the status
								// check would look at different files.
								String aFileName = downFilePath + "yuwen.tangshi/" + aBaseItem.getPicFilename();
								
								DownFiles.deleteFile(aFileName);
								// The file is checked again rather than the flag being set to
								// false, so the flag follows what is actually left on disk after
								// the delete.
								Boolean isDown = isDownReady(downFilePath, aBaseItem);
								aBaseItem.setIsShow(isDown);
								adapter.notifyDataSetChanged();
							}
						});
				
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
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
				final BaseItem aBaseItem = mDownlist.get(nIndex);
				

				
				DownFileItem aDownFileItem =new DownFileItem();
				aDownFileItem.setDownTitle("《"+aBaseItem.getContent()+"》下载");
				aDownFileItem.setDownFileName(aBaseItem.getPicFilename());

				aDownFileItem.setDownMsg("下载后，播放更流畅。");
				// The save folder and the URL both end in the item's file name, so the downloaded
				// file lands exactly where isDownReady looks for it.
				aDownFileItem.setDownPath(downFilePath +"yuwen.tangshi/");
				aDownFileItem.setDownUrl(FileDownLoad.PLAYURL +"/find/yuwen/tangshi/"+ aBaseItem.getPicFilename());

				FileDownLoad aFileDownLoad = new FileDownLoad(TangShiDownListActivity.this);
				aFileDownLoad.downLoad(aDownFileItem);
				// When the download finishes, only the clicked item is checked again. A file that
				// is still shorter than its size threshold keeps showing as not downloaded.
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
		// The adapter is attached only after both of its listeners are set.
		appList.setAdapter(adapter);

		btnBack = (ImageButton) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});


	}
	


	/**
	 * Returns true only when the item's file exists under strDownPath + "yuwen.tangshi/" and, for
	 * ids listed in the switch, its length is at least that id's threshold. For example, id 11
	 * with a 900000-byte file passes because 900000 >= 863657, while a 500000-byte file returns
	 * false. As a static method it uses the passed path, not the downFilePath field.
	 */
	public static Boolean isDownReady(String strDownPath,BaseItem aBaseItem){
		Boolean isDown = true;
			File aFile = new File(strDownPath + "yuwen.tangshi/", aBaseItem.getPicFilename());
			if (!aFile.exists()) {
				isDown = false;
			}else{
				// a file smaller than the expected size for its item is treated as an incomplete download
				switch (aBaseItem.getId()) {
				case 10:
					if(aFile.length()<1736900){isDown = false;}
					break;
				case 11:
					if(aFile.length()<863657){isDown = false;}
					break;
				case 20:
					if(aFile.length()<1839450){isDown = false;}
					break;
				case 21:
					if(aFile.length()<1059262){isDown = false;}
					break;
				case 30:
					if(aFile.length()<1722090){isDown = false;}
					break;
				case 31:
					if(aFile.length()<785080){isDown = false;}
					break;
				case 40:
					if(aFile.length()<1651690){isDown = false;}
					break;
				case 41:
					if(aFile.length()<1053410){isDown = false;}
					break;
				case 50:
					if(aFile.length()<1633997){isDown = false;}
					break;
				case 51:
					if(aFile.length()<1030840){isDown = false;}
					break;
				case 60:
					if(aFile.length()<1561583){isDown = false;}
					break;
				case 61:
					if(aFile.length()<765854){isDown = false;}
					break;
				case 70:
					if(aFile.length()<1993186){isDown = false;}
					break;
				case 71:
					if(aFile.length()<726566){isDown = false;}
					break;
				case 80:
					if(aFile.length()<1815211){isDown = false;}
					break;
				case 81:
					if(aFile.length()<759167){isDown = false;}
					break;
				case 90:
					if(aFile.length()<1799068){isDown = false;}
					break;
				case 91:
					if(aFile.length()<969818){isDown = false;}
					break;
				case 100:
					if(aFile.length()<1818006){isDown = false;}
					break;
				case 101:
					if(aFile.length()<1677841){isDown = false;}
					break;
				case 110:
					if(aFile.length()<1425583){isDown = false;}
					break;
				case 120:
					if(aFile.length()<1963677){isDown = false;}
					break;
				case 121:
					if(aFile.length()<1218922){isDown = false;}
					break;
				case 130:
					if(aFile.length()<1970677){isDown = false;}
					break;
				case 131:
					if(aFile.length()<1107745){isDown = false;}
					break;
				case 140:
					if(aFile.length()<1853309){isDown = false;}
					break;
				case 141:
					if(aFile.length()<1048395){isDown = false;}
					break;
				case 150:
					if(aFile.length()<841811){isDown = false;}
					break;
				case 160:
					if(aFile.length()<1134784){isDown = false;}
					break;
				case 170:
					if(aFile.length()<1172729){isDown = false;}
					break;
				case 180:
					if(aFile.length()<1269465){isDown = false;}
					break;
				case 181:
					if(aFile.length()<1253195){isDown = false;}
					break;
				case 260:
					if(aFile.length()<2268955){isDown = false;}
					break;
				case 290:
					if(aFile.length()<2560734){isDown = false;}
					break;
				case 310:
					if(aFile.length()<3818206){isDown = false;}
					break;
				case 320:
					if(aFile.length()<3844346){isDown = false;}
					break;
				case 330:
					if(aFile.length()<1326672){isDown = false;}
					break;
				case 340:
					if(aFile.length()<2569959){isDown = false;}
					break;
				case 350:
					if(aFile.length()<1603833){isDown = false;}
					break;
				case 360:
					if(aFile.length()<1722785){isDown = false;}
					break;
				case 370:
					if(aFile.length()<5679565){isDown = false;}
					break;
				case 380:
					if(aFile.length()<1961059){isDown = false;}
					break;
				case 390:
					if(aFile.length()<3438792){isDown = false;}
					break;
				case 400:
					if(aFile.length()<2433014){isDown = false;}
					break;
				case 410:
					if(aFile.length()<3351864){isDown = false;}
					break;
				case 420:
					if(aFile.length()<3328933){isDown = false;}
					break;
				case 430:
					if(aFile.length()<3274890){isDown = false;}
					break;
				case 440:
					if(aFile.length()<3214854){isDown = false;}
					break;
				case 450:
					if(aFile.length()<2718307){isDown = false;}
					break;
				case 460:
					if(aFile.length()<2538420){isDown = false;}
					break;
				case 470:
					if(aFile.length()<3390431){isDown = false;}
					break;
				case 480:
					if(aFile.length()<3218768){isDown = false;}
					break;
				case 490:
					if(aFile.length()<3744324){isDown = false;}
					break;
				case 500:
					if(aFile.length()<2329899){isDown = false;}
					break;
				case 510:
					if(aFile.length()<2161349){isDown = false;}
					break;
				// Ids with no case here, such as 190, skip the size check, so any existing file
				// counts as downloaded.
				default:
					break;
				
				}
			}
		return isDown;
		
	}
	/**
	 * Only calls the superclass. The list is not checked again on resume, so files changed
	 * elsewhere keep their old state until the activity is created again.
	 */
	@Override
	protected  void onResume() {
		super.onResume();
	}


	@Override
	protected void onPause() {
		super.onPause();			
	}



	


}
