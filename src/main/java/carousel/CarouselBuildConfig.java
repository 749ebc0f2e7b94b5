/*
 * Fixed build constants for the carousel library's release build.
 */
package carousel;

public final class CarouselBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravator.carousel";
  public static final String BUILD_TYPE = "release";
}
