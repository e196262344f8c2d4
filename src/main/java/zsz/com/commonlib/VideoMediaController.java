package zsz.com.commonlib;

import android.content.Context;
import android.widget.MediaController;

/**
 * SKELETON (to be completed): the video's control bar.
 */
public class VideoMediaController extends MediaController {
	public VideoMediaController(Context context) {
		super(context);
	}
}
