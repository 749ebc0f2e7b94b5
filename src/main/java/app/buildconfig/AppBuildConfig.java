/*
 * Compile-time constants describing a release build with debugging turned off.
 */
package app.buildconfig;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.lbsamap";
  public static final String BUILD_TYPE = "release";
}
