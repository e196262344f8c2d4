/*
 * MediaController subclass that adds no behaviour, only a context constructor.
 */
package zsz.com.commonlib;

import android.content.Context;
import android.widget.MediaController;

/**
 * 视频的播放控制条（播放/暂停、快进快退、进度）。
 */
public class VideoMediaController extends MediaController {
	public VideoMediaController(Context context) {
		super(context);
	}
}
