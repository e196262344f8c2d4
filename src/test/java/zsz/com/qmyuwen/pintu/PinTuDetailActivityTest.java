/*
 * Tests the picture puzzle screen. A menu picture opens a shuffled grid of nine tiles, and tapping
 * two tiles swaps them. Once every tile is back home, the best-result sound and the item's voice
 * play and the word appears. Each grid item is an Integer naming the tile's home position, so
 * inPlace only has to compare each item with its index. The second test picks another picture
 * through BitmapsSelectActivity, hands the result back by hand, and checks that the puzzle is
 * reshuffled with that image.
 */
package zsz.com.qmyuwen.pintu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import zsz.com.commonlib.model.BaseItem;
import zsz.com.qmyuwen.R;
import zsz.com.qmyuwen.dao.PinTuDataItemDAO;

@RunWith(RobolectricTestRunner.class)
public class PinTuDetailActivityTest {
	/**
	 * Collects every MediaPlayer shadow as it is created, so the voice player can be found later
	 * by its resource id.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void setUp() {
		// A 500 ms length with no preparation delay lets the resource players start.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	@Test
	public void menuPictureOpensShuffledPuzzleThatIsSolvedBySwaps() {
		PinTuActivity menu = Robolectric.buildActivity(PinTuActivity.class).setup().get();
		// Gives the menu 500 ms to build its pages before one is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		ViewGroup page = (ViewGroup) ((ViewGroup) menu.findViewById(R.id.scrollLayouts)).getChildAt(0);
		((AdapterView<?>) page.getChildAt(0)).performItemClick(null, 1, 1);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		BaseItem item = (BaseItem) intent.getSerializableExtra("com.zsz.baseitem");
		assertEquals("橙子 [chéng zǐ]", item.getContent());
		// 马的图标是马
		AdapterView<?> third = (AdapterView<?>) ((ViewGroup) ((ViewGroup) menu.findViewById(R.id.scrollLayouts)).getChildAt(2)).getChildAt(0);
		ImageView horse = third.getAdapter().getView(1, null, third).findViewById(R.id.imgPic);
		assertEquals(R.drawable.horse_1, shadowOf(horse.getDrawable()).getCreatedFromResId());

		PinTuDetailActivity puzzle = Robolectric.buildActivity(PinTuDetailActivity.class, intent).setup().get();
		GridView grid = puzzle.findViewById(R.id.gridPinTu);
		TextView tvWord = puzzle.findViewById(R.id.tvWord);
		assertEquals(9, grid.getCount());
		assertFalse(inPlace(grid));
		// This is a selection sort done with swaps. Positions before i already hold their own
		// tiles, so tile i is found at some j ≥ i, and tapping i then j swaps it home. For
		// example, if position 0 holds 2 and position 2 holds 0, tapping 0 then 2 fixes both.
		// Until the puzzle is solved the word stays empty, and each first tap starts the selection
		// sound.
		for (int i = 0; i < grid.getCount(); i++) {
			int j = i;
			while ((Integer) grid.getItemAtPosition(j) != i) j++;
			if (j == i) continue;
			assertEquals("", tvWord.getText().toString());
			grid.performItemClick(null, i, i);
			assertTrue(PinTuActivity.mediaSelect.isPlaying());
			grid.performItemClick(null, j, j);
		}
		assertTrue(inPlace(grid));
		assertTrue(PinTuActivity.mediaExamBest.isPlaying());
		// The item's voice must be among the started players, matched by its resource id, not
		// simply the newest player.
		assertTrue(players.stream().anyMatch(p -> p.getSourceResId() == item.getVoiceId()
				&& p.getState() == ShadowMediaPlayer.State.STARTED));
		assertEquals(item.getContent(), tvWord.getText().toString());
	}

	@Test
	public void chosenPictureBecomesTheNewPuzzle() {
		// The DAO is built with a null context, and its first item gives the puzzle a known
		// starting picture.
		BaseItem apple = new PinTuDataItemDAO(null).getDataItems().get(0);
		Intent start = new Intent().putExtra("com.zsz.baseitem", apple);
		PinTuDetailActivity puzzle = Robolectric.buildActivity(PinTuDetailActivity.class, start).setup().get();
		puzzle.findViewById(R.id.btnSelect).performClick();
		// The select button starts the chooser for a result; the Intent is reused below to deliver
		// that result.
		Intent select = shadowOf(puzzle).getNextStartedActivityForResult().intent;

		BitmapsSelectActivity chooser = Robolectric.buildActivity(BitmapsSelectActivity.class, select).setup().get();
		((AdapterView<?>) chooser.findViewById(R.id.Gallery01)).performItemClick(null, 3, 3);
		ShadowActivity shadowChooser = shadowOf(chooser);
		assertTrue(chooser.isFinishing());
		// Tapping gallery item 3 finishes the chooser and returns its index in the "position"
		// extra.
		assertEquals(3, shadowChooser.getResultIntent().getIntExtra("position", -1));

		// The activities were built separately, so the chooser's result code and Intent are fed
		// back to the puzzle by hand.
		shadowOf(puzzle).receiveResult(select, shadowChooser.getResultCode(), shadowChooser.getResultIntent());
		GridView grid = puzzle.findViewById(R.id.gridPinTu);
		assertFalse(inPlace(grid));
		ImageView tile = (ImageView) grid.getAdapter().getView(0, null, grid);
		Bitmap bitmap = ((BitmapDrawable) tile.getDrawable()).getBitmap();
		// A tile's bitmap is cut from a bitmap decoded from the strawberry drawable, so the chain
		// of shadows leads back to that resource id.
		assertEquals(R.drawable.strawberry, shadowOf(shadowOf(bitmap).getCreatedFromBitmap()).getCreatedFromResId());
	}

	private static boolean inPlace(GridView grid) {
		// Returns true for an empty grid.
		for (int i = 0; i < grid.getCount(); i++)
			if ((Integer) grid.getItemAtPosition(i) != i) return false;
		return true;
	}
}
