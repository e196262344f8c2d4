/*
 * Runs the shared quiz on a second 8-item set stored under typeid 7, using the eight-slot
 * pinyin_base2 layout with four per row.
 */
package zsz.com.qmyuwen.pinyin;

import zsz.com.qmyuwen.R;

public class Zhengti2Activity extends PinYinBaseActivity {


	@Override
	protected void init() {

		topicMaxCount = 8;
		idFirstPic = R.drawable.zt_08;
		idFirstButton = R.drawable.zt08;
		idFirstVoice = R.raw.zt08;
		idFirstButtonVoice = R.raw.zt08;
		typeid = 7;

		super.init();

	}

	@Override
	// 设置整个布局，四个一行。
	protected void setActivityView() {
		viewCount = 8;
		setContentView(R.layout.pinyin_base2);
	}

	/**
	 * Four icons and five gaps per row, so each gap is the leftover width split five ways.
	 */
	@Override
	protected int getButtonMarginRight() {
	
		return (screenWidth - 2 - iconWidth * 4) / 5;
	}
}
