package zsz.com.qmyuwen;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleListActivityTest {
	@Test
	public void showsModules() {
		ModuleListActivity activity = Robolectric.buildActivity(ModuleListActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.moduleList);
		assertEquals(9, list.getAdapter().getCount());
	}
}
