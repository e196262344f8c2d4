/*
 * Fills the inherited mList with eight pinyin lesson entries, in order. Ids run from 100 to 800 in
 * steps of 100. Each entry carries an icon, a label and a visible flag, and nothing else is stored
 * per entry.
 */
package zsz.com.qmyuwen.dao;

import android.content.Context;

import java.util.ArrayList;

import zsz.com.commonlib.dao.BaseDAO;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;

public class PinYinDataItemDAO extends BaseDAO
{
	public PinYinDataItemDAO(Context context)
	{
		// Assigns a new list, so each instance starts with exactly these eight entries in this
		// order.
		mList = new ArrayList<BaseItem>();

        // Unlike the picture items, these entries get no picture or voice resource, only an icon.
        BaseItem item = new BaseItem();
        item.setId(100);
        item.setIconId(R.drawable.pinyin_list01);
		item.setContent("声母(上)11");
		item.setIsShow(true);
		mList.add(item);

        item = new BaseItem();
        item.setId(200);
        item.setIconId(R.drawable.pinyin_list02);
        item.setContent("声母(下)12");
        item.setIsShow(true);
        mList.add(item);

        item = new BaseItem();
        item.setId(300);
        item.setIconId(R.drawable.pinyin_list03);
        item.setContent("单韵母6");
        item.setIsShow(true);
        mList.add(item);

        item = new BaseItem();
        item.setId(400);
        item.setIconId(R.drawable.pinyin_list04);
        item.setContent("初识声调");
        item.setIsShow(true);
        mList.add(item);

        item = new BaseItem();
        item.setId(500);
        item.setIconId(R.drawable.pinyin_list05);
        item.setContent("多韵母(上)");
        item.setIsShow(true);
        mList.add(item);

        item = new BaseItem();
        item.setId(600);
        item.setIconId(R.drawable.pinyin_list06);
        item.setContent("多韵母(下)");
        item.setIsShow(true);
        mList.add(item);

        item = new BaseItem();
        item.setId(700);
        item.setIconId(R.drawable.pinyin_list07);
        item.setContent("整体认读(上)");
        item.setIsShow(true);
        mList.add(item);

        item = new BaseItem();
        item.setId(800);
        item.setIconId(R.drawable.pinyin_list08);
        item.setContent("整体认读(下)");
        item.setIsShow(true);
        mList.add(item);
	}
}
