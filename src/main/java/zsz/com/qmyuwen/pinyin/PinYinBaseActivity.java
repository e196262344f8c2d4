/*
 * Runs a pinyin matching quiz: a grid of image buttons shows a set's items, a picture and a voice
 * name one item, and the child taps the matching button and confirms with OK. Subclasses override
 * init to set the item count, the first id of each consecutive resource run and the score key,
 * then call this init. onCreate needs setActivityView to fix viewCount and the layout before init
 * looks up the buttons. The isOver flag switches between a browse state, where taps play each
 * item's sound, and a round started by btnStart, where goNext presents topics in order and clickOK
 * judges answers. Smile and pentagon counts are loaded from and added to PinYinPlayResultDAO under
 * typeid.
 */
package zsz.com.qmyuwen.pinyin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.common.AdActivity;
import zsz.com.qmyuwen.dao.PinYinPlayResultDAO;

/*
 * 汉语拼音基类
 * 
 */

public class PinYinBaseActivity extends AdActivity {

	// 播放结果数据层类
	private PinYinPlayResultDAO playResultDAO; 
	
	// 实际个数
	protected int topicMaxCount = 0; 
	
	// 需要显示的最多控件个数
	protected int viewCount;
	
	// 每一组题目的数量.
	private final static int MAXCOUNT = 12; 
	
	protected Button btnExit, btnStart, btnClear, btnOK;
	
	// 第一个/组，图,跟读音,题目音
	protected int idFirstPic,idFirstButton, idFirstButtonVoice,idFirstVoice; 
	
	// 每一个加载的按钮
	protected ImageButton[] imgButtons = new ImageButton[MAXCOUNT]; 
	
	// 每一个按钮的要显示的值
	protected  int[] imgButtonValues = new int[MAXCOUNT]; 
	
	private float unitSize;
	
	// 汉语拼音类型ID
	protected int typeid;
	
	// 屏幕宽度
	protected int screenWidth;
	
	// 按钮图标的宽度
	protected int iconWidth;
	
	// 第一个按钮的ID
	private int btn00Id;
	
	// 用户选择的字符
	protected int numSelected;
	
	// 当前出题数
	private int topicCount;
	
	// 完成所有题目时的正确数量
	private int correctCount;
	
	protected ImageView imgResult;
	
	// 总共微笑脸
	private int smileCount;
	
	// 当前输出的微笑脸
	private ImageView imgSmile;
	
	protected ImageButton btnPic;
	
	protected String scoreName;
	
	private TextView tvInfo, tvSmileCount, tvPentagonCount;
	
	protected TextView tvScoreName;
	
	private String info1;
	private String info2;
	private String info3;
	private String unitName;
	private String learnPrompt;

	// 当前输出的五角星
	private int pentagonCount;
	
	
	// 以下是流程上的标志
	private boolean isOver;
	/**
	 * isSelected turns true on the first tap in a topic and only goNext clears it, so after a
	 * wrong answer the child can tap another button and confirm again.
	 */
	private boolean isSelected;
	/**
	 * Set by any wrong confirmation in the current topic; a later right answer then plays only the
	 * right sound and adds no smile, and correctCount can no longer reach topicMaxCount, so the
	 * round earns no pentagon.
	 */
	private boolean isAgainAnswer;
	protected int firstNum; 
	protected int secondNum;
	

	/**
	 * The six feedback players are created once in init and reused; the three voice players below
	 * are recreated per tap or topic through freeMediaPlayer; onDestroy releases all nine.
	 */
	private MediaPlayer mediaRight;
	private MediaPlayer mediaWrong;
	private MediaPlayer mediaExamGood;
	private MediaPlayer mediaExamBest;
	private MediaPlayer mediaAfterWrong;
	private MediaPlayer mediaSelect;
	private MediaPlayer voiceButton;
	private MediaPlayer voiceImage;
	private MediaPlayer voiceSpeak;
	

	/**
	 * Fade-in length of each grid button in doAlphaAnimation.
	 */
	private static final long DURATIONMILLIS = 300L;
	
	private View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId())
			{
			case R.id.btnExit:
				finish();
				break;
			case R.id.btnOK:
				clickOK();
				break;
			case R.id.btnClear:
				clearScore();
				break;
			case R.id.btnStart:
				restart();
				break;
			}
		}
	};

	private View.OnClickListener imglistener = new View.OnClickListener() {
		public void onClick(View v) {

			// 重置背景图
			clearBackground();
			// 设置当前焦点的背景
			ImageButton btn = (ImageButton) findViewById(v.getId());
			btn.setBackgroundResource(R.drawable.btn_num_press);

			// Slot index taken from the view id, which needs the button ids to run on
			// consecutively from btn00; init looks the buttons up the same way.
			numSelected = v.getId() - btn00Id;

			if (isOver) {
				// 结束后，点击按钮播放读音。

				freeMediaPlayer(voiceButton);
				// In the browse state the tapped slot plays the sound of the item it shows,
				// idFirstVoice offset by that item's index, after the previous voiceButton is
				// stopped and released.
				voiceButton = MediaPlayer.create(PinYinBaseActivity.this, idFirstVoice + imgButtonValues[numSelected]);
				voiceButton.start();

			} else {

				// During a round a tap only marks the choice and shows that item in imgResult;
				// clickOK judges it.
				mediaSelect.setVolume(0.1f, 0.1f);
				mediaSelect.start();
				isSelected = true;
				imgResult.setImageResource(idFirstButton + imgButtonValues[numSelected]);
			}
		}
	};

	// 计算控件之间的间距
	protected int getButtonMarginRight()
	{
		// Six icons per row and seven gaps; with a 720 px screen and 100 px icons the gap is (720
		// - 2 - 600) / 7 = 16.
		return (screenWidth - 2 - iconWidth * 6) / 7;
		
	}

	// 设置整个布局，便于处理2行个数和1行个数的显示区别。
	   protected void setActivityView()
	{
		// Default layout has twelve slots in two rows of six; subclasses can swap in another
		// layout and viewCount. This runs before init, which loops over viewCount.
		viewCount = MAXCOUNT;
		setContentView(R.layout.pinyin_base);
		 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		   // Window features must be requested before setContentView, which is why setActivityView
		   // comes after these calls.
		   super.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		   super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		   super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		  
		setActivityView();
		
		init();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		// The icon width is read from the first item's button bitmap, so every button image is
		// taken to have that width.
		iconWidth = ((BitmapDrawable) getResources().getDrawable(idFirstButton)).getBitmap().getWidth();

		unitSize = getResources().getDimension(R.dimen.position_size_unit);
		
		int intDivideLeft = getButtonMarginRight();
		// A non-positive gap keeps the layout's own margins; otherwise the gap is split evenly,
		// e.g. 16 becomes 8 px on each side of every slot.
		if (intDivideLeft > 0) {
			for (int i = 0; i < viewCount; i++) {

				LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) (imgButtons[i].getLayoutParams()));
				params.setMargins(intDivideLeft / 2, 0, intDivideLeft / 2, 0);
				imgButtons[i].setLayoutParams(params);
			}
		}

		// 增加广告
		this.AddAdView("YOUR_AD_ID");
		
	}

	protected void init() {
		
		mediaRight = MediaPlayer.create(this, R.raw.right);
		mediaWrong = MediaPlayer.create(this, R.raw.wrong);
		mediaExamGood = MediaPlayer.create(this, R.raw.examgood);
		mediaExamBest = MediaPlayer.create(this, R.raw.exambest);
		mediaAfterWrong = MediaPlayer.create(this, R.raw.afterwrong);
		mediaSelect = MediaPlayer.create(this, R.raw.select);

		imgSmile = (ImageView) findViewById(R.id.imgSmile);
		imgResult = (ImageView) findViewById(R.id.imgResult);
		btnPic = (ImageButton) findViewById(R.id.btnPlay);

		// Layout: 方格
		for (int i = 0; i < viewCount; i++) {
			imgButtons[i] = (ImageButton) findViewById(R.id.btn00 + i);
			imgButtons[i].setOnClickListener(imglistener);

			// 按钮显示的静态值
			imgButtonValues[i] = i;

		}
		
		tvInfo = (TextView) findViewById(R.id.tvInfo);
		tvSmileCount = (TextView) findViewById(R.id.tvSmileCount);
		tvPentagonCount = (TextView) findViewById(R.id.tvPentagonCount);
		tvScoreName = (TextView) findViewById(R.id.tvScoreName);
		
		btnClear = (Button) findViewById(R.id.btnClear);
		btnStart = (Button) findViewById(R.id.btnStart);
		btnExit = (Button) findViewById(R.id.btnExit);
		btnOK = (Button) findViewById(R.id.btnOK);
		
		btnExit.setOnClickListener(listener);
		btnOK.setOnClickListener(listener);
		btnStart.setOnClickListener(listener);
		btnClear.setOnClickListener(listener);
		
		btn00Id = R.id.btn00;
		unitName = getResources().getString(R.string.unit);
		
		info1 = getResources().getString(R.string.info1);
		info2 = getResources().getString(R.string.info2);
		info3 = getResources().getString(R.string.info3);
		
		learnPrompt = getResources().getString(R.string.learnprompt);
		
		// 不显示多余的图像
		for (int i = topicMaxCount; i < viewCount; i++) {
			imgButtons[i].setVisibility(View.GONE);
		}
		
		playResultDAO = new PinYinPlayResultDAO(this);
		// getScore needs the count labels found above and the typeid the subclass set before
		// calling init.
		getScore();
		
		// 重置: 按顺序显示按钮，等待开始

		reset();
		btnPic.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				freeMediaPlayer(voiceImage);
				// Plays the current topic's sound from the idFirstButtonVoice run; in the browse
				// state topicCount is 1, so the first item's sound plays.
				voiceImage = MediaPlayer.create(PinYinBaseActivity.this, idFirstButtonVoice + topicCount - 1);
				voiceImage.start();
			}
		});

	}
	
	// 取得当前得分
	private void getScore()
	{
		smileCount = playResultDAO.getSmileCount(String.valueOf(typeid));
		pentagonCount = playResultDAO.getPentagonCount(String.valueOf(typeid));
		tvSmileCount.setText(String.valueOf(smileCount)+unitName);
		tvPentagonCount.setText(String.valueOf(pentagonCount)+unitName);
	}
	
	// 随机打乱按钮的值
	protected void randomButton() {
		
		int first, second, temp;
		// Makes topicMaxCount * 2 random swaps among the visible slots only, e.g. 22 tries for 11
		// items; a try that picks the same index twice swaps nothing, and hidden slots keep their
		// values.
		for (int i = 0; i < topicMaxCount * 2; i++) {
			first = getRandom(0, topicMaxCount-1);
			second = getRandom(0, topicMaxCount-1);

			if (first != second) {
				temp = imgButtonValues[first];
				imgButtonValues[first] = imgButtonValues[second];
				imgButtonValues[second] = temp;
			}
		}

	}

	// 根据设置好的值，显示按钮。
	protected void showRandomButtons() {
		
		for (int i = 0; i < topicMaxCount; i++) {
			// Each slot shows the idFirstButton image offset by the item index it now holds.
			imgButtons[i].setImageResource(idFirstButton + imgButtonValues[i]);
		}
		doAlphaAnimation();
	}

	// 显示当前信息
	private void setInfo(int num) {
		// Message is info1, the topic total, info2, the current topic number, then info3.
		tvInfo.setText(info1+String.valueOf(topicMaxCount) +info2+ String.valueOf(num)+info3);
	}

	// 重置游戏
	private void reset()
	{

		// Restores the in-order values, so the browse state shows items in sequence without a
		// shuffle.
		for (int i = 0; i < viewCount; i++) {
			imgButtonValues[i] = i;
		}

		showRandomButtons();
		correctCount = 0;
		topicCount = 1;
		btnOK.setEnabled(false);
		btnStart.setEnabled(true);
		// Back to the browse state: taps play sounds and OK stays disabled until btnStart begins a
		// new round.
		isOver = true;
		btnPic.setImageResource(idFirstPic);
		tvInfo.setText(learnPrompt);
		 imgResult.setImageResource(R.drawable.btn_num_wait);
	}
	
	// 清除当前游戏得分
	private void clearScore()
	{
		new AlertDialog.Builder(this).setTitle("清除确定")
				.setMessage("清除得分-重新计分，确定？")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Deletes the stored counts for this typeid, then getScore reloads the
						// fields and labels from the DAO.
						playResultDAO.clearScore(typeid);
						getScore();
					}
				}).setNegativeButton("否", null).show();

	}
	
	// 再玩一次
	private void restart()
	{
		 
		clearBackground();
		btnStart.setEnabled(false);
		correctCount = 0;
		// Starts at 0 because goNext increments it before using it, making the first topic 1.
		topicCount = 0;
		goNext(10);
		btnOK.setEnabled(true);
		isOver = false;
	}
	
	// 显示下一题
	protected void goNext(int max) {
		
		try {
			Thread.sleep(200);
		} catch (Exception ie) {

		}
		randomButton();
		showRandomButtons();
		topicCount++;
		
		setInfo(topicCount);
		// Topic n shows the picture and plays the voice at offset n - 1 of their runs, the same
		// index isAnswerRight expects.
		btnPic.setImageResource(idFirstPic + topicCount - 1);
	
	
		// 播放题目语音
		freeMediaPlayer(voiceSpeak);
		voiceSpeak = MediaPlayer.create(PinYinBaseActivity.this, idFirstVoice + topicCount - 1);
		voiceSpeak.start();
		
		// 显示动画

	
		ScaleAnimation myScaleAnimation = new ScaleAnimation(0.5f,1.0f,0.5f,1.0f,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0);
		// Grows the picture from half to full size over three seconds, pivoting on its top-left
		// corner; invalidate lets the newly set animation start.
		myScaleAnimation.setDuration(3000);
		myScaleAnimation.setStartOffset(0);

		btnPic.setAnimation(myScaleAnimation);

		btnPic.invalidate();
		
		imgResult.setImageResource(R.drawable.btn_num_wait);
		
		isAgainAnswer = false;
		isSelected = false;
		// -100 marks no choice; clickOK checks isSelected first, so this value never reaches an
		// array index.
		numSelected = -100;
		
		clearBackground();
	}

	// 显示按钮的透明度动画
	protected void doAlphaAnimation() {
		for (int i = 0; i < topicMaxCount; i++) {
			AlphaAnimation myAnimation_Alpha = new AlphaAnimation(0.0f, 1.0f);
			myAnimation_Alpha.setDuration(DURATIONMILLIS);
			// Staggers the fades by 100 ms per slot, e.g. slot 10 starts at 1000 ms and is fully
			// shown at 1300 ms.
			myAnimation_Alpha.setStartOffset(100 * i);
			imgButtons[i].setAnimation(myAnimation_Alpha);
		}
	}

	// 取得从min到max的随机数
	protected int getRandom(int min, int max) {
		// Adds 0.5 before truncating, so getRandom(1, 3) gives 1 for a random value below 0.25, 2
		// from 0.25 below 0.75, and 3 above that: the two ends get half the weight of each inner
		// value.
		int nValue = (int) ((max - min) * Math.random() + 0.5) + min;
		return nValue;
	}

	// 检查当前选择的答案有没有对
	protected Boolean isAnswerRight() {
		// Right when the chosen slot holds item topicCount - 1, the item whose picture and voice
		// goNext presented.
		return ((topicCount - 1) == imgButtonValues[numSelected] ? true: false);
	}
	
	// 点击OK按钮
	protected void clickOK()
	{
		// OK with nothing chosen only plays a prompt sound and changes no state.
		if (!isSelected) {
			mediaAfterWrong.start();
		} else {
			if (isAnswerRight()) {
				if (!isAgainAnswer)
				{
					// 表扬话语: 随机选择一种。
					int music = getRandom(1, 3);
					if (music == 1)
						mediaExamGood.start();
					else if (music == 2)
						mediaExamBest.start();
					else
						mediaRight.start();

					RotateAnimation myAnimation_Rotate = new RotateAnimation(
							0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
					myAnimation_Rotate.setDuration(1000);
					imgSmile.setAnimation(myAnimation_Rotate);

					// smileCount is a running total, shown and stored at once; correctCount counts
					// first-try answers in this round only.
					smileCount++;
					correctCount++;
					tvSmileCount.setText(String.valueOf(smileCount)+unitName);
					playResultDAO.addSmileCount(typeid);		
				}else
				{
					// 再次回答正确，不计分
	
					mediaRight.start();
	
				}
				// MediaPlayer.start returns at once, so these loops poll every 100 ms until each
				// praise or right sound stops before goNext plays the next voice.
				if (topicCount < topicMaxCount) {
					// 不结束

					// 做等待
					while (true) {
						if (!mediaRight.isPlaying())
							break;
						try {
							Thread.sleep(100);
						} catch (Exception ie) {

						}

					}
					while (true) {
						if (!mediaExamGood.isPlaying())
							break;
						try {
							Thread.sleep(100);
						} catch (Exception ie) {

						}

					}
					while (true) {
						if (!mediaExamBest.isPlaying())
							break;
						try {
							Thread.sleep(100);
						} catch (Exception ie) {

						}

					}
					goNext(10);
				} else {
					// 结束

					if (correctCount ==topicMaxCount) {
						pentagonCount++;
						tvPentagonCount.setText(String.valueOf(pentagonCount)+unitName);
						playResultDAO.addPentagonCount(typeid);
					}

					reset();
				}

			} else {
				isAgainAnswer = true;
				// 答错的提示音
				mediaWrong.start();

				// 不能再动，所以不设定false
			}
		}		
	}
	
	private void freeMediaPlayer(MediaPlayer player)
	{
		if (player!=null) {

			// Stops the player, then releases it; each caller assigns a new player right after, so
			// the released object is not used again.
			while (player.isPlaying()) {
				player.stop();
			}
			player.release();
		}
	}
	
	// 清除所有的按钮的背景
	private void clearBackground()
	{
		for (int i = 0; i < viewCount; i++) {
			imgButtons[i].setBackgroundResource(R.drawable.btn_num_normal);
		}
	}
	
	@Override
	protected void onDestroy() {
		// 释放所有的音乐

		if (mediaRight != null) {

			// Each of the nine players gets the same stop-then-release as freeMediaPlayer, with
			// null checks because a voice player exists only after its first use; the DAO is
			// closed before the superclass runs.
			while (mediaRight.isPlaying()) {
				mediaRight.stop();
			}
			mediaRight.release();
		}

		if (mediaWrong != null) {

			while (mediaWrong.isPlaying()) {
				mediaWrong.stop();
			}
			mediaWrong.release();
		}

		if (mediaExamGood != null) {

			while (mediaExamGood.isPlaying()) {
				mediaExamGood.stop();
			}
			mediaExamGood.release();
		}

		if (mediaExamBest != null) {

			while (mediaExamBest.isPlaying()) {
				mediaExamBest.stop();
			}
			mediaExamBest.release();
		}
		if (mediaAfterWrong != null) {

			while (mediaAfterWrong.isPlaying()) {
				mediaAfterWrong.stop();
			}
			mediaAfterWrong.release();
		}
		if (mediaSelect != null) {

			while (mediaSelect.isPlaying()) {
				mediaSelect.stop();
			}
			mediaSelect.release();
		}

		if (voiceButton != null) {

			while (voiceButton.isPlaying()) {
				voiceButton.stop();
			}
			voiceButton.release();
		}
		if (voiceImage != null) {
			while (voiceImage.isPlaying()) {
				voiceImage.stop();
			}
			voiceImage.release();
		}
		if (voiceSpeak != null) {
			while (voiceSpeak.isPlaying()) {
				voiceSpeak.stop();
			}
			voiceSpeak.release();
		}
		if (playResultDAO != null) {
			playResultDAO.Close();
		}

		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
	}



}
