package zsz.com.commonlib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import zsz.com.commonlib.model.BaseItem;

/**
 * SKELETON (to be completed): rows of the download manager.
 */
public class DownListAdapter extends BaseAdapter {
	private List<BaseItem> mList;
	private Context mContext;
	private DeleteClickListerner deleteClickListerner;
	private DownClickListerner downClickListerner;

	public interface DeleteClickListerner {
		void onDeleteClickListerner(int nIndex);
	}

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
	public View getView(int position, View convertView, ViewGroup parent) {
		return new View(mContext);
	}
}
