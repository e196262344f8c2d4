/*
 * Serializable data item shared by the menu grid and the download list. content is the display
 * text, iconId the grid icon, and isShow whether a download row offers delete instead of download.
 * The item also carries picture, prompt, voice and lock fields.
 */
package zsz.com.commonlib.model;

import java.io.Serializable;

/**
 * 菜单、下载和播放界面共用的数据项。isShow 和 isLock 未设置时为 false。
 */
public class BaseItem implements Serializable {
	/**
	 * Fixed, so serialized items stay readable as long as the fields keep compatible types.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	private int iconId;
	private String content;
	/**
	 * Boxed Boolean, so code that unboxes it, as DownListAdapter does, relies on it being
	 * non-null; the initializer covers the default, but setIsShow(null) would make that unboxing
	 * throw.
	 */
	private Boolean isShow = false;
	private Boolean isLock = false;
	private String picFilename;
	private String prompt;
	private int picId;
	private int voiceId;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getIconId() {
		return iconId;
	}
	public void setIconId(int iconId) {
		this.iconId = iconId;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Boolean getIsShow() {
		return isShow;
	}
	public void setIsShow(Boolean isShow) {
		this.isShow = isShow;
	}
	public Boolean getIsLock() {
		return isLock;
	}
	public void setIsLock(Boolean isLock) {
		this.isLock = isLock;
	}
	public String getPicFilename() {
		return picFilename;
	}
	public void setPicFilename(String picFilename) {
		this.picFilename = picFilename;
	}
	public String getPrompt() {
		return prompt;
	}
	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}
	public int getPicId() {
		return picId;
	}
	public void setPicId(int picId) {
		this.picId = picId;
	}
	public int getVoiceId() {
		return voiceId;
	}
	public void setVoiceId(int voiceId) {
		this.voiceId = voiceId;
	}
}
