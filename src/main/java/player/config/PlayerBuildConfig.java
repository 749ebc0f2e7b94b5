/*
 * Compile-time constants that describe the player library's release build, with debugging switched
 * off.
 */
package player.config;

public final class PlayerBuildConfig {
	
	public static final boolean DEBUG = false;
	
	public static final String LIBRARY_PACKAGE = "com.dravator.gsyplayer";
	
	public static final String BUILD_TYPE = "release";
	
}
