/*
 * Builds a fixed catalogue of Tang poem entries as BaseItem objects in two lists when the DAO is
 * constructed. mList, which the class assigns but does not declare, holds one entry per poem.
 * mDownList holds those same poem objects plus companion entries whose content ends in "--名师朗诵".
 * Nothing is loaded from storage: every field comes from literals and R resource ids, and
 * getDownDataItems hands out the live mDownList.
 */
package zsz.com.qmyuwen.dao;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zsz.com.commonlib.dao.BaseDAO;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;

public class TangShiDataItemDAO extends BaseDAO {
    public TangShiDataItemDAO(Context context) {
        super();

        // Both lists are filled in source order, so a list position follows this order rather than
        // the id.
        mList = new ArrayList<BaseItem>();/*实例化列表项*/
        mDownList = new ArrayList<BaseItem>();

        // A main entry has an id that is a multiple of ten and, where set, a prompt file cN and a
        // picture file pN with the same number. The same object goes into both lists, so a change
        // made through one list shows up in the other.
        BaseItem item0 = new BaseItem(); item0.setId(20);
        item0.setIconId(R.drawable.tangshi_list002); item0.setContent("江雪"); item0.setIsShow(true);item0.setPicFilename("p002.pgd");item0.setPrompt("c002.pgd");item0.setPicId(R.drawable.tangshi_c002);
        mList.add(item0); mDownList.add(item0);

        // A companion entry takes the main entry's id plus one and reuses its icon. Its picture
        // file name is the main entry's prompt file (c002.pgd here), and it sets no prompt or
        // picId. It goes only into mDownList, which is why that list is longer than mList.
        BaseItem item0x = new BaseItem(); item0x.setId(21);
        item0x.setIconId(R.drawable.tangshi_list002); item0x.setContent("江雪--名师朗诵"); item0x.setIsShow(true); item0x.setPicFilename("c002.pgd");
        mDownList.add(item0x);


        BaseItem item2 = new BaseItem(); item2.setId(30);
        item2.setIconId(R.drawable.tangshi_list003); item2.setContent("寻隐者不遇");item2.setIsShow(true); item2.setPicFilename("p003.pgd");item2.setPrompt("c003.pgd");item2.setPicId(R.drawable.tangshi_c003);
        mList.add(item2); mDownList.add(item2);

        BaseItem item2x = new BaseItem(); item2x.setId(31);
        item2x.setIconId(R.drawable.tangshi_list003); item2x.setContent("寻隐者不遇--名师朗诵"); item2x.setIsShow(true); item2x.setPicFilename("c003.pgd");
        mDownList.add(item2x);

        BaseItem item3 = new BaseItem(); item3.setId(40);
        item3.setIconId(R.drawable.tangshi_list004); item3.setContent("泊船瓜洲");item3.setIsShow(true); item3.setPicFilename("p004.pgd");item3.setPrompt("c004.pgd");item3.setPicId(R.drawable.tangshi_c004);
        mList.add(item3); mDownList.add(item3);

        BaseItem item3x = new BaseItem(); item3x.setId(41);
        item3x.setIconId(R.drawable.tangshi_list004); item3x.setContent("泊船瓜洲--名师朗诵"); item3x.setIsShow(true); item3x.setPicFilename("c004.pgd");
        mDownList.add(item3x);

        BaseItem item4 = new BaseItem(); item4.setId(50);
        item4.setIconId(R.drawable.tangshi_list005); item4.setContent("独坐敬亭山");item4.setIsShow(true); item4.setPicFilename("p005.pgd");item4.setPrompt("c005.pgd");item4.setPicId(R.drawable.tangshi_c005);
        mList.add(item4); mDownList.add(item4);

        BaseItem item4x = new BaseItem(); item4x.setId(51);
        item4x.setIconId(R.drawable.tangshi_list005); item4x.setContent("独坐敬亭山--名师朗诵"); item4x.setIsShow(true); item4x.setPicFilename("c005.pgd");
        mDownList.add(item4x);


        BaseItem item5 = new BaseItem(); item5.setId(60);
        item5.setIconId(R.drawable.tangshi_list006); item5.setContent("登鹳雀楼");item5.setIsShow(true); item5.setPicFilename("p006.pgd");item5.setPrompt("c006.pgd");item5.setPicId(R.drawable.tangshi_c006);
        mList.add(item5); mDownList.add(item5);

        BaseItem item5x = new BaseItem(); item5x.setId(61);
        item5x.setIconId(R.drawable.tangshi_list006); item5x.setContent("登鹳雀楼--名师朗诵"); item5x.setIsShow(true); item5x.setPicFilename("c006.pgd");
        mDownList.add(item5x);

        BaseItem item6 = new BaseItem(); item6.setId(70);
        item6.setIconId(R.drawable.tangshi_list007); item6.setContent("春晓");item6.setIsShow(true); item6.setPicFilename("p007.pgd");item6.setPrompt("c007.pgd");item6.setPicId(R.drawable.tangshi_c007);
        mList.add(item6); mDownList.add(item6);

        BaseItem item6x = new BaseItem(); item6x.setId(71);
        item6x.setIconId(R.drawable.tangshi_list007); item6x.setContent("春晓--名师朗诵"); item6x.setIsShow(true); item6x.setPicFilename("c007.pgd");
        mDownList.add(item6x);


        BaseItem item7 = new BaseItem(); item7.setId(80);
        item7.setIconId(R.drawable.tangshi_list008); item7.setContent("春夜喜雨");item7.setIsShow(true); item7.setPicFilename("p008.pgd");item7.setPrompt("c008.pgd");item7.setPicId(R.drawable.tangshi_c008);
        mList.add(item7); mDownList.add(item7);

        BaseItem item7x = new BaseItem(); item7x.setId(81);
        item7x.setIconId(R.drawable.tangshi_list008); item7x.setContent("春夜喜雨--名师朗诵"); item7x.setIsShow(true); item7x.setPicFilename("c008.pgd");
        mDownList.add(item7x);

        // 回乡偶书 and 黄鹤楼 set no picId and get no companion entry.
        BaseItem item8 = new BaseItem(); item8.setId(90);
        item8.setIconId(R.drawable.tangshi_list009); item8.setContent("回乡偶书");item8.setIsShow(true); item8.setPicFilename("p009.pgd");item8.setPrompt("c009.pgd");
        mList.add(item8); mDownList.add(item8);

        BaseItem item9 = new BaseItem(); item9.setId(100);
        item9.setIconId(R.drawable.tangshi_list010); item9.setContent("黄鹤楼");item9.setIsShow(true); item9.setPrompt("c010.pgd");item9.setPicFilename("p010.pgd");
        mList.add(item9); mDownList.add(item9);

        // 静夜思 is added after 黄鹤楼, so although its ids 10 and 11 are the smallest, it sits at index
        // 9 of mList and after the 黄鹤楼 entry in mDownList.
        BaseItem item1 = new BaseItem(); item1.setId(10);
        item1.setIconId(R.drawable.tangshi_list001); item1.setContent("静夜思"); item1.setIsShow(true); item1.setPicFilename("p001.pgd");item1.setPrompt("c001.pgd");item1.setPicId(R.drawable.tangshi_c001);
        mList.add(item1); mDownList.add(item1);

        BaseItem item1x = new BaseItem(); item1x.setId(11);
        item1x.setIconId(R.drawable.tangshi_list001); item1x.setContent("静夜思--名师朗诵"); item1x.setIsShow(true); item1x.setPicFilename("c001.pgd");
        mDownList.add(item1x);

        // The remaining entries set no picId and get no companion; 小儿垂钓, 对雪, 望庐山瀑布 and 望天门山 set no
        // prompt either.
        BaseItem item10 = new BaseItem(); item10.setId(110);
        item10.setIconId(R.drawable.tangshi_list011); item10.setContent("小儿垂钓");item10.setIsShow(true); item10.setPicFilename("p011.pgd");
        mList.add(item10);mDownList.add(item10);

        BaseItem item11 = new BaseItem(); item11.setId(120);
        item11.setIconId(R.drawable.tangshi_list012); item11.setContent("出塞");item11.setIsShow(true); item11.setPrompt("c012.pgd");item11.setPicFilename("p012.pgd");
        mList.add(item11);mDownList.add(item11);

        BaseItem item12 = new BaseItem(); item12.setId(130);
        item12.setIconId(R.drawable.tangshi_list013); item12.setContent("清明");item12.setIsShow(true); item12.setPrompt("c013.pgd");item12.setPicFilename("p013.pgd");
        mList.add(item12);mDownList.add(item12);

        BaseItem item13 = new BaseItem(); item13.setId(140);
        item13.setIconId(R.drawable.tangshi_list014); item13.setContent("忆江南");item13.setIsShow(true); item13.setPrompt("c014.pgd");item13.setPicFilename("p014.pgd");
        mList.add(item13);mDownList.add(item13);

        BaseItem item14 = new BaseItem(); item14.setId(150);
        item14.setIconId(R.drawable.tangshi_list015); item14.setContent("对雪");item14.setIsShow(true); item14.setPicFilename("p015.pgd");
        mList.add(item14);mDownList.add(item14);

        // The ids jump to 180, 260 and 290, following the numbers in the icon and file names (018,
        // 026, 029) rather than a running count.
        BaseItem item15 = new BaseItem(); item15.setId(180);
        item15.setIconId(R.drawable.tangshi_list018); item15.setContent("九月九日..."); item15.setIsShow(true); item15.setPrompt("c018.pgd");item15.setPicFilename("p018.pgd");
        mList.add(item15);mDownList.add(item15);

        BaseItem item17 = new BaseItem(); item17.setId(260);
        item17.setIconId(R.drawable.tangshi_list026); item17.setContent("望庐山瀑布"); item17.setIsShow(true); item17.setPicFilename("p026.pgd");
        mList.add(item17); mDownList.add(item17);

        BaseItem item18 = new BaseItem(); item18.setId(290);
        item18.setIconId(R.drawable.tangshi_list029); item18.setContent("望天门山"); item18.setIsShow(true); item18.setPicFilename("p029.pgd");
        mList.add(item18); mDownList.add(item18);

    }
    /**
     * Returns the list object itself: 26 entries after construction, the 18 poems that are also in
     * mList plus 8 companion entries.
     */
    public List<BaseItem> getDownDataItems() {
        return mDownList;
    }
    /**
     * Assigned only in the constructor; package-private, so classes in this package can reach it
     * directly.
     */
    List<BaseItem> mDownList;

}
