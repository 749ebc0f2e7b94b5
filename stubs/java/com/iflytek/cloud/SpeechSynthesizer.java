// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), not served by Maven Central:
// speaks through the platform's android.speech.tts.TextToSpeech instead of the cloud engine.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Speaks with the platform TextToSpeech. Only the speed and pitch parameters reach the engine;
 * every other key is stored and can be read back, but it has no effect. The iFlytek engine applies
 * keys such as the voice and the volume as well.
 */
public class SpeechSynthesizer {
    private static SpeechSynthesizer synthesizer;

    private final Map<String, String> params = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextToSpeech tts;
    private SynthesizerListener listener;
    private String text;
    private boolean speaking;

    private SpeechSynthesizer(Context context, InitListener initListener) {
        // The init listener gets 0 on success, and otherwise the platform's own TextToSpeech
        // status, not an iFlytek error code.
        tts = new TextToSpeech(context.getApplicationContext(), status -> {
            if (initListener != null) initListener.onInit(status == TextToSpeech.SUCCESS ? 0 : status);
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                mainHandler.post(() -> {
                    if (listener != null) listener.onSpeakBegin();
                });
            }

            @Override
            public void onDone(String utteranceId) {
                mainHandler.post(() -> finish(null));
            }

            @Override
            public void onError(String utteranceId) {
                mainHandler.post(() -> finish(new SpeechError(20999, "speech synthesis failed")));
            }
        });
    }

    private void finish(SpeechError error) {
        speaking = false;
        SynthesizerListener l = listener;
        if (l != null) {
            // Progress is reported only once, as 100 percent when speech ends, and
            // onBufferProgress is never called. The iFlytek engine reports both while it speaks.
            if (error == null) l.onSpeakProgress(100, 0, text == null ? 0 : text.length());
            l.onCompleted(error);
        }
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        if (synthesizer == null) synthesizer = new SpeechSynthesizer(context, initListener);
        return synthesizer;
    }

    public static SpeechSynthesizer getSynthesizer() {
        return synthesizer;
    }

    /** Sets a parameter; "params" with a null value clears them all. speed and pitch are 0..100, 50 normal. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
            return true;
        }
        params.put(key, value);
        try {
            if ("speed".equals(key)) tts.setSpeechRate(Integer.parseInt(value) / 50f);
            if ("pitch".equals(key)) tts.setPitch(Integer.parseInt(value) / 50f);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        this.text = text;
        this.listener = listener;
        speaking = true;
        Bundle bundle = new Bundle();
        int result = tts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, "xf-" + System.nanoTime());
        if (result != TextToSpeech.SUCCESS) {
            speaking = false;
            return 20999;
        }
        return 0;
    }

    /** The platform engine cannot pause: it stops, and resumeSpeaking() speaks the text again. */
    public void pauseSpeaking() {
        if (!speaking) return;
        tts.stop();
        speaking = false;
        if (listener != null) listener.onSpeakPaused();
    }

    public void resumeSpeaking() {
        if (speaking || text == null) return;
        SynthesizerListener l = listener;
        if (l != null) l.onSpeakResumed();
        startSpeaking(text, l);
    }

    public void stopSpeaking() {
        speaking = false;
        tts.stop();
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public boolean destroy() {
        tts.stop();
        tts.shutdown();
        synchronized (SpeechSynthesizer.class) {
            if (synthesizer == this) synthesizer = null;
        }
        return true;
    }
}
