/*
 * Runs the shared quiz on an 11-item set stored under typeid 1, assigning fields before super.init
 * reads them.
 */
package zsz.com.qmyuwen.pinyin;

import zsz.com.qmyuwen.R;

/*
 * 
 * 汉语拼音- 声母-1
 * 
 */

public class ShengMu1Activity extends PinYinBaseActivity {


	protected void init() {
		topicMaxCount = 11;
		idFirstPic = R.drawable.sm_00;
		idFirstButton = R.drawable.sm00;
		idFirstVoice = R.raw.sm00;
		idFirstButtonVoice = R.raw.sm_00;
		typeid = 1;

		super.init();

	}
}
