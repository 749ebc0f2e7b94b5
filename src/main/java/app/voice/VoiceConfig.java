/*
 * Holds one process-wide RecognizerFactory reference and the voice request constants. getInstance
 * returns the single instance that the holder class creates on first access, and setListener
 * replaces the stored factory for every caller.
 */
package app.voice;

import app.voice.RecognizerFactory;

public class VoiceConfig {

    public static final String KEY_VOICE_INPUT = "KEY_VOICE_INPUT";

    public static final int REQUEST_CODE_VOICE = 0x64;
    public static final int REQUEST_CODE_VOICE_PERMISSION = 0x65;

    public RecognizerFactory listener;

    public static class SingletonHolder {
        public static final VoiceConfig INSTANCE = new VoiceConfig();
    }

    public static VoiceConfig getInstance() {
        return VoiceConfig.SingletonHolder.INSTANCE;
    }

    public RecognizerFactory getListener() {
        return listener;
    }

    public void setListener(RecognizerFactory listener) {
        this.listener = listener;
    }


}
