/*
 * Hosts the pinyin menu screen. onCreate makes the window portrait and full screen and loads the
 * layout, then init looks up the views, sends all their clicks to one shared listener and sizes
 * the paged grid. Tapping a menu item opens a lesson screen chosen by the item's id and passes the
 * item along in a bundle. The other buttons close the screen, return to the first page, open an
 * app list, share, show the score dialog built from saved play results, or show help text read
 * from an asset.
 */
package zsz.com.qmyuwen.pinyin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import zsz.com.qmyuwen.dao.PinYinDataItemDAO;
import zsz.com.qmyuwen.dao.PinYinPlayResultDAO;

public class PinYinActivity extends ShareMenuActivity {
	public static final String BannerPosID = "YOUR_BANNER_POS_ID";
	public static final String APPID = "YOUR_APP_ID";
	public static final Boolean key1=true;
	private ImageButton btnMore;
	private ImageButton btnScore;
	private ImageButton btnYuWenBack;
	Boolean mIsDown;
	private UpdateManager mUpdateManager;
	private TextView tvMore;
	private TextView tvScore;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because Android rejects window features that are
		// requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏

		// 定义全屏参数
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		// 获得当前窗体对象
		Window window = super.getWindow();
		// 设置当前窗体为全屏显示
		window.setFlags(flag, flag);

		// Loads the menu layout; init looks up its views, so this call has to come first.
		setContentView(R.layout.pinyin_activity_main);

		init();

		MenuActivity.RefreshHandler handler = new MenuActivity.RefreshHandler();

		handler.Sleep(100);
	}

	/**
	 * Each button and its text label get the same listener, so tapping either one does the same
	 * thing. The page count is the item count divided by 8 and rounded up: 8 items give 1 page, 9
	 * give 2, and 0 give 0.
	 */
	void init() {
		// 加载配置文件和常量
		Configure.init(this);

		tvInfo = (TextView) findViewById(R.id.tvInfo);

		progressBarWait = (ProgressBar) findViewById(R.id.progressBarWait);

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
		btnScore = (ImageButton) findViewById(R.id.btnScore);
		tvScore = (TextView) findViewById(R.id.tvScore);
		btnMore = (ImageButton) findViewById(R.id.btnMore);
		tvMore = (TextView) findViewById(R.id.tvMore);
		
		btnDown = (ImageButton) findViewById(R.id.btnDown);
		tvDown = (TextView) findViewById(R.id.tvDown);

		btnDown.setOnClickListener(listener);
		tvDown.setOnClickListener(listener);
		btnYuWenBack.setOnClickListener(listener);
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

		// 数据操作类
		dataItemDAO = new PinYinDataItemDAO(this);
		// 定义gridview为容器
		dragGridViews = new ArrayList<>();
		// Holds one item list per page; clickMenuItem reads it by page first and then by position.
		lstEveryPageDataItems = new ArrayList<>();

		scrollLayouts = (ScrollLayout) findViewById(R.id.scrollLayouts);

		tv_page = (TextView) findViewById(R.id.tv_page);
		tv_page.setText("1");

		param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// 设置按钮之间的间距
		if (Configure.screenWidth > 490) {
			// Wider screens get smaller margin ratios. At screenWidth 720 the right margin is
			// 720*65/320 = 146 and the left is 720*15/320 = 33, since integer division drops the
			// fraction.
			param.rightMargin = (Configure.screenWidth * 65) / 320;
			param.leftMargin = (Configure.screenWidth * 15) / 320;
		} else if (Configure.screenWidth > 330) {
			param.rightMargin = (Configure.screenWidth * 75) / 320;
			param.leftMargin = (Configure.screenWidth * 20) / 320;
		} else {
			param.rightMargin = (Configure.screenWidth * 80) / 320;
			param.leftMargin = (Configure.screenWidth * 25) / 320;
		}

		// 占用页面，每页8项
		Configure.countPages = (int) Math.ceil(dataItemDAO.size() / 8.0F);
	}

	/**
	 * The body is empty, so nothing extra happens here on this screen.
	 */
	@Override
	protected void afterRefreshHandler() {
	}

	// 按钮事件处理
	private View.OnClickListener listener = new View.OnClickListener() {
		// One field is shared by every case and kept between clicks; each branch that uses it
		// first replaces it with a new Intent.
		Intent intent = null;

		public void onClick(View v) {
			// Each button and its text label fall through to the same case.
			switch (v.getId()) {
			// 返回语文主界面
			case R.id.btnYuWenBack:
				finish();
				break;

			case R.id.btnDown:
			case R.id.tvDown:
				intent = new Intent();
							
				break;
			case R.id.btnMore:
			case R.id.tvMore:
				// Opens the app list screen and passes its title text under the selfTitle extra.
				intent = new Intent();
				intent.setClass(PinYinActivity.this,
						AppListActivity.class);
							intent.putExtra("selfTitle", "幼儿启蒙拼音初级");
							startActivity(intent);
				break;
			case R.id.btnExit:
			case R.id.tvExit:
				doExit();

				break;

			// Scrolls the paged menu back to its first screen.
			case R.id.btnHome:
			case R.id.tvHome:
				// 主界面
				scrollLayouts.setToScreen(0);
				break;

			case R.id.btnShare:
			case R.id.tvShare:
				// 分享
				showShareDialog();

				break;
			// A new dialog is built on every tap, so the totals reflect the latest saved results.
			case R.id.btnScore:
			case R.id.tvScore:
				// 智星
				Dialog dialog = CreateScoreDialog();
				dialog.show();

				break;
			case R.id.btnHelp:
			case R.id.tvHelp:
				// Loads the rule text from the pinyin_gamerule asset; if reading fails, the stack
				// trace is printed and no dialog appears.
				try {
					String msg = MsgBox.readFile(getAssets().open("pinyin_gamerule"));

					AlertDialog.Builder alertbBuilder = MsgBox.showAlert(
							R.string.prompt, msg, R.drawable.message,
							R.drawable.alert, PinYinActivity.this);
					AlertDialog alert = alertbBuilder.setPositiveButton(
							R.string.ok,
							new DialogInterface.OnClickListener() {
								// The handler is empty, so the button only closes the dialog,
								// which AlertDialog does by itself.
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).create(); // 创建AlertDialog对话框
					alert.show();
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				break;

			default:
				break;
			}
		}
	};
	private ImageButton btnDown;
	private TextView tvDown;

	@Override
	protected void clickMenuItem(int gridIndex, int position) {
		// gridIndex selects the page's item list and position selects the item within that page.
		BaseItem baseItem = lstEveryPageDataItems.get(gridIndex).get(position);
		Bundle bundle = new Bundle();
		// The item is passed under the com.zsz.baseitem key so that the opened screen receives it.
		bundle.putSerializable("com.zsz.baseitem", baseItem);
		Intent intentDetail = new Intent();

		int idValue = baseItem.getId();
		// Each id is a multiple of 100 and maps to one lesson screen.
		switch (idValue) {
		case 100:
			intentDetail.setClass(PinYinActivity.this,
					ShengMu1Activity.class);
			break;
		case 200:
			intentDetail.setClass(PinYinActivity.this,
					ShengMu2Activity.class);
			break;
		case 300:
			intentDetail.setClass(PinYinActivity.this,
					DanYunMuActivity.class);
			break;
		case 400:
			intentDetail.setClass(PinYinActivity.this, AoeActivity.class);
			break;
		case 500:
			intentDetail.setClass(PinYinActivity.this,
					DuoYunmu1Activity.class);
			break;
		case 600:
			intentDetail.setClass(PinYinActivity.this,
					DuoYunmu2Activity.class);
			break;
		case 700:
			intentDetail.setClass(PinYinActivity.this,
					Zhengti1Activity.class);
			break;
		case 800:
			intentDetail.setClass(PinYinActivity.this,
					Zhengti2Activity.class);
			break;
		}

		intentDetail.putExtras(bundle);
		startActivity(intentDetail);
	}

	// 显示智星
	private Dialog CreateScoreDialog() {
		// Reads the smile and pentagon totals from the play results, closes the DAO before
		// building the view, and adds the unit string after each count.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated with no parent because the builder attaches it as the dialog's content view.
		View textEntryView = inflater.inflate(R.layout.scoreinfo, null);

		PinYinPlayResultDAO playResultDao = new PinYinPlayResultDAO(this);
		int smileCount = playResultDao.getAllSmileCount();
		int pentagonCount = playResultDao.getAllPentagonCount();
		playResultDao.Close();
		String ge = this.getString(R.string.unit);

		TextView tvSmileCount = (TextView) textEntryView
				.findViewById(R.id.tvSmileCount);
		TextView tvPentagonCount = (TextView) textEntryView
				.findViewById(R.id.tvPentagonCount);
		tvSmileCount.setText(String.valueOf(smileCount) + ge);
		tvPentagonCount.setText(String.valueOf(pentagonCount) + ge);

		builder.setIcon(R.drawable.info);
		builder.setTitle(R.string.scoretitle);
		builder.setView(textEntryView);
		builder.setPositiveButton(getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
		return builder.create();
	}


	/**
	 * These lifecycle overrides only pass the call on to the superclass.
	 */
	public void onResume() {
		super.onResume();
	
	}
 public void onPause() {
	 super.onPause();
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
