/*
 * Holds a fixed list of nine ModuleItem entries, one per module, built in the constructor and
 * returned as is by getItems. size gives the count. position finds an entry's index by comparing
 * titles, so list order, not module id, decides the index that callers get back.
 */
package zsz.com.qmyuwen.dao;

import java.util.ArrayList;
import java.util.List;

import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.model.ModuleItem;

public class ModuleItemDAO {

    /**
     * The list is filled once and never replaced, so every method works on the same instance.
     */
    private List<ModuleItem> mList;

    /**
     * Ids go from 10 to 70 in steps of 10, then 90 and 9999. Each entry also gets a short code
     * string and an empty contact, and is marked published. The list order set here is the order
     * that position reports.
     */
    public ModuleItemDAO() {
        mList = new ArrayList<ModuleItem>();
        ModuleItem item = new ModuleItem();
        item.setModuleID(10);
        item.setModuleLogoID(R.drawable.logo_simplepinyin);
        item.setModuleTitle("拼音");
        item.setModuleCode("pinyin");
        item.setModuleDesc("6个单韵母和声调/18个多韵母/23个声母/16个整体音节的认读和测试。");
        item.setModuleContact("");
        item.setIsPublish(true);
        mList.add(item);

        ModuleItem item2 = new ModuleItem();
        item2.setModuleID(20);
        item2.setModuleLogoID(R.drawable.logo_erge);
        item2.setModuleTitle("儿歌");
        item2.setModuleDesc("通过音频或者视频的方式，轻快的童声儿歌，带着孩子进入欢乐的学习世界。");
        item2.setModuleContact("");
        item2.setModuleCode("erge");
        item2.setIsPublish(true);
        mList.add(item2);

        ModuleItem item3 = new ModuleItem();
        item3.setModuleID(30);
        item3.setModuleLogoID(R.drawable.logo_audiobook);
        item3.setModuleTitle("故事");
        item3.setModuleDesc("耳熟能详、含义深远的经典故事。绘声绘色的让孩子从故事中学习体会中国文化！");
        item3.setModuleContact("");
        item3.setModuleCode("story");
        item3.setIsPublish(true);
        mList.add(item3);

        ModuleItem item4 = new ModuleItem();
        item4.setModuleID(40);
        item4.setModuleLogoID(R.drawable.logo_babyflashcards);
        item4.setModuleTitle("识字");
        item4.setModuleDesc("常见的动物、水果、食物、工具等识字卡片，都有中英文及其发音。帮助孩子提高汉字和英语学习乐趣。");
        item4.setModuleContact("");
        item4.setModuleCode("shizi");
        item4.setIsPublish(true);
        mList.add(item4);

        ModuleItem item5 = new ModuleItem();
        item5.setModuleID(50);
        item5.setModuleLogoID(R.drawable.logo_childtangpoem);
        item5.setModuleTitle("唐诗");
        item5.setModuleDesc("将动人的诗篇展现在孩子们面前，让孩子直接体会经典的神韵和美感，在经典的陪伴下快乐成长。");
        item5.setModuleContact("");
        item5.setModuleCode("tangshi");
        item5.setIsPublish(true);
        mList.add(item5);

        ModuleItem item6 = new ModuleItem();
        item6.setModuleID(60);
        item6.setModuleLogoID(R.drawable.logo_sanzijing);
        item6.setModuleTitle("三字经");
        item6.setModuleDesc("中国传统文化的文学、历史、哲学、天文地理、人伦义理、忠孝节义等，核心思想:仁，义，诚，敬，孝。");
        item6.setModuleContact("");
        item6.setModuleCode("sanzijing");
        item6.setIsPublish(true);
        mList.add(item6);

        ModuleItem item7 = new ModuleItem();
        item7.setModuleID(70);
        item7.setModuleLogoID(R.drawable.logo_dizigui);
        item7.setModuleTitle("弟子规");
        item7.setModuleDesc("《弟子规》中国传统的启蒙教材之一，内容分为入则孝，出则弟，谨而信，泛爱众，而亲仁，行有余力，则以学文。");
        item7.setModuleContact("");
        item7.setModuleCode("dizigui");
        item7.setIsPublish(true);
        mList.add(item7);

        ModuleItem item8 = new ModuleItem();
        // The id skips 80 and goes from 70 straight to 90.
        item8.setModuleID(90);
        item8.setModuleLogoID(R.drawable.logo_pintushizi);
        item8.setModuleTitle("拼图");
        item8.setModuleDesc("玩拼图时，我们可通过反复组合完成图案，提高记忆能力、判断能力和思考能力，促进大脑思维发育。");
        item8.setModuleContact("");
        item8.setModuleCode("pintu");
        item8.setIsPublish(true);
        mList.add(item8);

        ModuleItem item9 = new ModuleItem();
        // The last entry takes id 9999 rather than the next step of 10.
        item9.setModuleID(9999);
        item9.setModuleLogoID(R.drawable.logo_help);
        item9.setModuleTitle("应用说明");
        item9.setModuleDesc("应用含拼音、儿歌、故事、识字、唐诗、三字经、弟子规、拼图等系列模块。");
        item9.setModuleContact("");
        item9.setModuleCode("readme");
        item9.setIsPublish(true);
        mList.add(item9);
    }

    /**
     * Returns the live list, so edits made by callers change the later results of size and
     * position.
     */
    public List<ModuleItem> getItems() {
        return mList;
    }

    public int size() {
        return mList.size();
    }

    /**
     * Matches on title alone, so any ModuleItem with the same title yields that index, even a new
     * object with other fields. For example, a title of 拼音 gives 0, 弟子规 gives 6, and a title found
     * nowhere gives -1. aItem itself must not be null.
     */
    public int position(ModuleItem aItem) {
        for (int i = 0; i < size(); i++) {
            // equals is called on the stored title, which is non-null for every entry built here.
            // A null title on aItem therefore just fails to match instead of throwing.
            if (mList.get(i).getModuleTitle().equals(aItem.getModuleTitle())) {
                return i;
            }
        }
        return -1;
    }
}
