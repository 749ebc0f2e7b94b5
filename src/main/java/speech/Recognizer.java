package speech;

import android.app.Activity;

import com.dravator.intelligentspeech.token.Token;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import token.TokenSupplier;

/**
 * One voice recognition set up by RecognizerBuilder for the voice search dialog: it listens through
 * the speech engine's dialog with the punctuation, result and silence settings it was built with.
 */
public class Recognizer {

    public final Activity activity;
    public TokenSupplier<? extends Token> tokenProvider;
    public boolean punctuationEnabled;
    public boolean textNormalizationEnabled;
    public boolean intermediateResultEnabled;
    public boolean voiceDetectionEnabled;
    /** Milliseconds of silence before speech, and after it, that end the listening. */
    public long maxStartSilence;
    public long maxEndSilence;
    private RecognizerDialog dialog;

    public Recognizer(Activity activity) {
        this.activity = activity;
    }

    /** Listens once; the engine hands the recognized text, or its error, to the listener. */
    public void start(RecognizerDialogListener listener) {
        dialog = new RecognizerDialog(activity, null);
        dialog.setParameter("asr_ptt", punctuationEnabled ? "1" : "0");
        dialog.setParameter("vad_enable", voiceDetectionEnabled ? "1" : "0");
        dialog.setParameter("vad_bos", String.valueOf(maxStartSilence));
        dialog.setParameter("vad_eos", String.valueOf(maxEndSilence));
        dialog.setListener(listener);
        dialog.show();
    }

    /** Ends the listening: the engine closes the microphone and reports nothing more. */
    public void cancel() {
        if (dialog != null) dialog.cancel();
    }

    /** Lets go of the engine session. */
    public void destroy() {
        if (dialog != null) dialog.destroy();
    }
}
