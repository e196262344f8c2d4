/*
 * Configures an eight-topic pinyin lesson of type 5 with its own eight-view layout and button
 * spacing that fits four icons across the width.
 */
package zsz.com.qmyuwen.pinyin;

import zsz.com.qmyuwen.R;

public class DuoYunmu2Activity extends PinYinBaseActivity {
	@Override
	protected void init() {
		topicMaxCount = 8;
		idFirstPic = R.drawable.ym_20;
		idFirstButton = R.drawable.ym20;
		idFirstVoice = R.raw.ym20;
		idFirstButtonVoice = R.raw.ym_20;
		typeid = 5;
		super.init();
	}

	// 加载布局
	@Override
	protected void setActivityView() {
		viewCount = 8;
		setContentView(R.layout.pinyin_base2);
	}

	// 计算按钮之间的间距
	@Override
	protected int getButtonMarginRight() {
		// Four icons leave five equal gaps; with screenWidth 480 and iconWidth 80, (480 - 2 - 320)
		// / 5 = 31 after integer division.
		return (screenWidth - 2 - iconWidth * 4) / (5);
	}

}
