/*
 * Configures a six-topic pinyin lesson of type 3 by filling the base screen's resource fields
 * before calling its init.
 */
package zsz.com.qmyuwen.pinyin;

import zsz.com.qmyuwen.R;

public class DanYunMuActivity extends PinYinBaseActivity {
	@Override
	protected void init() {
		topicMaxCount = 6;
		idFirstPic = R.drawable.ym_00;
		idFirstButton = R.drawable.ym00;
		idFirstVoice = R.raw.ym00;
		idFirstButtonVoice = R.raw.ym_00;
		typeid = 3;
		super.init();
	}
}
