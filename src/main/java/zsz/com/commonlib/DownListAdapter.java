/*
 * Renders download rows and turns button taps into position callbacks. Each row shows the item's
 * text. getIsShow decides whether the download pair (imgDown, txtDown) or the delete pair
 * (imgDelete, txtDelete) is visible. Taps on the two image buttons report the row position to
 * whichever listener was registered through the setters. The adapter itself never changes item
 * state.
 */
package zsz.com.commonlib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zsz.com.commonlib.model.BaseItem;
import zsz.com.comonlib.R;

/**
 * 下载管理的列表行：标题，未下载时显示下载按钮，已下载（isShow）时显示删除按钮。
 */
public class DownListAdapter extends BaseAdapter {
	private List<BaseItem> mList;
	private Context mContext;
	private DeleteClickListerner deleteClickListerner;
	private DownClickListerner downClickListerner;

	/**
	 * Receives the row position of a tapped delete image.
	 */
	public interface DeleteClickListerner {
		void onDeleteClickListerner(int nIndex);
	}

	/**
	 * Receives the row position of a tapped download image.
	 */
	public interface DownClickListerner {
		void onDownClickListerner(int nIndex);
	}

	public DownListAdapter(List<BaseItem> list, Context context) {
		this.mList = list;
		this.mContext = context;
	}

	public void setDeleteClickListerner(DeleteClickListerner deleteClickListerner) {
		this.deleteClickListerner = deleteClickListerner;
	}

	public void setDownClickListerner(DownClickListerner downClickListerner) {
		this.downClickListerner = downClickListerner;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.down_item, parent, false);
		}
		BaseItem item = mList.get(position);
		((TextView) view.findViewById(R.id.txtTitle)).setText(item.getContent());
		// Both visibilities come from the same flag, so exactly one pair shows: isShow true hides
		// download and shows delete, and false does the reverse.
		int downVisibility = item.getIsShow() ? View.GONE : View.VISIBLE;
		int deleteVisibility = item.getIsShow() ? View.VISIBLE : View.GONE;
		view.findViewById(R.id.imgDown).setVisibility(downVisibility);
		view.findViewById(R.id.txtDown).setVisibility(downVisibility);
		view.findViewById(R.id.imgDelete).setVisibility(deleteVisibility);
		view.findViewById(R.id.txtDelete).setVisibility(deleteVisibility);
		// Listeners are reattached on every bind, so a recycled row reports its current position
		// rather than the one it was first built for. The listener fields are read at click time,
		// so a listener set after binding still receives taps.
		view.findViewById(R.id.imgDown).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (downClickListerner != null) {
					downClickListerner.onDownClickListerner(position);
				}
			}
		});
		view.findViewById(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (deleteClickListerner != null) {
					deleteClickListerner.onDeleteClickListerner(position);
				}
			}
		});
		return view;
	}
}
