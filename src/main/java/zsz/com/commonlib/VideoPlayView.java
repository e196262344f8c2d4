package zsz.com.commonlib;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * SKELETON (to be completed): video player view.
 */
public class VideoPlayView extends VideoView {
	public interface OnMediaPreparedListener {
		void OnMediaPrepared(MediaPlayer mp);
	}

	public VideoPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMediaController(VideoMediaController controller) {
		super.setMediaController(controller);
	}

	public void setOnMediaPreparedListener(OnMediaPreparedListener listener) {
	}

	public void setmDataSouceFile(String path) {
		setVideoPath(path);
	}
}
