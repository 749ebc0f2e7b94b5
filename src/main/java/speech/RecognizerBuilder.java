/*
 * Each setter writes one field straight onto a single Recognizer made with the activity and
 * returns the builder for chaining. build hands back that same object, not a copy.
 */
package speech;

import android.app.Activity;

import com.dravator.intelligentspeech.token.Token;

import token.TokenSupplier;

/** Gathers the settings of a Recognizer for one screen. */
public class RecognizerBuilder {

    /**
     * Created in the constructor and returned by every call to build, so a setter called after
     * build still changes the Recognizer already handed out.
     */
    private final Recognizer recognizer;

    private RecognizerBuilder(Activity activity) {
        recognizer = new Recognizer(activity);
    }

    public static RecognizerBuilder newBuilder(Activity activity) {
        return new RecognizerBuilder(activity);
    }

    public RecognizerBuilder setTokenProvider(TokenSupplier<? extends Token> tokenProvider) {
        recognizer.tokenProvider = tokenProvider;
        return this;
    }

    public RecognizerBuilder setPunctuationEnabled(boolean enabled) {
        recognizer.punctuationEnabled = enabled;
        return this;
    }

    public RecognizerBuilder setTextNormalizationEnabled(boolean enabled) {
        recognizer.textNormalizationEnabled = enabled;
        return this;
    }

    public RecognizerBuilder setIntermediateResultEnabled(boolean enabled) {
        recognizer.intermediateResultEnabled = enabled;
        return this;
    }

    public RecognizerBuilder setVoiceDetectionEnabled(boolean enabled) {
        recognizer.voiceDetectionEnabled = enabled;
        return this;
    }

    /**
     * Milliseconds; start passes the value to the engine as text, so 4000 becomes "4000".
     */
    public RecognizerBuilder setMaxStartSilence(long millis) {
        recognizer.maxStartSilence = millis;
        return this;
    }

    /**
     * Milliseconds of silence after speech, passed to the engine as text in the same way.
     */
    public RecognizerBuilder setMaxEndSilence(long millis) {
        recognizer.maxEndSilence = millis;
        return this;
    }

    public Recognizer build() {
        return recognizer;
    }
}
