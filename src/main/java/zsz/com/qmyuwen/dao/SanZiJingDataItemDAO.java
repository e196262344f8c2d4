/*
 * Builds a fixed, in-memory catalogue of 35 BaseItem entries and stores it in the mList field
 * inherited from BaseDAO, so the data is ready as soon as the constructor returns. Each entry
 * pairs a numeric id, a drawable resource for its list icon, a numbered short caption, a shown
 * flag and the name of a .pgd file. Every entry follows one pattern: the n-th entry added has id
 * n*100, icon sanzijing_listNN, caption prefix NN and file sNN.pgd, where NN is n written with two
 * digits. The list keeps insertion order, so position and id rise together.
 */
package zsz.com.qmyuwen.dao;

import android.content.Context;

import java.util.ArrayList;

import zsz.com.commonlib.dao.BaseDAO;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;

/**
 * Declares only a constructor; everything else the class offers comes from BaseDAO.
 */
public class SanZiJingDataItemDAO extends BaseDAO {

    /**
     * Assigns a new ArrayList to mList and fills it with newly created BaseItem objects, replacing
     * whatever list the field held before this call.
     */
    public SanZiJingDataItemDAO(Context context) {
        // The list must exist before the first add below, and its BaseItem element type fits every
        // entry built here.
        mList = new ArrayList<BaseItem>();
        // Entry 1 ends up at index 0 with id 100; throughout this list index i holds id (i+1)*100,
        // so id 100 is the smallest and 3500 the largest.
        BaseItem obj01 = new BaseItem();
        obj01.setId(100);
        obj01.setIconId(R.drawable.sanzijing_list01);
        obj01.setContent("01 人之初...");
        // Every one of the 35 entries sets this flag to true; none is created hidden.
        obj01.setIsShow(true);
        // Only the first four entries set the lock flag explicitly to false.
        obj01.setIsLock(false);
        obj01.setPicFilename("s01.pgd");
        mList.add(obj01);

        BaseItem obj02  = new BaseItem();
        obj02.setId(200);
        obj02.setIconId(R.drawable.sanzijing_list02);
        obj02.setContent("02 昔孟母...");
        obj02.setIsShow(true);
        obj02.setIsLock(false);
        obj02.setPicFilename("s02.pgd");
        mList.add(obj02);

        BaseItem obj03 = new BaseItem();
        obj03.setId(300);
        obj03.setIconId(R.drawable.sanzijing_list03);
        obj03.setContent("03 养不教...");
        obj03.setIsShow(true);
        obj03.setIsLock(false);
        obj03.setPicFilename("s03.pgd");
        mList.add(obj03);

        BaseItem obj04 = new BaseItem();
        obj04.setId(400);
        obj04.setIconId(R.drawable.sanzijing_list04);
        obj04.setContent("04 玉不琢...");
        obj04.setIsShow(true);
        obj04.setIsLock(false);
        obj04.setPicFilename("s04.pgd");
        mList.add(obj04);

        // From this fifth entry on, setIsLock is not called, so entries 5 to 35 keep whatever lock
        // state a new BaseItem starts with, which need not equal the explicit false of entries 1
        // to 4.
        BaseItem obj05 = new BaseItem();
        obj05.setId(500);
        obj05.setIconId(R.drawable.sanzijing_list05);
        obj05.setContent("05 香九龄...");
        obj05.setIsShow(true);
        obj05.setPicFilename("s05.pgd");
        mList.add(obj05);

        BaseItem obj06 = new BaseItem();
        obj06.setId(600);
        obj06.setIconId(R.drawable.sanzijing_list06);
        obj06.setContent("06 首孝悌...");
        obj06.setIsShow(true);
        obj06.setPicFilename("s06.pgd");
        mList.add(obj06);

        // Entry 7 traced through the pattern: index 6, id 7*100 = 700, icon sanzijing_list07,
        // caption prefix 07, file s07.pgd; changing one of these without the others makes this
        // entry the only one off the pattern.
        BaseItem obj07 = new BaseItem();
        obj07.setId(700);
        obj07.setIconId(R.drawable.sanzijing_list07);
        obj07.setContent("07 三才者...");
        obj07.setIsShow(true);
        obj07.setPicFilename("s07.pgd");
        mList.add(obj07);

        BaseItem obj08 = new BaseItem();
        obj08.setId(800);
        obj08.setIconId(R.drawable.sanzijing_list08);
        obj08.setContent("08 曰春夏...");
        obj08.setIsShow(true);
        obj08.setPicFilename("s08.pgd");
        mList.add(obj08);

        BaseItem obj09 = new BaseItem();
        obj09.setId(900);
        obj09.setIconId(R.drawable.sanzijing_list09);
        obj09.setContent("09 曰水火...");
        obj09.setIsShow(true);
        obj09.setPicFilename("s09.pgd");
        mList.add(obj09);

        // Entry 10 is the first whose number needs two digits; the suffixes were already two
        // digits wide (s01.pgd), so every icon and file suffix from 01 to 35 has the same width.
        BaseItem obj10 = new BaseItem();
        obj10.setId(1000);
        obj10.setIconId(R.drawable.sanzijing_list10);
        obj10.setContent("10 稻粱菽...");
        obj10.setIsShow(true);
        obj10.setPicFilename("s10.pgd");
        mList.add(obj10);

        // Id 1100 follows the n*100 rule for n = 11, and the file s11.pgd and icon
        // sanzijing_list11 keep the same number.
        BaseItem obj11 = new BaseItem();
        obj11.setId(1100);
        obj11.setIconId(R.drawable.sanzijing_list11);
        obj11.setContent("11 曰喜怒....");
        obj11.setIsShow(true);
        obj11.setPicFilename("s11.pgd");
        mList.add(obj11);

        BaseItem obj12 = new BaseItem();
        obj12.setId(1200);
        obj12.setIconId(R.drawable.sanzijing_list12);
        obj12.setContent("12 酸苦甘...");
        obj12.setIsShow(true);
        obj12.setPicFilename("s12.pgd");
        mList.add(obj12);

        BaseItem obj13 = new BaseItem();
        obj13.setId(1300);
        obj13.setIconId(R.drawable.sanzijing_list13);
        obj13.setContent("13 宫商角...");
        obj13.setIsShow(true);
        obj13.setPicFilename("s13.pgd");
        mList.add(obj13);

        BaseItem obj14 = new BaseItem();
        obj14.setId(1400);
        obj14.setIconId(R.drawable.sanzijing_list14);
        obj14.setContent("14 九族者...");
        obj14.setIsShow(true);
        obj14.setPicFilename("s14.pgd");
        mList.add(obj14);

        BaseItem obj15 = new BaseItem();
        obj15.setId(1500);
        obj15.setIconId(R.drawable.sanzijing_list15);
        obj15.setContent("15 五伦者...");
        obj15.setIsShow(true);
        obj15.setPicFilename("s15.pgd");
        mList.add(obj15);

        BaseItem obj16 = new BaseItem();
        obj16.setId(1600);
        obj16.setIconId(R.drawable.sanzijing_list16);
        obj16.setContent("16 有伯叔...");
        obj16.setIsShow(true);
        obj16.setPicFilename("s16.pgd");
        mList.add(obj16);

        BaseItem obj17 = new BaseItem();
        obj17.setId(1700);
        obj17.setIconId(R.drawable.sanzijing_list17);
        obj17.setContent("17 凡训蒙...");
        obj17.setIsShow(true);
        obj17.setPicFilename("s17.pgd");
        mList.add(obj17);

        BaseItem obj18 = new BaseItem();
        obj18.setId(1800);
        obj18.setIconId(R.drawable.sanzijing_list18);
        obj18.setContent("18 唯书学...");
        obj18.setIsShow(true);
        obj18.setPicFilename("s18.pgd");
        mList.add(obj18);

        BaseItem obj19 = new BaseItem();
        obj19.setId(1900);
        obj19.setIconId(R.drawable.sanzijing_list19);
        obj19.setContent("19 若广学...");
        obj19.setIsShow(true);
        obj19.setPicFilename("s19.pgd");
        mList.add(obj19);

        // Entry 20, index 19, id 2000; ids stay multiples of 100 with no gaps, so the step between
        // any two neighbouring entries is always 100.
        BaseItem obj20 = new BaseItem();
        obj20.setId(2000);
        obj20.setIconId(R.drawable.sanzijing_list20);
        obj20.setContent("20 论语者...");
        obj20.setIsShow(true);
        obj20.setPicFilename("s20.pgd");
        mList.add(obj20);

        BaseItem obj21 = new BaseItem();
        obj21.setId(2100);
        obj21.setIconId(R.drawable.sanzijing_list21);
        obj21.setContent("21 作中庸...");
        obj21.setIsShow(true);
        obj21.setPicFilename("s21.pgd");
        mList.add(obj21);

        BaseItem obj22 = new BaseItem();
        obj22.setId(2200);
        obj22.setIconId(R.drawable.sanzijing_list22);
        obj22.setContent("22 孝经通...");
        obj22.setIsShow(true);
        obj22.setPicFilename("s22.pgd");
        mList.add(obj22);

        BaseItem obj23 = new BaseItem();
        obj23.setId(2300);
        obj23.setIconId(R.drawable.sanzijing_list23);
        obj23.setContent("23 有连山...");
        obj23.setIsShow(true);
        obj23.setPicFilename("s23.pgd");
        mList.add(obj23);

        BaseItem obj24 = new BaseItem();
        obj24.setId(2400);
        obj24.setIconId(R.drawable.sanzijing_list24);
        obj24.setContent("24 周礼者...");
        obj24.setIsShow(true);
        obj24.setPicFilename("s24.pgd");
        mList.add(obj24);

        BaseItem obj25 = new BaseItem();
        obj25.setId(2500);
        obj25.setIconId(R.drawable.sanzijing_list25);
        obj25.setContent("25 三传者...");
        obj25.setIsShow(true);
        obj25.setPicFilename("s25.pgd");
        mList.add(obj25);

        BaseItem obj26 = new BaseItem();
        obj26.setId(2600);
        obj26.setIconId(R.drawable.sanzijing_list26);
        obj26.setContent("26 古圣著...");
        obj26.setIsShow(true);
        obj26.setPicFilename("s26.pgd");
        mList.add(obj26);

        BaseItem obj27 = new BaseItem();
        obj27.setId(2700);
        obj27.setIconId(R.drawable.sanzijing_list27);
        obj27.setContent("27 古九流...");
        obj27.setIsShow(true);
        obj27.setPicFilename("s27.pgd");
        mList.add(obj27);

        // Entry 28: id 2800, icon sanzijing_list28, file s28.pgd, still paired by the same number
        // as every earlier entry.
        BaseItem obj28 = new BaseItem();
        obj28.setId(2800);
        obj28.setIconId(R.drawable.sanzijing_list28);
        obj28.setContent("28 自羲农...");
        obj28.setIsShow(true);
        obj28.setPicFilename("s28.pgd");
        mList.add(obj28);

        BaseItem obj29 = new BaseItem();
        obj29.setId(2900);
        obj29.setIconId(R.drawable.sanzijing_list29);
        obj29.setContent("29 夏有禹...");
        obj29.setIsShow(true);
        obj29.setPicFilename("s29.pgd");
        mList.add(obj29);

        BaseItem obj30 = new BaseItem();
        obj30.setId(3000);
        obj30.setIconId(R.drawable.sanzijing_list30);
        obj30.setContent("30 汤伐夏...");
        obj30.setIsShow(true);
        obj30.setPicFilename("s30.pgd");
        mList.add(obj30);

        BaseItem obj31 = new BaseItem();
        obj31.setId(3100);
        obj31.setIconId(R.drawable.sanzijing_list31);
        obj31.setContent("31 周共和...");
        obj31.setIsShow(true);
        obj31.setPicFilename("s31.pgd");
        mList.add(obj31);

        BaseItem obj32 = new BaseItem();
        obj32.setId(3200);
        obj32.setIconId(R.drawable.sanzijing_list32);
        obj32.setContent("32 始春秋...");
        obj32.setIsShow(true);
        obj32.setPicFilename("s32.pgd");
        mList.add(obj32);

        BaseItem obj33 = new BaseItem();
        obj33.setId(3300);
        obj33.setIconId(R.drawable.sanzijing_list33);
        obj33.setContent("33 高祖兴...");
        obj33.setIsShow(true);
        obj33.setPicFilename("s33.pgd");
        mList.add(obj33);

        BaseItem obj34 = new BaseItem();
        obj34.setId(3400);
        obj34.setIconId(R.drawable.sanzijing_list34);
        obj34.setContent("34 魏蜀吴...");
        obj34.setIsShow(true);
        obj34.setPicFilename("s34.pgd");
        mList.add(obj34);

        // Last entry, id 3500 at index 34, so mList holds 35 items after the constructor. A new
        // entry appended here would follow the pattern with id 3600 and suffix 36, and its
        // R.drawable.sanzijing_list36 reference only compiles if a drawable of that name exists.
        BaseItem obj35 = new BaseItem();
        obj35.setId(3500);
        obj35.setIconId(R.drawable.sanzijing_list35);
        obj35.setContent("35 北元魏...");
        obj35.setIsShow(true);
        obj35.setPicFilename("s35.pgd");
        mList.add(obj35);

    }
}
