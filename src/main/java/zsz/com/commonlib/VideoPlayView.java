/*
 * VideoView that plays a path or URL through setVideoPath and passes the prepared MediaPlayer on
 * to a single custom listener.
 */
package zsz.com.commonlib;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 视频播放视图：播放本地文件或网址，准备好时通知 OnMediaPreparedListener。
 */
public class VideoPlayView extends VideoView {
	public interface OnMediaPreparedListener {
		void OnMediaPrepared(MediaPlayer mp);
	}

	public VideoPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnMediaPreparedListener(final OnMediaPreparedListener listener) {
		// Wraps the listener in a MediaPlayer.OnPreparedListener, replacing any prepared listener
		// set earlier.
		setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				listener.OnMediaPrepared(mp);
			}
		});
	}

	// 文件路径或网址
	public void setmDataSouceFile(String path) {
		setVideoPath(path);
	}
}
