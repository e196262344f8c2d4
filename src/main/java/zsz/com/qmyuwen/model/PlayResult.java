/*
 * Plain holder for one result record: an id, a creation date kept as text, smile and pentagon
 * counts, and a type id, with a getter and setter per field. Unlike ModuleItem it is not
 * Serializable.
 */
package zsz.com.qmyuwen.model;

public class PlayResult {

	private int resultid;
	/**
	 * Stored as a plain string; no parsing or validation is done here.
	 */
	private String createdate;
	private int smilecount;
	private int pentagoncount;
	private int typeid;
	
	public int getResultid() {
		return resultid;
	}
	public void setResultid(int resultid) {
		this.resultid = resultid;
	}
	public String getCreatedate() {
		return createdate;
	}
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	public int getSmilecount() {
		return smilecount;
	}
	public void setSmilecount(int smilecount) {
		this.smilecount = smilecount;
	}
	public int getPentagoncount() {
		return pentagoncount;
	}
	public void setPentagoncount(int pentagoncount) {
		this.pentagoncount = pentagoncount;
	}
	public int getTypeid() {
		return typeid;
	}
	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}
}
