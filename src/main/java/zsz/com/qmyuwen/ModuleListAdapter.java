/*
 * Backs a ListView with a list of ModuleItem objects. Each row uses the app_more layout, which is
 * inflated only when the list has no recycled view to offer, and gets the item's logo, title,
 * description and contact text.
 */
package zsz.com.qmyuwen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsz.com.qmyuwen.model.ModuleItem;

/**
 * 模块列表的每一行：图标、标题和说明。
 */
public class ModuleListAdapter extends BaseAdapter {
	private List<ModuleItem> moduleItems;
	private Context context;

	public ModuleListAdapter(List<ModuleItem> moduleItems, Context context) {
		this.moduleItems = moduleItems;
		this.context = context;
	}

	@Override
	public int getCount() {
		return moduleItems.size();
	}

	@Override
	public Object getItem(int position) {
		return moduleItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so an id names a slot in the list rather than a
		// particular module.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// attachToRoot is false because the ListView adds the row itself. A recycled
			// convertView skips this step and is simply refilled below.
			view = LayoutInflater.from(context).inflate(R.layout.app_more, parent, false);
		}
		ModuleItem item = moduleItems.get(position);
		((ImageView) view.findViewById(R.id.imgLogo)).setImageResource(item.getModuleLogoID());
		((TextView) view.findViewById(R.id.txtTitle)).setText(item.getModuleTitle());
		((TextView) view.findViewById(R.id.txtDesc)).setText(item.getModuleDesc());
		((TextView) view.findViewById(R.id.txtContact)).setText(item.getModuleContact());
		return view;
	}
}
