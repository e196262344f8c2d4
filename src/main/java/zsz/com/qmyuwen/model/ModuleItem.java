/*
 * Serializable holder for one module's code, numeric id, logo id, title, description, contact text
 * and publish flag, with a getter and setter for each field and no other logic. MODULEITEM_KEY is
 * a fixed key string kept with the class.
 */
package zsz.com.qmyuwen.model;

import java.io.Serializable;

public class ModuleItem implements Serializable{
	public static final String MODULEITEM_KEY = "com.zsz.qmyuwen.moduleitem";
	/**
	 * Fixed so serialized instances stay readable across builds; changing it makes older
	 * serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = 1300L;
	
	private String moduleCode;
	private int moduleID;
	private int moduleLogoID;
	private String moduleTitle;
	private String moduleDesc;
	private String moduleContact;
	/**
	 * A Boolean object, so it is null until set; unboxing getIsPublish() into a boolean then
	 * throws.
	 */
	private Boolean isPublish;
	
	public String getModuleCode() {
		return moduleCode;
	}
	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}
	public int getModuleID() {
		return moduleID;
	}
	public void setModuleID(int moduleID) {
		this.moduleID = moduleID;
	}
	public int getModuleLogoID() {
		return moduleLogoID;
	}
	public void setModuleLogoID(int moduleLogoID) {
		this.moduleLogoID = moduleLogoID;
	}
	public String getModuleTitle() {
		return moduleTitle;
	}
	public void setModuleTitle(String moduleTitle) {
		this.moduleTitle = moduleTitle;
	}
	public String getModuleDesc() {
		return moduleDesc;
	}
	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}
	public String getModuleContact() {
		return moduleContact;
	}
	public void setModuleContact(String moduleContact) {
		this.moduleContact = moduleContact;
	}
	public Boolean getIsPublish() {
		return isPublish;
	}
	public void setIsPublish(Boolean isPublish) {
		this.isPublish = isPublish;
	}
}
