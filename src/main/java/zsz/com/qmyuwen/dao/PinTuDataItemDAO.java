/*
 * Holds a fixed, in-memory set of 23 picture items (fruits, household objects, animals and a car),
 * each with a picture, an icon, a voice clip and a Chinese word with its pinyin. The constructor
 * builds the list once. getDataItems and size read it in insertion order, and position looks an
 * item up by its text. reArrange hands out a randomly ordered copy built from the same item
 * objects, leaving the stored order untouched.
 */
package zsz.com.qmyuwen.dao;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import zsz.com.commonlib.dao.BaseDAO;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;

public class PinTuDataItemDAO extends BaseDAO {
    /**
     * Declaring mList here hides the inherited field of the same name. The overridden getDataItems
     * and size read this one, so they see only the items added below.
     */
    private List<BaseItem> mList = new ArrayList<BaseItem>();

    /**
     * Insertion order fixes each item's index for position and for getDataItems. Ids skip numbers,
     * so an index is not an id: the peach item has id 6 but index 2.
     */
    public PinTuDataItemDAO(Context context) {
        BaseItem mItem;

        mItem = new BaseItem();
        mItem.setId(1);
        mItem.setPicId(R.drawable.apple);
        mItem.setIconId(R.drawable.apple_1);
        mItem.setVoiceId(R.raw.apple1);
        mItem.setContent("苹果 [píng guǒ]");
        mList.add(mItem);
        // A fresh BaseItem is made before each entry is filled. Reusing the previous object would
        // overwrite the entry already stored in the list.
        mItem = new BaseItem();

        mItem.setId(2);
        mItem.setPicId(R.drawable.orange);
        mItem.setIconId(R.drawable.orange_1);
        mItem.setVoiceId(R.raw.orange1);
        mItem.setContent("橙子 [chéng zǐ]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(6);
        mItem.setPicId(R.drawable.peach);
        mItem.setIconId(R.drawable.peach_1);
        mItem.setVoiceId(R.raw.peach1);
        mItem.setContent("桃子 [táo zǐ]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(7);
        mItem.setPicId(R.drawable.strawberry);
        mItem.setIconId(R.drawable.strawberry_1);
        mItem.setVoiceId(R.raw.strawberry1);
        mItem.setContent("草莓 [cǎo méi]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(8);
        mItem.setPicId(R.drawable.watermelon);
        mItem.setIconId(R.drawable.watermelon_1);
        mItem.setVoiceId(R.raw.watermelon1);
        mItem.setContent("西瓜 [xī guā]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(102);
        mItem.setPicId(R.drawable.cup);
        mItem.setIconId(R.drawable.cup_1);
        mItem.setVoiceId(R.raw.cup1);
        mItem.setContent("杯子 [bēi zǐ]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(103);
        mItem.setPicId(R.drawable.fan);
        mItem.setIconId(R.drawable.fan_1);
        mItem.setVoiceId(R.raw.fan1);
        mItem.setContent("风扇 [fēng shàn]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(104);
        mItem.setPicId(R.drawable.house);
        mItem.setIconId(R.drawable.house_1);
        mItem.setVoiceId(R.raw.house1);
        mItem.setContent("房子 [fáng zǐ]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(107);
        mItem.setPicId(R.drawable.hat);
        mItem.setIconId(R.drawable.hat_1);
        mItem.setVoiceId(R.raw.hat1);
        mItem.setContent("帽子 [mào zǐ]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(201);
        mItem.setPicId(R.drawable.hen);
        mItem.setIconId(R.drawable.hen_1);
        mItem.setVoiceId(R.raw.hen1);
        mItem.setContent("母鸡 [mǔ jī]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(202);
        mItem.setPicId(R.drawable.pig);
        mItem.setIconId(R.drawable.pig_1);
        mItem.setVoiceId(R.raw.pig1);
        mItem.setContent("猪 [zhū]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(203);
        mItem.setPicId(R.drawable.dog);
        mItem.setIconId(R.drawable.dog_1);
        mItem.setVoiceId(R.raw.dog1);
        mItem.setContent("狗 [gǒu]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(204);
        mItem.setPicId(R.drawable.duck);
        mItem.setIconId(R.drawable.duck_1);
        mItem.setVoiceId(R.raw.duck1);
        mItem.setContent("鸭子 [yā zǐ]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(205);
        mItem.setPicId(R.drawable.fish);
        mItem.setIconId(R.drawable.fish_1);
        mItem.setVoiceId(R.raw.fish1);
        mItem.setContent("鱼 [yú]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(206);
        mItem.setPicId(R.drawable.bear);
        mItem.setIconId(R.drawable.bear_1);
        mItem.setVoiceId(R.raw.bear1);
        mItem.setContent("熊 [xióng]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(207);
        mItem.setPicId(R.drawable.frog);
        mItem.setIconId(R.drawable.frog_1);
        mItem.setVoiceId(R.raw.frog1);
        mItem.setContent("青蛙 [qīng wā]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(208);
        mItem.setPicId(R.drawable.goat);
        mItem.setIconId(R.drawable.goat_1);
        mItem.setVoiceId(R.raw.goat1);
        mItem.setContent("山羊 [shān yáng]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(209);
        mItem.setPicId(R.drawable.horse);
        mItem.setIconId(R.drawable.horse_1);
        mItem.setVoiceId(R.raw.horse1);
        mItem.setContent("马 [mǎ]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(210);
        mItem.setPicId(R.drawable.monkey);
        mItem.setIconId(R.drawable.monkey_1);
        mItem.setVoiceId(R.raw.monkey1);
        mItem.setContent("猴子 [hóu zǐ]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(211);
        mItem.setPicId(R.drawable.fox);
        mItem.setIconId(R.drawable.fox_1);
        mItem.setVoiceId(R.raw.fox1);
        mItem.setContent("狐狸 [hú lí]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(212);
        mItem.setPicId(R.drawable.lion);
        mItem.setIconId(R.drawable.lion_1);
        mItem.setVoiceId(R.raw.lion1);
        mItem.setContent("狮子 [shī zǐ]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(213);
        mItem.setPicId(R.drawable.yak);
        mItem.setIconId(R.drawable.yak_1);
        mItem.setVoiceId(R.raw.yak1);
        mItem.setContent("牦牛 [máo niú]");
        mList.add(mItem);
        mItem = new BaseItem();

        mItem.setId(402);
        mItem.setPicId(R.drawable.car);
        mItem.setIconId(R.drawable.car_1);
        mItem.setVoiceId(R.raw.car1);
        mItem.setContent("汽车 [qì chē]");
        mList.add(mItem);
    }

    @Override
    public List<BaseItem> getDataItems() {
        // Returns the stored list itself, not a copy. Anything a caller adds or removes changes
        // what size and position see afterwards.
        return mList;
    }

    /**
     * Draws items without replacement, so each stored item appears exactly once in the result.
     * With three items, the first draw picks from 3, the next from 2, and the last from 1. An
     * empty list gives an empty result.
     */
    public List<BaseItem> reArrange() {
        List<BaseItem> tempList1 = new ArrayList<BaseItem>();
        List<BaseItem> tempList2 = new ArrayList<BaseItem>();
        // The draws remove entries from this working copy, so mList keeps its original order.
        tempList2.addAll(mList);

        Random random = new Random();
        int nCount = mList.size();
        for (int i = 0; i < nCount; i++) {
            // The bound shrinks by one on each pass and reaches 1 on the last. It never reaches 0,
            // because the loop runs exactly as many times as the copy has entries.
            int index = random.nextInt(tempList2.size());
            tempList1.add(tempList2.get(index));
            tempList2.remove(index);
        }
        return tempList1;
    }

    @Override
    public int size() {
        return mList.size();
    }

    public int position(BaseItem aDataItem) {
        for (int i = 0; i < this.size(); i++) {
            // Matches on the content text rather than on identity or id, and the first match wins.
            // An item taken from reArrange's output therefore maps back to its original index.
            if (mList.get(i).getContent().equals(aDataItem.getContent()))
                return i;
        }
        // -1 means no stored item has the same text.
        return -1;
    }
}
