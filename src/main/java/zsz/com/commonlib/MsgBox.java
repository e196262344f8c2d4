/*
 * Static helpers. readFile drains a stream into a UTF-8 string, and readItemFromFile turns an
 * assets text file into BaseItem entries. showAlert returns a pre-filled AlertDialog.Builder that
 * callers finish and show.
 */
package zsz.com.commonlib;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import zsz.com.commonlib.model.BaseItem;

/**
 * 提示框与文本资源读取。
 */
public class MsgBox {

	// 以 UTF-8 读出整个流
	public static String readFile(InputStream inputStream) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		// Copies in 4096-byte chunks until end of stream, then closes the caller's stream.
		while ((len = inputStream.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		inputStream.close();
		// Decoding happens once at the end, so a multi-byte character split across two chunks is
		// still read correctly.
		return out.toString("UTF-8");
	}

	// assets 文件的每个非空行为一个数据项
	public static List<BaseItem> readItemFromFile(Context context, String fileName) {
		List<BaseItem> list = new ArrayList<BaseItem>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(fileName), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Lines are trimmed, and blank or whitespace-only lines are skipped, so there is
				// one item per non-blank line; only content is set.
				if (line.trim().length() > 0) {
					BaseItem item = new BaseItem();
					item.setContent(line.trim());
					list.add(item);
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static AlertDialog.Builder showAlert(int titleId, String msg, int iconId, Context context) {
		return new AlertDialog.Builder(context).setTitle(titleId).setMessage(msg).setIcon(iconId);
	}

	// 另显示一张图片
	public static AlertDialog.Builder showAlert(int titleId, String msg, int iconId, int imageId, Context context) {
		ImageView image = new ImageView(context);
		image.setImageResource(imageId);
		return showAlert(titleId, msg, iconId, context).setView(image);
	}
}
