/*
 * Checks that the Di Zi Gui menu hides its download, read and video controls and lists its eight
 * sections on a single page. It also opens the section at position 3 (谨) and checks its title and
 * a two-column grid. That grid interleaves notes from asset dizigui_data/data4_1 with verses from
 * dizigui_data/data4.
 */
package zsz.com.qmyuwen.dizigui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zsz.com.commonlib.MsgBox;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.commonlib.util.ScrollLayout;
import zsz.com.qmyuwen.R;

@RunWith(RobolectricTestRunner.class)
public class DiZiGuiActivityTest {
	@Test
	public void sectionOpensItsLinesInTwoColumns() {
		DiZiGuiActivity menu = Robolectric.buildActivity(DiZiGuiActivity.class).setup().get();
		for (int id : new int[] {R.id.btnDown, R.id.tvDown, R.id.btnRead, R.id.tvRead, R.id.btnVideo, R.id.tvVideo}) {
			assertEquals(View.GONE, menu.findViewById(id).getVisibility());
		}
		ScrollLayout pages = menu.findViewById(R.id.scrollLayouts);
		assertEquals(1, pages.getChildCount());
		// The only page is a LinearLayout whose first child is the section grid.
		GridView grid = (GridView) ((LinearLayout) pages.getChildAt(0)).getChildAt(0);
		String[] sections = {"总叙", "入则孝", "出则悌", "谨", "信", "泛爱众", "亲仁", "余力学文"};
		assertEquals(sections.length, grid.getAdapter().getCount());
		for (int i = 0; i < sections.length; i++) {
			assertEquals(sections[i], ((BaseItem) grid.getAdapter().getItem(i)).getContent());
		}

		// Position 3 is 谨, the fourth entry in sections.
		grid.performItemClick(null, 3, 3);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(ItemContentActivity.class.getName(), intent.getComponent().getClassName());
		ItemContentActivity section = Robolectric.buildActivity(ItemContentActivity.class, intent).setup().get();
		assertEquals("启蒙语文-弟子规-谨", ((TextView) section.findViewById(R.id.txtTitle)).getText().toString());

		GridView lines = section.findViewById(R.id.grdItem);
		assertEquals(2, lines.getNumColumns());
		// Section 谨 reads its verses from data4 and its notes from data4_1.
		List<BaseItem> verses = MsgBox.readItemFromFile(section, "dizigui_data/data4");
		List<BaseItem> notes = MsgBox.readItemFromFile(section, "dizigui_data/data4_1");
		ListAdapter adapter = lines.getAdapter();
		// Each verse fills one row of two cells: the note at adapter index 2i and the verse at
		// 2i+1, so verse 1 sits at index 3.
		assertEquals(2 * verses.size(), adapter.getCount());
		for (int i = 0; i < verses.size(); i++) {
			assertEquals(notes.get(i).getContent(), ((BaseItem) adapter.getItem(2 * i)).getContent());
			assertEquals(verses.get(i).getContent(), ((BaseItem) adapter.getItem(2 * i + 1)).getContent());
		}
		// Child 3 is the right-hand cell of the second row; it matches adapter index 3 only
		// because the grid is unscrolled.
		TextView firstVerse = lines.getChildAt(3).findViewById(R.id.txtTitle);
		assertEquals(verses.get(1).getContent(), firstVerse.getText().toString());
	}
}
