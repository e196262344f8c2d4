/*
 * Builds a fixed, in-memory list of eight BaseItem entries in a set order and hands it out as is.
 */
package zsz.com.qmyuwen.dao;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;

public class DiZiGuiDataItemDAO {

    /**
     * The list is filled once in the constructor. getDataItems returns this same instance, so a
     * change made by one caller is seen by every later call.
     */
    private List<BaseItem> mList;

    /**
     * Ids rise by 100 per entry, from 100 to 800. Entry N uses drawable dizigui_listN, file lN.pgd
     * and prompt oN.pgd; for example, the fourth entry gets id 400, dizigui_list4, l4.pgd and
     * o4.pgd. Only the content label differs in form.
     */
    public DiZiGuiDataItemDAO(Context context) {
        mList = new ArrayList<BaseItem>();
        BaseItem aItem = new BaseItem();
        aItem.setId(100);
        aItem.setIconId(R.drawable.dizigui_list1);
        aItem.setContent("总叙");
        aItem.setPicFilename("l1.pgd");
        aItem.setPrompt("o1.pgd");
        mList.add(aItem);

        BaseItem aItem2 = new BaseItem();
        aItem2.setId(200);
        aItem2.setIconId(R.drawable.dizigui_list2);
        aItem2.setPicFilename("l2.pgd");
        aItem2.setPrompt("o2.pgd");
        aItem2.setContent("入则孝");
        mList.add(aItem2);

        BaseItem aItem3 = new BaseItem();
        aItem3.setId(300);
        aItem3.setIconId(R.drawable.dizigui_list3);
        aItem3.setPicFilename("l3.pgd");
        aItem3.setPrompt("o3.pgd");
        aItem3.setContent("出则悌");
        mList.add(aItem3);

        BaseItem aItem4 = new BaseItem();
        aItem4.setId(400);
        aItem4.setIconId(R.drawable.dizigui_list4);
        aItem4.setPicFilename("l4.pgd");
        aItem4.setPrompt("o4.pgd");
        aItem4.setContent("谨");
        mList.add(aItem4);

        BaseItem aItem5 = new BaseItem();
        aItem5.setId(500);
        aItem5.setIconId(R.drawable.dizigui_list5);
        aItem5.setPicFilename("l5.pgd");
        aItem5.setPrompt("o5.pgd");
        aItem5.setContent("信");
        mList.add(aItem5);

        BaseItem aItem6 = new BaseItem();
        aItem6.setId(600);
        aItem6.setIconId(R.drawable.dizigui_list6);
        aItem6.setPicFilename("l6.pgd");
        aItem6.setPrompt("o6.pgd");
        aItem6.setContent("泛爱众");
        mList.add(aItem6);

        BaseItem aItem7 = new BaseItem();
        aItem7.setId(700);
        aItem7.setIconId(R.drawable.dizigui_list7);
        aItem7.setPicFilename("l7.pgd");
        aItem7.setPrompt("o7.pgd");
        aItem7.setContent("亲仁");
        mList.add(aItem7);

        BaseItem aItem8 = new BaseItem();
        aItem8.setId(800);
        aItem8.setIconId(R.drawable.dizigui_list8);
        aItem8.setPicFilename("l8.pgd");
        aItem8.setPrompt("o8.pgd");
        aItem8.setContent("余力学文");
        mList.add(aItem8);
    }

    public List<BaseItem> getDataItems() {
        return mList;
    }

    /**
     * This is 8 unless a caller has changed the list returned by getDataItems.
     */
    public int size() {
        return mList.size();
    }
}
