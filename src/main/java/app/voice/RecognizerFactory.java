package app.voice;

import android.app.Activity;

import speech.Recognizer;

/**
 * Makes the recognizer that a screen's voice search dialog listens through; each search screen
 * gives its own, with its own settings (VoiceConfig holds a shared one).
 */
public interface RecognizerFactory {
    Recognizer createRecognizer(Activity activity);
}
