package zsz.com.commonlib.dao;

import android.content.Context;

/**
 * SKELETON (to be completed): downloads a file from the content server with a progress bar.
 */
public class FileDownLoad {
	public static String BASEURL = "http://localhost:8080";
	public static String PLAYURL = "http://localhost:8080";

	private Context mContext;
	private OnDownFinishListerner downFinishListerner;

	public interface OnDownFinishListerner {
		void onDownFinish();
	}

	public FileDownLoad(Context context) {
		this.mContext = context;
	}

	public void setDownFinishListerner(OnDownFinishListerner downFinishListerner) {
		this.downFinishListerner = downFinishListerner;
	}

	public void downLoad(DownFileItem downFileItem) {
	}
}
