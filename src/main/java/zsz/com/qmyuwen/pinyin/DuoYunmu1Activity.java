/*
 * Configures a ten-topic pinyin lesson of type 4 with its own ten-view layout and button spacing
 * that fits five icons across the width.
 */
package zsz.com.qmyuwen.pinyin;

import zsz.com.qmyuwen.R;

public class DuoYunmu1Activity extends PinYinBaseActivity {
	@Override
	protected void init() {
		topicMaxCount = 10;
		idFirstPic = R.drawable.ym_10;
		idFirstButton = R.drawable.ym10;
		idFirstVoice = R.raw.ym10;
		idFirstButtonVoice = R.raw.ym_10;
		typeid = 4;
		super.init();
	}

	// 加载布局
	@Override
	protected void setActivityView() {
		viewCount = 10;
		setContentView(R.layout.pinyin_base1);
	}

	// 计算按钮之间的间距
	@Override
	protected int getButtonMarginRight() {
		// Five icons leave six equal gaps; with screenWidth 480 and iconWidth 80, (480 - 2 - 400)
		// / 6 = 13.
		return (screenWidth - 2 - iconWidth * 5) / 6;
	}

}
