/*
 * Runs one 3x3 picture puzzle. loadPicture cuts the current item's picture into nine tiles, and
 * shuffle permutes mOrder, a map from grid cell to tile index, until the order is no longer
 * solved. TileAdapter draws the grid from mOrder and nSelected. A tap either marks a cell or swaps
 * it with the marked cell, and the swap that restores the order 0..8 triggers showResult. The
 * select button opens BitmapsSelectActivity, whose result picks a new item and reloads the
 * picture; the restart button reshuffles the current tiles.
 */
package zsz.com.qmyuwen.pintu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.common.AdActivity;
import zsz.com.qmyuwen.dao.PinTuDataItemDAO;

/**
 * 拼图：图片切成 3x3 小块后打乱，先后点两块就互换；全部归位后表扬，读出并显示这个词。
 */
public class PinTuDetailActivity extends AdActivity {
	private static final int SIDE = 3;  // 每边的块数

	private GridView gridPinTu;
	private TextView tvWord;
	private Button btnSelect, btnRestart;
	BaseItem mBaseItem;
	/**
	 * Tiles are stored in row-major order of the original picture: index i comes from column i %
	 * SIDE and row i / SIDE.
	 */
	private Bitmap[] mTiles = new Bitmap[SIDE * SIDE];
	/** 第 i 格放的是原图第 mOrder.get(i) 块 */
	private List<Integer> mOrder = new ArrayList<Integer>();
	/**
	 * Holds the cell of the first tap, or -1 while no tile is waiting for a partner. The adapter
	 * draws this cell faded.
	 */
	private int nSelected = -1;
	private TileAdapter mAdapter = new TileAdapter();
	/**
	 * Plays the item's voice after a solve. freeMediaPlayer releases it before a new one is
	 * created and again when the screen is destroyed.
	 */
	private MediaPlayer voicePlayer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.pintu_detail);
		gridPinTu = (GridView) findViewById(R.id.gridPinTu);
		tvWord = (TextView) findViewById(R.id.tvWord);
		btnSelect = (Button) findViewById(R.id.btnSelect);
		btnRestart = (Button) findViewById(R.id.btnRestart);

		// The key must match the one PinTuActivity puts.
		mBaseItem = (BaseItem) getIntent().getSerializableExtra("com.zsz.baseitem");
		// Starts from the identity order 0..8, so the first shuffle permutes a complete set of
		// tile indices.
		for (int i = 0; i < SIDE * SIDE; i++) mOrder.add(i);
		gridPinTu.setAdapter(mAdapter);
		gridPinTu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Once the puzzle is solved, taps do nothing until restart or a new picture
				// reshuffles the tiles.
				if (isDone()) return;  // 拼好后不再移动
				if (PinTuActivity.mediaSelect != null) PinTuActivity.mediaSelect.start();
				if (nSelected < 0) {
					nSelected = position;
				} else {
					// Tapping the marked cell a second time swaps it with itself, which leaves the
					// order unchanged and only clears the mark.
					Collections.swap(mOrder, nSelected, position);
					nSelected = -1;
					if (isDone()) showResult();
				}
				mAdapter.notifyDataSetChanged();
			}
		});
		btnSelect.setOnClickListener(listener);
		btnRestart.setOnClickListener(listener);
		loadPicture();
		AddAdView("YOUR_AD_ID");
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btnSelect:
					Intent intent = new Intent();
					intent.setClass(PinTuDetailActivity.this, BitmapsSelectActivity.class);
					intent.putExtra("com.zsz.baseitem", mBaseItem);
					startActivityForResult(intent, 0);
					break;
				case R.id.btnRestart:
					shuffle();
					break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result that carries data reloads the puzzle. A cancel keeps the current
		// picture, order and selection.
		if (resultCode == RESULT_OK && data != null) {
			// "position" indexes the list of PinTuDataItemDAO, as BitmapsSelectActivity shows it.
			mBaseItem = new PinTuDataItemDAO(this).getDataItems().get(data.getIntExtra("position", 0));
			loadPicture();
		}
	}

	// 切图，再打乱
	private void loadPicture() {
		// The full resource is decoded on every load. For a 300x301 bitmap, w and h both come out
		// as 100 by integer division, so the leftover pixel row is dropped.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mBaseItem.getPicId());
		int w = bitmap.getWidth() / SIDE, h = bitmap.getHeight() / SIDE;
		// Example: tile 5 is cut from x = 5 % 3 * 100 = 200 and y = 5 / 3 * 100 = 100.
		for (int i = 0; i < mTiles.length; i++)
			mTiles[i] = Bitmap.createBitmap(bitmap, i % SIDE * w, i / SIDE * h, w, h);
		shuffle();
	}

	private void shuffle() {
		// Shuffles again while the result is the identity order, so a round never begins already
		// solved; with 9 cells this happens once in 362880 shuffles.
		do {
			Collections.shuffle(mOrder);
		} while (isDone());
		// Clears the mark and the solved word, both of which belong to the previous round.
		nSelected = -1;
		tvWord.setText("");
		mAdapter.notifyDataSetChanged();
	}

	private boolean isDone() {
		// The puzzle counts as solved when each cell holds the tile with its own index. The
		// Integer element is unboxed for the comparison with i.
		for (int i = 0; i < mOrder.size(); i++)
			if (mOrder.get(i) != i) return false;
		return true;
	}

	private void showResult() {
		// First plays the shared sound held by PinTuActivity, if it exists, then replaces any
		// earlier voice player with one for this item's voice.
		if (PinTuActivity.mediaExamBest != null) PinTuActivity.mediaExamBest.start();
		freeMediaPlayer();
		voicePlayer = MediaPlayer.create(this, mBaseItem.getVoiceId());
		// MediaPlayer.create returns null when the resource cannot be prepared, so playback is
		// skipped in that case.
		if (voicePlayer != null) voicePlayer.start();
		tvWord.setText(mBaseItem.getContent());
	}

	private void freeMediaPlayer() {
		if (voicePlayer != null) {
			while (voicePlayer.isPlaying()) {
				voicePlayer.stop();
			}
			voicePlayer.release();
			voicePlayer = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the voice player before the activity is torn down, so no player outlives the
		// screen.
		freeMediaPlayer();
		super.onDestroy();
	}

	/** 每格一个 ImageView；getItem 是该格小块在原图中的位置 */
	private class TileAdapter extends BaseAdapter {
		public int getCount() {
			return mOrder.size();
		}

		public Object getItem(int position) {
			return mOrder.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Builds a new ImageView on every call instead of reusing convertView, so the bitmap and
		 * fade always follow the current mOrder and nSelected.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = new ImageView(PinTuDetailActivity.this);
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageBitmap(mTiles[mOrder.get(position)]);
			// 选中的一块变淡
			imageView.setAlpha(position == nSelected ? 0.5f : 1f);
			return imageView;
		}
	}
}
