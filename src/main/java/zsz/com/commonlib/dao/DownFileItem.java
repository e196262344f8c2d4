/*
 * Holder for one download: the dialog title and message, the source URL, and the target directory
 * and file name.
 */
package zsz.com.commonlib.dao;

/**
 * 一个下载任务：标题、提示、远程地址，以及保存的目录和文件名。
 */
public class DownFileItem {
	private String downTitle;
	private String downFileName;
	private String downMsg;
	/**
	 * Directory part; FileDownLoad joins it with downFileName through new File(downPath,
	 * downFileName), and UpdateManager does the same.
	 */
	private String downPath;
	private String downUrl;

	public String getDownTitle() {
		return downTitle;
	}
	public void setDownTitle(String downTitle) {
		this.downTitle = downTitle;
	}
	public String getDownFileName() {
		return downFileName;
	}
	public void setDownFileName(String downFileName) {
		this.downFileName = downFileName;
	}
	public String getDownMsg() {
		return downMsg;
	}
	public void setDownMsg(String downMsg) {
		this.downMsg = downMsg;
	}
	public String getDownPath() {
		return downPath;
	}
	public void setDownPath(String downPath) {
		this.downPath = downPath;
	}
	public String getDownUrl() {
		return downUrl;
	}
	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}
}
