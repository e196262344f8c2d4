/*
 * Runs the shared quiz on a 12-item set under typeid 2, filling every slot, with fields set before
 * super.init reads them.
 */
package zsz.com.qmyuwen.pinyin;

import zsz.com.qmyuwen.R;

/*
 * 汉语拼音-声母-2
 * 
 */

public class ShengMu2Activity extends PinYinBaseActivity {



	protected void init() {
		topicMaxCount =12;
		idFirstPic = R.drawable.sm_11;
		idFirstButton = R.drawable.sm11;
		idFirstVoice = R.raw.sm11;
		idFirstButtonVoice = R.raw.sm_11;
		typeid = 2;

		super.init(); 
	}
	
}
