package zsz.com.commonlib;

import android.app.Activity;

/**
 * SKELETON (to be completed): the maker's other apps.
 */
public class AppListActivity extends Activity {
}
