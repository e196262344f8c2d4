/*
 * Shows the bundled readme asset as text under a fixed title, with a cancel button that closes the
 * screen.
 */
package zsz.com.qmyuwen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;

import zsz.com.commonlib.MsgBox;

/**
 * 应用说明：显示 assets 中的 readme。
 */
public class ReadmeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to run before setContentView, because a window feature cannot be requested once
		// content has been added.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.show_activity);

		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		TextView txtMsg = (TextView) findViewById(R.id.txtMsg);
		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		txtTitle.setText("应用说明");
		try {
			// MsgBox.readFile turns the asset stream into the text shown. On IOException the stack
			// trace is printed and txtMsg keeps whatever text its layout holds.
			txtMsg.setText(MsgBox.readFile(getAssets().open("readme")));
		} catch (IOException e) {
			e.printStackTrace();
		}
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
