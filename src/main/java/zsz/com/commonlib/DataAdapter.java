/*
 * Feeds a list of BaseItem to a grid, showing each item's icon resource and text in a dataitem
 * cell; an item's id is simply its position.
 */
package zsz.com.commonlib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsz.com.commonlib.model.BaseItem;
import zsz.com.comonlib.R;

/**
 * 菜单网格的单元：图标和文字。
 */
public class DataAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The caller's list is stored by reference, so later changes to it show after the adapter is
	 * refreshed.
	 */
	private List<BaseItem> lstDataItem;

	public DataAdapter(Context context, List<BaseItem> lstDataItem) {
		this.context = context;
		this.lstDataItem = lstDataItem;
	}

	@Override
	public int getCount() {
		return lstDataItem.size();
	}

	@Override
	public Object getItem(int position) {
		return lstDataItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled cell is reused when the grid hands one back, and a new one is inflated only
		// when none exists. Both fields are set on every bind, so a reused cell never shows stale
		// data.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.dataitem, parent, false);
		}
		BaseItem item = lstDataItem.get(position);
		((ImageView) view.findViewById(R.id.imgPic)).setImageResource(item.getIconId());
		((TextView) view.findViewById(R.id.txtData)).setText(item.getContent());
		return view;
	}
}
