/*
 * Card data on top of BaseItem: Chinese and English text, each with its own voice resource id,
 * plus a category, an icon filename and a pass flag.
 */
package zsz.com.qmyuwen.shizi;

import zsz.com.commonlib.model.BaseItem;

/**
 * 识字卡片：中文(带拼音)、英文、图片和两种读音。canPass 未设置时为 true。
 */
public class ShiZiDataItem extends BaseItem {
    /**
     * The serialization version is fixed, so adding a field does not by that alone make earlier
     * serialized cards unreadable.
     */
    private static final long serialVersionUID = 1L;

    private DataCategory category;
    private String ch;
    private String en;
    private String iconFilename;
    /**
     * Raw resource ids for the Chinese and English readings; each is 0 until it is set.
     */
    private int chVoiceId;
    private int enVoiceId;
    /**
     * A boxed Boolean, so setCanPass can store null, and getCanPass then returns that null
     * unchanged.
     */
    private Boolean canPass = true;

    public void setCategory(DataCategory category) {
        this.category = category;
    }
    public String getCh() {
        return ch;
    }
    public void setCh(String ch) {
        this.ch = ch;
    }
    public String getEn() {
        return en;
    }
    public void setEn(String en) {
        this.en = en;
    }
    public void setIconFilename(String iconFilename) {
        this.iconFilename = iconFilename;
    }
    public int getChVoiceId() {
        return chVoiceId;
    }
    public void setChVoiceId(int chVoiceId) {
        this.chVoiceId = chVoiceId;
    }
    public int getEnVoiceId() {
        return enVoiceId;
    }
    public void setEnVoiceId(int enVoiceId) {
        this.enVoiceId = enVoiceId;
    }
    public Boolean getCanPass() {
        return canPass;
    }
    public void setCanPass(Boolean canPass) {
        this.canPass = canPass;
    }
}
