/*
 * Builds a fixed, in-memory list of 30 story entries and stores it in the mList field inherited
 * from BaseDAO. Each entry is a BaseItem carrying an id, a drawable for its list icon, a title, a
 * .pgd file name and a shown flag set to true. The first 18 entries use ids 600 to 2300 in steps
 * of 100 with icons story_list06 to story_list23; the last 12 use small ids from 10 to 360 with
 * icons numbered from 101 up. The list keeps insertion order, so ids do not rise with position:
 * index 18 holds id 10.
 */
package zsz.com.qmyuwen.dao;

import android.content.Context;

import java.util.ArrayList;

import zsz.com.commonlib.dao.BaseDAO;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;

/**
 * Declares only a constructor; the rest of its behaviour comes from BaseDAO.
 */
public class StoryDataItemDAO extends BaseDAO {
    /**
     * Assigns a new ArrayList to mList and fills it with newly created BaseItem objects, replacing
     * the field's earlier list.
     */
    public StoryDataItemDAO(Context context) {
        mList = new ArrayList<BaseItem>();

        // The variable number, the id 600 and the icon suffix 06 agree, but this entry sits at
        // index 0, so the number in a name is not a list position.
        BaseItem obj06 = new BaseItem();
        // Ids 600 to 2300 also occur in the SanZiJingDataItemDAO list, so an id is unique only
        // within one list.
        obj06.setId(600);
        obj06.setIconId(R.drawable.story_list06);
        obj06.setContent("拔苗助长");
        obj06.setPicFilename("bmzz.pgd");
        // None of the first 18 entries calls setIsLock, so their lock state is whatever a new
        // BaseItem starts with.
        obj06.setIsShow(true);
        mList.add(obj06);

        BaseItem obj07 = new BaseItem();
        obj07.setId(700);
        obj07.setIconId(R.drawable.story_list07);
        obj07.setContent("小猫钓鱼");
        obj07.setPicFilename("xmdy.pgd");
        obj07.setIsShow(true);
        mList.add(obj07);

        BaseItem obj08 = new BaseItem();
        obj08.setId(800);
        obj08.setIconId(R.drawable.story_list08);
        obj08.setContent("狼来了");
        obj08.setPicFilename("lllm.pgd");
        obj08.setIsShow(true);
        mList.add(obj08);

        BaseItem obj09 = new BaseItem();
        obj09.setId(900);
        obj09.setIconId(R.drawable.story_list09);
        obj09.setContent("小兔子乖乖");
        obj09.setPicFilename("xtzg.pgd");
        obj09.setIsShow(true);
        mList.add(obj09);

        BaseItem obj10 = new BaseItem();
        obj10.setId(1000);
        obj10.setIconId(R.drawable.story_list10);
        obj10.setContent("狼和小羊");
        obj10.setPicFilename("lhxy.pgd");
        obj10.setIsShow(true);
        mList.add(obj10);

        BaseItem obj11 = new BaseItem();
        obj11.setId(1100);
        obj11.setIconId(R.drawable.story_list11);
        obj11.setContent("农夫和蛇");
        obj11.setPicFilename("nfhs.pgd");
        obj11.setIsShow(true);
        mList.add(obj11);

        BaseItem obj12 = new BaseItem();
        obj12.setId(1200);
        obj12.setIconId(R.drawable.story_list12);
        obj12.setContent("刻舟求剑");
        obj12.setPicFilename("kzqj.pgd");
        obj12.setIsShow(true);
        mList.add(obj12);

        BaseItem obj13 = new BaseItem();
        obj13.setId(1300);
        obj13.setIconId(R.drawable.story_list13);
        obj13.setContent("画蛇添足");
        obj13.setPicFilename("hstz.pgd");
        obj13.setIsShow(true);
        mList.add(obj13);

        BaseItem obj14 = new BaseItem();
        obj14.setId(1400);
        obj14.setIconId(R.drawable.story_list14);
        obj14.setContent("一箭双雕");
        obj14.setPicFilename("yjsd.pgd");
        obj14.setIsShow(true);
        mList.add(obj14);

        BaseItem obj15 = new BaseItem();
        obj15.setId(1500);
        obj15.setIconId(R.drawable.story_list15);
        obj15.setContent("城里的大象");
        obj15.setPicFilename("clddx.pgd");
        obj15.setIsShow(true);
        mList.add(obj15);

        BaseItem obj16 = new BaseItem();
        obj16.setId(1600);
        obj16.setIconId(R.drawable.story_list16);
        obj16.setContent("比比谁最美");
        obj16.setPicFilename("bbszm.pgd");
        obj16.setIsShow(true);
        mList.add(obj16);

        BaseItem obj17 = new BaseItem();
        obj17.setId(1700);
        obj17.setIconId(R.drawable.story_list17);
        obj17.setContent("乌鸦喝水");
        obj17.setPicFilename("wyhs.pgd");
        obj17.setIsShow(true);
        mList.add(obj17);

        BaseItem obj18 = new BaseItem();
        obj18.setId(1800);
        obj18.setIconId(R.drawable.story_list18);
        obj18.setContent("司马光砸缸");
        // File names in this group follow no numeric pattern and cannot be derived from the id or
        // icon number; each is written out literally.
        obj18.setPicFilename("absmgzg.pgd");
        obj18.setIsShow(true);
        mList.add(obj18);

        BaseItem obj19 = new BaseItem();
        obj19.setId(1900);
        obj19.setIconId(R.drawable.story_list19);
        obj19.setContent("孔融让梨");
        obj19.setPicFilename("abklrl.pgd");
        obj19.setIsShow(true);
        mList.add(obj19);

        BaseItem obj20 = new BaseItem();
        obj20.setId(2000);
        obj20.setIconId(R.drawable.story_list20);
        obj20.setContent("猴子捞月亮");
        obj20.setPicFilename("abhzly.pgd");
        obj20.setIsShow(true);
        mList.add(obj20);

        BaseItem obj21 = new BaseItem();
        obj21.setId(2100);
        obj21.setIconId(R.drawable.story_list21);
        obj21.setContent("皇帝的新装");
        obj21.setPicFilename("hddxz.pgd");
        obj21.setIsShow(true);
        mList.add(obj21);

        BaseItem obj22 = new BaseItem();
        obj22.setId(2200);
        obj22.setIconId(R.drawable.story_list22);
        obj22.setContent("北风和太阳");
        obj22.setPicFilename("bfhty.pgd");
        obj22.setIsShow(true);
        mList.add(obj22);

        BaseItem obj23 = new BaseItem();
        obj23.setId(2300);
        obj23.setIconId(R.drawable.story_list23);
        obj23.setContent("自相矛盾");
        obj23.setPicFilename("zxmd.pgd");
        obj23.setIsShow(true);
        mList.add(obj23);

        // Second group: ids 10 to 360 are all below the 600 used above and none repeats, so ids
        // stay unique within this list although they are no longer sorted by position. Each icon
        // suffix minus 100 equals the number ending the file name: story_list101 goes with
        // bmnf1.pgd here, and story_list112 with krxh12.pgd further on.
        BaseItem obj24 = new BaseItem();
        obj24.setId(10);
        obj24.setIconId(R.drawable.story_list101);
        obj24.setContent("班门弄斧");
        obj24.setIsShow(true);
        // Only seven of the last twelve entries call setIsLock(false): ids 10, 20, 30, 40, 160,
        // 170 and 180. Ids 90, 110, 120, 350 and 360 keep the BaseItem default.
        obj24.setIsLock(false);
        obj24.setPicFilename("bmnf1.pgd");
        mList.add(obj24);

        BaseItem obj25 = new BaseItem();
        obj25.setId(20);
        obj25.setIconId(R.drawable.story_list102);
        obj25.setContent("请君入瓮");
        obj25.setIsShow(true);
        obj25.setIsLock(false);
        obj25.setPicFilename("qjrw2.pgd");
        mList.add(obj25);

        BaseItem obj26 = new BaseItem();
        obj26.setId(30);
        obj26.setIconId(R.drawable.story_list103);
        obj26.setContent("瓜田李下");
        obj26.setIsShow(true);
        obj26.setIsLock(false);
        obj26.setPicFilename("gtlx3.pgd");
        mList.add(obj26);

        BaseItem obj27 = new BaseItem();
        obj27.setId(40);
        obj27.setIconId(R.drawable.story_list104);
        obj27.setContent("四面楚歌");
        obj27.setIsShow(true);
        obj27.setIsLock(false);
        obj27.setPicFilename("smcg4.pgd");
        mList.add(obj27);

        BaseItem obj28 = new BaseItem();
        // Id 90 pairs with icon story_list105 and file pfcz5.pgd, so the id here is not ten times
        // the file number (5*10 = 50), unlike ids 10 to 40, where file number 4 gives 4*10 = 40.
        // The id cannot be computed from the file name.
        obj28.setId(90);
        obj28.setIconId(R.drawable.story_list105);
        obj28.setContent("破釜沉舟");
        obj28.setIsShow(true);
        obj28.setPicFilename("pfcz5.pgd");
        mList.add(obj28);

        BaseItem obj29 = new BaseItem();
        obj29.setId(110);
        obj29.setIconId(R.drawable.story_list111);
        obj29.setContent("画饼充饥");
        obj29.setIsShow(true);
        obj29.setPicFilename("hbcj11.pgd");
        mList.add(obj29);

        BaseItem obj30 = new BaseItem();
        obj30.setId(120);
        obj30.setIconId(R.drawable.story_list112);
        obj30.setContent("口若悬河");
        obj30.setIsShow(true);
        obj30.setPicFilename("krxh12.pgd");
        mList.add(obj30);

        // Icons 106 to 108 are added after 111 and 112, so list order follows neither icon number
        // nor id. The id rises from 120 to 160 while the icon suffix drops from 112 to 106.
        BaseItem obj31 = new BaseItem();
        obj31.setId(160);
        obj31.setIconId(R.drawable.story_list106);
        obj31.setContent("声东击西");
        obj31.setIsShow(true);
        obj31.setIsLock(false);
        obj31.setPicFilename("sdjx6.pgd");
        mList.add(obj31);

        BaseItem obj32 = new BaseItem();
        obj32.setId(170);
        obj32.setIconId(R.drawable.story_list107);
        obj32.setContent("东山再起");
        obj32.setIsShow(true);
        obj32.setIsLock(false);
        obj32.setPicFilename("dszq7.pgd");
        mList.add(obj32);

        BaseItem obj33 = new BaseItem();
        obj33.setId(180);
        obj33.setIconId(R.drawable.story_list108);
        obj33.setContent("负荆请罪");
        obj33.setIsShow(true);
        obj33.setIsLock(false);
        obj33.setPicFilename("fjqz8.pgd");
        mList.add(obj33);

        // The last two entries have ids 350 and 360 and icons 135 and 136. Afterwards mList.size()
        // is 30, and index 29 holds id 360.
        BaseItem obj34 = new BaseItem();
        obj34.setId(350);
        obj34.setIconId(R.drawable.story_list135);
        obj34.setContent("画地为牢");
        obj34.setIsShow(true);
        obj34.setPicFilename("hdwl35.pgd");
        mList.add(obj34);

        BaseItem obj35 = new BaseItem();
        obj35.setId(360);
        obj35.setIconId(R.drawable.story_list136);
        obj35.setContent("水滴石穿");
        obj35.setIsShow(true);
        obj35.setPicFilename("sdsc36.pgd");
        mList.add(obj35);
    }
}
