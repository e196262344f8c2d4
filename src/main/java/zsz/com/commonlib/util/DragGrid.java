/*
 * GridView subclass with only a context constructor; MenuActivity creates one per menu page.
 */
package zsz.com.commonlib.util;

import android.content.Context;
import android.widget.GridView;

/**
 * 菜单每一页的图标网格。
 */
public class DragGrid extends GridView {
	public DragGrid(Context context) {
		super(context);
	}
}
