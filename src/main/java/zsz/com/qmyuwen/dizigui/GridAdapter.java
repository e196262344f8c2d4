/*
 * Renders each BaseItem's content as a title cell for a two-column grid, inflating itemgridview
 * for every position. Even positions are left-aligned black text, odd positions are blue and bold,
 * and the first two positions are centered with larger text. Each cell's height comes from the
 * measured text; an odd cell reuses the height that the even cell before it stored in nHeight.
 */
package zsz.com.qmyuwen.dizigui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import zsz.com.commonlib.model.BaseItem;
import zsz.com.commonlib.util.Configure;
import zsz.com.qmyuwen.R;

public class GridAdapter extends BaseAdapter {
    Context context;                                //定义一个上下文引用
    List<BaseItem> lstData;
    LinearLayout layoutGridView;                    //定义布局文件中的变量
    TextView txtTitle;                              //第二个变量
    /**
     * Kept across getView calls: an even position stores its height here and the following odd
     * position reuses it. Both cells of a row match only when the even position is rendered first.
     */
    int nHeight;                                    //高度
    public GridAdapter(Context context, List<BaseItem> lstdata){//构造函数
        this.context = context;
        this.lstData = lstdata;
    }
    public int getCount() {                         //求数组长度
        return lstData.size();
    }
    public Object getItem(int position) {
        return lstData.get(position);
    }
    public long getItemId(int position) {
        return position;
    }
    /**
     * Builds a new view from itemgridview on every call and sizes it through its layout params.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rough pixel width of one column, half the screen minus 12; a 480 screen gives 228.
        int nline = Configure.screenWidth/2 - 12;
        View view=LayoutInflater.from(context).inflate(R.layout.itemgridview, null);//加载itemgridview
        layoutGridView = (LinearLayout) view.findViewById(R.id.layoutGridView); //绑定第一个变量
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)layoutGridView.getLayoutParams();
        float onePosUnit = context.getResources().getDimension(R.dimen.position_size_unit);
        float oneFontUnit =context.getResources().getDimension(R.dimen.position_size_unit);
        String strValue = lstData.get(position).getContent();
        /*标题*/
        txtTitle = (TextView)view.findViewById(R.id.txtTitle);/*绑定第二个变量*/
        txtTitle.setText(strValue);/*放入文本*/
        txtTitle.setBackgroundColor(Color.WHITE);
        txtTitle.setTextColor(Color.BLACK);
        /*对文本之间分隔设置*/
        int posValue = position % 2;
        if (posValue == 0)
            txtTitle.setGravity(Gravity.LEFT);
        else {
            txtTitle.setTextColor(Color.rgb(79, 89, 180));
            txtTitle.getPaint().setFakeBoldText(true);
        }

        /*对宽度,高度进行微调*/
        Rect bounds = new Rect();
        Paint textPaint = txtTitle.getPaint();
        // Bounds are measured with the paint as it is now, before the first two positions change
        // the text size below.
        textPaint.getTextBounds(strValue, 0, strValue.length(), bounds);
        int height = bounds.height();
        int width = bounds.width();

        // First row: the height is twice the text height times position_size_unit, so text 20 px
        // high with a unit of 1.5 gives 60.
        if (position == 0 || position == 1 ){
            txtTitle.setGravity(Gravity.CENTER);
            if (posValue == 0)
                nHeight = (int)(height * 2 * onePosUnit);
            lp.height = nHeight;


            txtTitle.setTextSize(10.0f * oneFontUnit);
        }
        else {
            // Other rows: the text height times the estimated wrapped line count plus 3. Text 500
            // px wide and 20 px high with nline 228 gives 20 * (500/228 + 3) = 20 * 5 = 100.
            if (posValue == 0)
                nHeight = height * (width / nline + 3);
            lp.height = nHeight;
        }
        return view;
    }
}
