/*
 * Compound view that holds one MediaPlayer at a time. StartPlay releases any previous player and
 * prepares the new source asynchronously. Once prepared, the seek bar range is set to the duration
 * in milliseconds, playback starts, and a half-second progress loop is posted on this view. The
 * play button toggles pause and start, and dragging the seek bar seeks. Completion, errors, a null
 * path, a failed setDataSource and the stop button all go through doExit, which releases the
 * player and then calls the exit listener.
 */
package zsz.com.commonlib;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import zsz.com.comonlib.R;

/**
 * 音频播放条：播放/暂停、停止、进度条与时间。播放结束、按停止或无法播放时，停止并通知退出监听。
 */
public class PlayerToolView extends LinearLayout {
	private ExitListener exitListener;
	/**
	 * Null when nothing is loaded; each handler checks it, and the progress loop stops once it
	 * becomes null.
	 */
	private MediaPlayer mPlayer;
	private Button btnPlay, btnStop;
	private SeekBar sb;
	private TextView ctTime, txtTotal;

	public interface ExitListener {
		void onExitListener();
	}

	// 每半秒刷新进度
	private Runnable mProgress = new Runnable() {
		public void run() {
			// ExitPlay also removes this callback, so the loop ends by either route.
			if (mPlayer != null) {
				sb.setProgress(mPlayer.getCurrentPosition());
				ctTime.setText(formatTime(mPlayer.getCurrentPosition()));
				postDelayed(this, 500);
			}
		}
	};

	public PlayerToolView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.player_view, this, true);
		btnPlay = (Button) findViewById(R.id.btnPlay);
		btnStop = (Button) findViewById(R.id.btnStop);
		sb = (SeekBar) findViewById(R.id.sb);
		ctTime = (TextView) findViewById(R.id.ctTime);
		txtTotal = (TextView) findViewById(R.id.txtTotal);
		btnPlay.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Taps with no player loaded are ignored.
				if (mPlayer == null) {
					return;
				}
				if (mPlayer.isPlaying()) {
					mPlayer.pause();
					btnPlay.setText("播放");
				} else {
					mPlayer.start();
					btnPlay.setText("暂停");
				}
			}
		});
		btnStop.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				doExit();
			}
		});
		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only user drags seek; the refresh loop's setProgress calls arrive with fromUser
				// false, so they cause no seeking.
				if (fromUser && mPlayer != null) {
					mPlayer.seekTo(progress);
				}
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	public void setExitListener(ExitListener exitListener) {
		this.exitListener = exitListener;
	}

	// 准备并播放文件或网址
	public void StartPlay(String path) {
		// Any current player is released first so two never play at once; this does not notify the
		// exit listener.
		ExitPlay();
		if (path == null) {
			doExit();
			return;
		}
		mPlayer = new MediaPlayer();
		mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				sb.setMax(mp.getDuration());
				txtTotal.setText(formatTime(mp.getDuration()));
				mp.start();
				btnPlay.setText("暂停");
				post(mProgress);
			}
		});
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				doExit();
			}
		});
		mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer mp, int what, int extra) {
				doExit();
				// Returning true marks the error as handled, so MediaPlayer does not also call the
				// completion listener for it.
				return true;
			}
		});
		try {
			mPlayer.setDataSource(path);
			mPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			doExit();
		}
	}

	// 停止并释放播放器
	public void ExitPlay() {
		removeCallbacks(mProgress);
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
			}
			mPlayer.release();
			mPlayer = null;
		}
	}

	private void doExit() {
		ExitPlay();
		if (exitListener != null) {
			exitListener.onExitListener();
		}
	}

	private static String formatTime(int ms) {
		int s = ms / 1000;
		// Minutes are not wrapped at 60: 3725000 ms gives 3725 s, shown as 62:05.
		return String.format("%02d:%02d", s / 60, s % 60);
	}
}
