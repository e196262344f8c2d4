/*
 * Shows a consent screen whose message is HTML text with two links, and closes by reporting
 * RESULT_OK or RESULT_CANCELED. onCreate builds the views and turns the markup into styled text
 * through getClickableHtml, which hands each link to setLinkClickable. Tapping a link opens
 * ShowActivity with that link's href. Either button sets the result and finishes the activity.
 */
package zsz.com.qmyuwen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class SplashActivity extends Activity {

    private Button btnOK;
    private Button btnCancel;
    private EditText edtMsg;
    private String strMsg;
    private TextView txtMsg;
    private TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this call has to stay
        // ahead of setContentView below.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.splash_activity);
        btnOK = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        txtMsg = (TextView) findViewById(R.id.txtMsg);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        // The hrefs are bare file names, not full URLs. They reach ShowActivity unchanged as the
        // url extra.
        strMsg = "<p>&ensp;&ensp;&ensp;&ensp;请充分阅读并理解《<a href=\"yhxy.html\">用户协议</a>》和《<a href=\"yscl.html\">隐私政策</a>》，" +
                "点击同意按钮代表你已经同意前述协议及以下约定：</p>" +
                "&ensp;&ensp;&ensp;&ensp;1、在浏览使用时，我们可能会申请系统设备权限收集设备信息、日志信息，并申请存储权限，用于应用中下载资料及使用清理管理。您可以选择关闭存储信息的权限，但关闭后您将无法使用下载到本地的功能。<br>" +
                "&ensp;&ensp;&ensp;&ensp;2、当您使用免费wifi功能时，我们会再征得您的同意后，收集您的地理位置信息，用于匹配您所在位置的wifi，节省网络流量。地理位置信息属于敏感信息，拒绝提供该信息只会导致您无法使用免费的wifi功能，但不影响您正常使用启蒙语文提供的其他服务。";
        txtMsg.setText(getClickableHtml(strMsg));
        // Without LinkMovementMethod the TextView passes no taps to the ClickableSpans, and the
        // links do nothing.
        txtMsg.setMovementMethod(LinkMovementMethod.getInstance());
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result reaches a caller only if it started this screen with
                // startActivityForResult. Leaving by the back key gives RESULT_CANCELED, the
                // platform default.
                setResult(RESULT_OK);
                finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Parses the markup and puts a ClickableSpan over the range of every link in place of the
     * URLSpan from Html.fromHtml, which a tap would otherwise reach first.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        // The range runs from 0 to the full length, so every link in the text is collected; here
        // that is two.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * Replaces one URLSpan in place. The new span copies the old span's start, end and flags, so
     * it covers exactly the same characters with the same behaviour at its edges.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                         final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                // The href is read at tap time from the captured span, so it is the raw value, for
                // example yhxy.html.
                String strUrl = urlSpan.getURL();

                Log.i("Link","URL-click:"+ strUrl);
                Bundle bundle = new Bundle();
                bundle.putString("url", strUrl);
                Intent intentShow = new Intent();
                intentShow.putExtras(bundle);
                intentShow.setClass(SplashActivity.this, ShowActivity.class);
                SplashActivity.this.startActivity(intentShow);
            }
        };
        // Start, end and flags were read before the removal below, since a span that is no longer
        // attached reports -1 for its start and end.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        clickableHtmlBuilder.removeSpan(urlSpan);
    }

}
