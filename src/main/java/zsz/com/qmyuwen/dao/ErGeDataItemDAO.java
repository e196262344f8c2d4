/*
 * Fills the mList inherited from BaseDAO with five fixed BaseItem entries, with ids 100 to 500 in
 * steps of 100.
 */
package zsz.com.qmyuwen.dao;

import android.content.Context;

import java.util.ArrayList;

import zsz.com.commonlib.dao.BaseDAO;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;

public class ErGeDataItemDAO extends BaseDAO {

    public ErGeDataItemDAO(Context context) {
        // Assigning a new list here means each instance starts from exactly these five entries.
        mList = new ArrayList<BaseItem>();
        BaseItem aItem = new BaseItem();
        aItem.setId(100);
        aItem.setIconId(R.drawable.erge_list);
        // All five entries share the erge_list icon and have both the show and lock flags set to
        // true. They differ only in id, label and file name.
        aItem.setContent("拼音儿歌");
        aItem.setPicFilename("pinyin3.pgd");
        aItem.setIsShow(true);
        aItem.setIsLock(true);
        mList.add(aItem);

        BaseItem aItem2 = new BaseItem();
        aItem2.setId(200);
        aItem2.setIconId(R.drawable.erge_list);
        aItem2.setContent("拼音视频1");
        aItem2.setPicFilename("pinyin1.pgd");
        aItem2.setIsShow(true);
        aItem2.setIsLock(true);
        mList.add(aItem2);

        BaseItem aItem3 = new BaseItem();
        aItem3.setId(300);
        aItem3.setIconId(R.drawable.erge_list);
        aItem3.setContent("学习颜色");
        aItem3.setPicFilename("pinyin2.pgd");
        aItem3.setIsShow(true);
        aItem3.setIsLock(true);
        mList.add(aItem3);

        BaseItem aItem4 = new BaseItem();
        aItem4.setId(400);
        aItem4.setIconId(R.drawable.erge_list);
        aItem4.setContent("单韵母声母");
        // From this entry on, the file name ends in .mp3 rather than .pgd. The two flag setters
        // are called in the other order, which does not change the result.
        aItem4.setPicFilename("zmg1.mp3");
        aItem4.setIsLock(true);
        aItem4.setIsShow(true);
        mList.add(aItem4);

        BaseItem aItem5 = new BaseItem();
        aItem5.setId(500);
        aItem5.setIconId(R.drawable.erge_list);
        aItem5.setContent("多韵母儿歌");
        aItem5.setPicFilename("zmg2.mp3");
        aItem5.setIsLock(true);
        aItem5.setIsShow(true);
        mList.add(aItem5);
    }
}
