/*
 * Shows a list of other apps built from three constant arrays, leaving out the entry whose title
 * equals the "selfTitle" intent extra. Each kept index becomes a map with the keys logo, title and
 * desc. A SimpleAdapter binds those keys to the row views of the app_more layout, and the back
 * button finishes the activity.
 */
package zsz.com.commonlib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zsz.com.comonlib.R;

/**
 * 更多应用：作者的其他应用，每个 logo_* 图标一行（图标、名称、简介），
 * 名称等于 "selfTitle" 的本应用不列出。
 */
public class AppListActivity extends Activity {
	/**
	 * LOGOS, TITLES and DESCS are parallel: index i in each describes the same app, so adding,
	 * removing or reordering an entry means changing all three at the same position. The loop runs
	 * over LOGOS.length, so a shorter TITLES or DESCS array would throw.
	 */
	private static final int[] LOGOS = { R.drawable.logo_audiobook, R.drawable.logo_babyflashcards,
			R.drawable.logo_bookdaodejing, R.drawable.logo_calculate, R.drawable.logo_childtangpoem,
			R.drawable.logo_dizigui, R.drawable.logo_enbeginer, R.drawable.logo_enlighten,
			R.drawable.logo_game24point, R.drawable.logo_geography, R.drawable.logo_idiomstory,
			R.drawable.logo_learnidiom, R.drawable.logo_midpinyin, R.drawable.logo_pintu,
			R.drawable.logo_pintushizi, R.drawable.logo_qianziwen, R.drawable.logo_riddle,
			R.drawable.logo_sanzijing, R.drawable.logo_simplepinyin, R.drawable.logo_smartsnake,
			R.drawable.logo_trytolink };
	private static final String[] TITLES = { "幼儿睡前故事", "幼儿听音看图识字", "道德经诵读", "幼儿算术",
			"幼儿唐诗视频", "弟子规", "英语入门", "幼儿启蒙", "算24点", "地理知识", "成语故事", "学成语",
			"拼音中级", "拼图游戏", "拼图识字", "千字文", "猜谜语", "三字经视频版", "幼儿启蒙拼音初级",
			"贪吃蛇", "连连看" };
	private static final String[] DESCS = { "睡前听的童话和寓言故事", "看图片、听读音，认识常用汉字",
			"逐章诵读道德经原文", "加减法口算练习", "看动画学背经典唐诗", "逐段诵读弟子规", "字母、单词和简单会话",
			"认识颜色、形状和数字", "用四张牌算出24的益智游戏", "认识省份、山川和河流", "听故事学成语",
			"成语填空和接龙练习", "声母韵母拼读进阶练习", "拖动碎片拼出完整图片", "拼好图片，认识图中的字",
			"逐句诵读千字文", "适合儿童的字谜和物谜", "看动画学三字经", "声母、韵母和整体认读音节",
			"控制小蛇吃食物的小游戏", "找出相同图案连在一起" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.applist_view);
		// This is null when the extra is absent; then no title matches and all 21 entries are
		// listed.
		String selfTitle = getIntent().getStringExtra("selfTitle");
		List<Map<String, Object>> apps = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < LOGOS.length; i++) {
			// Calling equals on the constant title means a null selfTitle cannot throw here.
			if (TITLES[i].equals(selfTitle)) {
				continue;
			}
			Map<String, Object> app = new HashMap<String, Object>();
			app.put("logo", LOGOS[i]);
			app.put("title", TITLES[i]);
			app.put("desc", DESCS[i]);
			apps.add(app);
		}
		((ListView) findViewById(R.id.appList)).setAdapter(new SimpleAdapter(this, apps, R.layout.app_more,
				new String[] { "logo", "title", "desc" }, new int[] { R.id.imgLogo, R.id.txtTitle, R.id.txtDesc }));
		findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
