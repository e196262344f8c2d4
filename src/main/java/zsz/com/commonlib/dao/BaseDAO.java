/*
 * Holds the item list that menus page through; mList must be set before size is called.
 */
package zsz.com.commonlib.dao;

import java.util.List;

import zsz.com.commonlib.model.BaseItem;

/**
 * 各模块数据类的基类：子类在构造时填充 mList。
 */
public class BaseDAO {
	protected List<BaseItem> mList;

	public List<BaseItem> getDataItems() {
		return mList;
	}

	public int size() {
		return mList.size();
	}
}
