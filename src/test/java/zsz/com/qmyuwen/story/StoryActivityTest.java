/*
 * Runs the shared MenuActivityTest.assertShareOpensChooser check against StoryActivity under
 * Robolectric.
 */
package zsz.com.qmyuwen.story;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zsz.com.commonlib.MenuActivityTest;

@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {

	@Test
	public void shareOpensTheChooser() {
		MenuActivityTest.assertShareOpensChooser(StoryActivity.class);
	}
}
