/*
 * Runs the shared quiz on an 8-item set stored under typeid 6, using the eight-slot pinyin_base2
 * layout with four per row.
 */
package zsz.com.qmyuwen.pinyin;

import zsz.com.qmyuwen.R;

public class Zhengti1Activity extends PinYinBaseActivity {

	@Override
	protected void init() {
		topicMaxCount = 8;
		idFirstPic = R.drawable.zt_00;
		idFirstButton = R.drawable.zt00;
		idFirstVoice = R.raw.zt00;
		idFirstButtonVoice = R.raw.zt00;
		typeid = 6;

		super.init();

	}

	@Override
	// 设置整个布局，四个一行。
	protected void setActivityView() {
		viewCount = 8;
		setContentView(R.layout.pinyin_base2);
	}

	/**
	 * Four icons and five gaps per row: 720 px and 150 px icons give (720 - 2 - 600) / 5 = 23.
	 */
	@Override
	protected int getButtonMarginRight() {
	
		return (screenWidth - 2 - iconWidth * 4) / 5;
	}
}
