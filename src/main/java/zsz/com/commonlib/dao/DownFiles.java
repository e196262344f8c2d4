/*
 * Deletes a file by path and returns true only if it existed and was removed.
 */
package zsz.com.commonlib.dao;

import java.io.File;

/**
 * 已下载文件的管理。
 */
public class DownFiles {
	public static boolean deleteFile(String path) {
		File file = new File(path);
		return file.exists() && file.delete();
	}
}
