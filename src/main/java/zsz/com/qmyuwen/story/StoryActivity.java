/*
 * Shows the story grid and starts playback of a chosen story. onCreate sets up the window, then
 * init binds the layout into inherited fields, builds the story DAO, sizes the page margins and
 * counts the pages. A grid tap checks whether the story's file is already on external storage. If
 * it is not there and there is no network, a warning is shown. Otherwise the item and the mIsDown
 * result go to StoryVideoPlayActivity. All toolbar buttons and labels share one click listener
 * that dispatches by view id.
 */
package zsz.com.qmyuwen.story;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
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
import zsz.com.qmyuwen.dao.StoryDataItemDAO;

public class StoryActivity extends ShareMenuActivity {
	public static final String key1 = "YOUR_APP_KEY";
	private ImageButton btnDown;
	private TextView tvDown;
	private ImageButton btnYuWenBack;
	private TextView tvMore;
	private ImageButton btnMore;
	private UpdateManager mUpdateManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call has
		// to stay ahead of it.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//锁定竖屏
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
		setContentView(R.layout.story_activity_main);
		init();

		new RefreshHandler().Sleep(100);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Overrides the base-class hook, so the UpdateManager is created here rather than directly in
	 * onCreate.
	 */
	@Override
	protected void afterRefreshHandler() {
		mUpdateManager = new UpdateManager(this);
	}
	
	@Override
	protected void clickMenuItem( int gridIndex,  int position)
	{
		// lstEveryPageDataItems is a list of pages, so gridIndex picks the page and position picks
		// the item within it.
		BaseItem baseItem = lstEveryPageDataItems.get(gridIndex).get(position);
		
		Bundle bundle = new Bundle();
		bundle.putSerializable("com.zsz.baseitem", baseItem);
		
		// The base path must end with a slash, because isDownReady appends "yuwen.story/" to it
		// directly.
		mIsDown = StoryDownListActivity.isDownReady(Environment.getExternalStorageDirectory() + "/download/", baseItem);
		
		// Only the case of no local file and no network is blocked; an already downloaded story
		// still opens offline. The OK button has no action of its own.
		if(!mIsDown && !UpdateManager.CheckNetWork(this))
		{
			String msg = "请检查上网是否正常？";
			AlertDialog.Builder builder = MsgBox.showAlert(R.string.opinfo,
					msg, R.drawable.info, this);
			builder.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface arg0,
								int arg1) {
						}
					}).create().show();	
		}
		else
		{
			Intent intentDetail = new Intent();
			intentDetail.setClass(this, StoryVideoPlayActivity.class);
			intentDetail.putExtras(bundle);
			// The player reads "isdown" to choose between the local file and the stream URL.
			intentDetail.putExtra("isdown",mIsDown);
			this.startActivity(intentDetail);
		}

	}

	

	/**
	 * Must run after setContentView, since every findViewById here relies on the inflated story
	 * layout.
	 */
	void init() {
		Configure.init(this);
		
		tvInfo = (TextView) findViewById(R.id.tvInfo);
		progressBarWait = (ProgressBar) findViewById(R.id.progressBarWait);
		relateRight = (RelativeLayout) findViewById(R.id.relateRight);
		btnYuWenBack = (ImageButton) findViewById(R.id.btnYuWenBack);
		btnHome = (ImageButton) findViewById(R.id.btnHome);
		btnHelp = (ImageButton) findViewById(R.id.btnHelp);
		btnExit = (ImageButton) findViewById(R.id.btnExit);
		btnShare = (ImageButton) findViewById(R.id.btnShare);
		tvHelp = (TextView) findViewById(R.id.tvHelp);
		tvExit = (TextView) findViewById(R.id.tvExit);
		tvShare = (TextView) findViewById(R.id.tvShare);
		tvHome = (TextView) findViewById(R.id.tvHome);
		btnMore = (ImageButton) findViewById(R.id.btnMore);
		tvMore = (TextView) findViewById(R.id.tvMore);
		btnDown = (ImageButton) findViewById(R.id.btnDown);
		tvDown = (TextView) findViewById(R.id.tvDown);
		
		// Each button and its text label register the same listener, so tapping either one does
		// the same thing.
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

		dataItemDAO = new StoryDataItemDAO(this);
	
		dragGridViews = new ArrayList<>();
		lstEveryPageDataItems = new ArrayList<>();
		scrollLayouts = (ScrollLayout) findViewById(R.id.scrollLayouts);
		

		tv_page = (TextView) findViewById(R.id.tv_page);
		tv_page.setText("1");

		// Margins scale with screen width in 320ths, using one of three tiers. Width 480 falls in
		// the middle tier: right = 480*75/320 = 112 (112.5 truncated) and left = 480*20/320 = 30.
		// Multiplying before dividing keeps the ratio from truncating to zero.
		param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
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
		
		// Pages hold 8 items each, and dividing by a float keeps the partial last page. For
		// example, 30 items gives 3.75, which rounds up to 4 pages; an empty DAO gives 0.
		Configure.countPages =(int) Math.ceil(dataItemDAO.size() / 8.0f);

	}

	private View.OnClickListener listener = new View.OnClickListener() 
	{
		// One Intent field is reused, and each case that launches an activity first replaces it
		// with a new Intent.
		Intent intent;

		@Override
		public void onClick(View v) 
		{
			switch (v.getId()) 
			{
			case R.id.btnYuWenBack:
				finish();
				break;
			case R.id.btnDown:
			case R.id.tvDown:
				intent = new Intent();
				intent.setClass(StoryActivity.this,StoryDownListActivity.class);
				startActivity(intent);
				break;
			case R.id.btnMore:
			case R.id.tvMore:
				intent = new Intent();
				intent.setClass(StoryActivity.this, AppListActivity.class);
				intent.putExtra("selfTitle", "幼儿睡前故事");
				startActivity(intent);
				break;

			case R.id.btnHome:
			case R.id.tvHome:
				// Home jumps the scroll layout back to the first page.
				scrollLayouts.setToScreen(0);
				
				break;

			case R.id.btnHelp:
			case R.id.tvHelp:
				try {
					// The help text comes from the "story_gamerule" asset. If reading it fails,
					// the exception is only printed and no dialog appears.
					String msg = MsgBox.readFile(getAssets().open("story_gamerule"));
					AlertDialog.Builder builder = MsgBox.showAlert(
							R.string.prompt, msg, R.drawable.message,
							R.drawable.alert, StoryActivity.this);
					builder.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
								}
							}).create().show();	

				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			case R.id.btnExit:
			case R.id.tvExit:
				doExit();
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
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Set on every grid tap from isDownReady before it is read, so it is never null when unboxed
	 * in clickMenuItem.
	 */
	Boolean mIsDown;
	@Override
	protected void onResume() {

		super.onResume();
		
	}
	
	@Override
	protected void onPause() {

		super.onPause();
	}

	
}
