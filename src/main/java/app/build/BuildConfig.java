package app.build;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravator.basic.news";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2;
  public static final int TARGET_SPAN_COUNT = 4;
  public static final int SPLIT_COUNT = 2;
}
