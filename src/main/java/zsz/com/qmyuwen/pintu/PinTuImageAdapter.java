/*
 * Adapter for a gallery of drawable resource ids. setmImageIds replaces the array, and getView
 * creates a fresh ImageView for a single id.
 */
package zsz.com.qmyuwen.pintu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * 选图画廊的适配器：每个图片 id 一个 ImageView。
 */
public class PinTuImageAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Starts empty, so getCount is 0 until setmImageIds is called. The setter stores the caller's
	 * array itself, not a copy.
	 */
	private Integer[] mImageIds = new Integer[0];

	public PinTuImageAdapter(Context context) {
		this.mContext = context;
	}

	public void setmImageIds(Integer[] imageIds) {
		this.mImageIds = imageIds;
	}

	@Override
	public int getCount() {
		return mImageIds.length;
	}

	@Override
	public Object getItem(int position) {
		return mImageIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(mImageIds[position]);
		imageView.setAdjustViewBounds(true);
		return imageView;
	}
}
