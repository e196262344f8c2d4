/*
 * Feeds one page's items to a grid. Each cell, from the shizi_dataitem layout, shows the item's
 * icon and content text, and its position serves as the id. New cells are inflated and sized from
 * the screen height; recycled cells only get their image and text replaced.
 */
package zsz.com.qmyuwen.shizi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsz.com.commonlib.util.Configure;
import zsz.com.qmyuwen.R;

/**
 * 包含图片和文字的数据适配器
 *
 */
public class ShiZiDataAdapter extends BaseAdapter {
    private Context context;// 运行上下文

    private List<ShiZiDataItem> lstDataItem;// 数据集合
    private ImageView imgPic;
    private TextView txtData;
    public ShiZiDataAdapter(Context mContext, List<ShiZiDataItem> lstDataItem) {
        this.context = mContext;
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

    /**
     * The image and text share one LayoutParams object, so both get height screenHeight*100/480,
     * for example 166 px on an 800 px tall screen. For a recycled view the children are found
     * again by id, because imgPic and txtData point only at the last inflated cell.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {

            view = LayoutInflater.from(context).inflate(R.layout.shizi_dataitem, null);

            imgPic = (ImageView) view.findViewById(R.id.imgPic);
            txtData = (TextView) view.findViewById(R.id.txtData);
            ViewGroup.LayoutParams params=imgPic.getLayoutParams();
            params.height=Configure.screenHeight*100/480;
            imgPic.setLayoutParams(params);
            txtData.setLayoutParams(params);

            imgPic.setImageResource(lstDataItem.get(position).getIconId());
            if (lstDataItem.get(position)!= null) {
                txtData.setText(lstDataItem.get(position).getContent());
            }
        } else {
            view = convertView;
            ((ImageView) view.findViewById(R.id.imgPic)).setImageResource(lstDataItem.get(position).getIconId());
            ((TextView) view.findViewById(R.id.txtData)).setText(lstDataItem.get(position).getContent());
        }
        return view;
    }

}
