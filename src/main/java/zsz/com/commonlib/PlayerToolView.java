package zsz.com.commonlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * SKELETON (to be completed): audio player view.
 */
public class PlayerToolView extends LinearLayout {
	private ExitListener exitListener;

	public interface ExitListener {
		void onExitListener();
	}

	public PlayerToolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setExitListener(ExitListener exitListener) {
		this.exitListener = exitListener;
	}

	public void StartPlay(String path) {
	}

	public void ExitPlay() {
	}
}
