/*
 * Configures a twelve-topic pinyin lesson of type 6 on the shared base screen, then hides its
 * start and clear buttons.
 */
package zsz.com.qmyuwen.pinyin;

import android.view.View;

import zsz.com.qmyuwen.R;

public class AoeActivity extends PinYinBaseActivity {
	@Override
	protected void init() {
		topicMaxCount = 12;
		idFirstPic = R.drawable.sd01;
		idFirstButton = R.drawable.sd01;
		idFirstVoice = R.raw.sd01;
		idFirstButtonVoice = R.raw.sd01;
		typeid = 6;
		super.init();
		// 隐藏按钮
		btnStart.setVisibility(View.GONE);
		btnClear.setVisibility(View.GONE);
	}
}
