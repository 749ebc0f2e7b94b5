// Stand-in for GSYVideoPlayer's PlayerFactory (com.shuyu.gsyvideoplayer), not served by Maven Central:
// the player class that new playbacks use.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        PlayerFactory.playManager = playManager;
    }

    public static IPlayerManager getPlayManager() {
        if (playManager == null) playManager = SystemPlayerManager.class;
        try {
            return playManager.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
