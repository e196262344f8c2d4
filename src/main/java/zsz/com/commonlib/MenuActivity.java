/*
 * Base activity for paged icon menus. When a RefreshHandler message arrives, initData slices the
 * DAO's items into pages of PAGE_SIZE and builds one DragGrid per page inside scrollLayouts. It
 * then jumps to page 0, and each page change updates tv_page. Grid taps arrive in clickMenuItem
 * with the page and the in-page position, and afterRefreshHandler runs once the pages exist.
 * dataItemDAO, scrollLayouts, tv_page, param, progressBarWait and both lists must be set before
 * the refresh fires, since they are used without null checks.
 */
package zsz.com.commonlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zsz.com.commonlib.dao.BaseDAO;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.commonlib.util.Configure;
import zsz.com.commonlib.util.DragGrid;
import zsz.com.commonlib.util.ScrollLayout;
import zsz.com.comonlib.R;

/**
 * 模块菜单的基类：数据项按每页8个分页显示在 ScrollLayout 中，子类绑定界面并处理点击。
 */
public class MenuActivity extends Activity {
	/**
	 * With the 4 columns set in addDragGridView, this gives two rows per page.
	 */
	public static final int PAGE_SIZE = 8;

	protected TextView tvInfo;
	protected ProgressBar progressBarWait;
	protected RelativeLayout relateRight;
	protected ImageButton btnHome, btnHelp, btnExit, btnShare;
	protected TextView tvHome, tvHelp, tvExit, tvShare;
	protected BaseDAO dataItemDAO;
	protected List<DragGrid> dragGridViews;
	protected List<List<BaseItem>> lstEveryPageDataItems;
	protected ScrollLayout scrollLayouts;
	protected TextView tv_page;
	protected LinearLayout.LayoutParams param;
	protected LinearLayout linear;
	protected DragGrid dragGridView;

	/**
	 * 等待片刻后生成各页，隐藏等待条，再调用 afterRefreshHandler。
	 */
	public class RefreshHandler extends Handler {
		public RefreshHandler() {
			// Bound to the main looper, so handleMessage touches views on the UI thread whichever
			// thread creates the handler.
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			initData(0, Configure.countPages);
			progressBarWait.setVisibility(View.GONE);
			afterRefreshHandler();
		}

		/**
		 * Pending message 0 is removed first, so repeated calls restart the delay and only the
		 * last one triggers a rebuild.
		 */
		public void Sleep(long delayMillis) {
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	}

	// 显示[snIndex, enIndex)页
	public void initData(int snIndex, int enIndex) {
		scrollLayouts.deleteAllView();
		// The end page is clamped to Configure.countPages, so pages past it are never built even
		// if the DAO holds more items.
		if (enIndex > Configure.countPages) {
			enIndex = Configure.countPages;
		}
		for (int k = snIndex; k < enIndex; k++) {
			List<BaseItem> pageItems = new ArrayList<BaseItem>();
			// The last page may be partial: with 19 items, page 2 covers indices 16 to 18 (the
			// minimum of 24 and 19), giving 3 icons. A page past the data gets an empty list.
			for (int i = k * PAGE_SIZE; i < Math.min((k + 1) * PAGE_SIZE, dataItemDAO.size()); i++) {
				pageItems.add(dataItemDAO.getDataItems().get(i));
			}
			lstEveryPageDataItems.add(pageItems);
		}
		for (int i = snIndex; i < enIndex; i++) {
			scrollLayouts.addView(addDragGridView(i));
		}
		// The listener is set before setToScreen(0), so the page label reads 1 right after the
		// rebuild.
		scrollLayouts.setPageListener(new ScrollLayout.PageListener() {
			@Override
			public void page(int page) {
				setCurPage(page);
			}
		});
		scrollLayouts.setToScreen(0);
	}

	// 一页：2行4列的图标网格
	public LinearLayout addDragGridView(int page) {
		// Copied to a final local so the click listener captures this page's number.
		final int curPage = page;
		linear = new LinearLayout(this);
		dragGridView = new DragGrid(this);
		dragGridView.setAdapter(new DataAdapter(this, lstEveryPageDataItems.get(page)));
		dragGridView.setNumColumns(4);
		dragGridView.setVerticalScrollBarEnabled(false);
		dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clickMenuItem(curPage, position);
			}
		});
		dragGridViews.add(dragGridView);
		// The linear and dragGridView fields are overwritten on each call and end up holding the
		// last page built; dragGridViews keeps every grid.
		linear.addView(dragGridView, param);
		return linear;
	}

	// 页码从1开始显示
	protected void setCurPage(int page) {
		tv_page.setText(String.valueOf(page + 1));
	}

	/**
	 * Hook for subclasses. position is counted within the page, so the overall item index is page
	 * * PAGE_SIZE + position; for example, page 1 and position 3 give 11.
	 */
	protected void clickMenuItem(int page, int position) {
	}

	protected void afterRefreshHandler() {
	}

	// 确认后退出
	protected void doExit() {
		// Uses the MsgBox overload that adds an image view to the dialog.
		AlertDialog.Builder builder = MsgBox.showAlert(R.string.exit_title,
				getResources().getString(R.string.exit_msg), R.drawable.exit, R.drawable.alert, this);
		builder.setNegativeButton(R.string.cancel_btn, null)
				.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).create().show();
	}
}
