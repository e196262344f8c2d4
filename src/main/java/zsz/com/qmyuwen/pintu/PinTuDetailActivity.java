package zsz.com.qmyuwen.pintu;

import zsz.com.qmyuwen.common.AdActivity;

/**
 * SKELETON (to be completed): the puzzle of one picture.
 */
public class PinTuDetailActivity extends AdActivity {
}
