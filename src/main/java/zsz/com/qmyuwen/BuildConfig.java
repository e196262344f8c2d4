package zsz.com.qmyuwen;

public final class BuildConfig {
  /**
   * Whether this build is meant for debugging.
   */
  public static final boolean DEBUG = true;
}
