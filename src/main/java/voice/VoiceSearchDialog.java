package voice;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import org.json.JSONArray;
import org.json.JSONObject;

import app.voice.RecognizerFactory;
import speech.Recognizer;

/**
 * The voice search dialog: show() opens it and listens once through the recognizer that the
 * screen's factory builds; the recognized text goes to the result listener and closes the dialog,
 * an engine error stays on the dialog until it is closed.
 */
public class VoiceSearchDialog extends Dialog {

    /** Receives the recognized text. */
    public interface OnResultListener {
        void onResult(String text);
    }

    private final Activity activity;
    private final TextView statusView;
    private final StringBuilder recognized = new StringBuilder();
    private OnResultListener resultListener;
    private RecognizerFactory recognizerFactory;
    private Recognizer recognizer;
    private boolean listening;

    public VoiceSearchDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        statusView = new TextView(activity);
        statusView.setGravity(Gravity.CENTER);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        statusView.setPadding(padding, padding, padding, padding);
        setContentView(statusView);
        setOnDismissListener(dialog -> {
            listening = false;
            if (recognizer != null) recognizer.cancel();
        });
    }

    public void setOnResultListener(OnResultListener listener) {
        resultListener = listener;
    }

    public void setRecognizerFactory(RecognizerFactory factory) {
        recognizerFactory = factory;
    }

    @Override
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        statusView.setText("请说话…");
        super.show();
        recognizer = recognizerFactory == null ? null : recognizerFactory.createRecognizer(activity);
        if (recognizer == null) {
            statusView.setText("语音识别不可用");
            return;
        }
        recognized.setLength(0);
        listening = true;
        recognizer.start(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult result, boolean isLast) {
                if (!listening) {
                    return;
                }
                recognized.append(parseText(result.getResultString()));
                if (isLast) {
                    listening = false;
                    String text = recognized.toString();
                    dismiss();
                    if (resultListener != null && !TextUtils.isEmpty(text)) {
                        resultListener.onResult(text);
                    }
                }
            }

            @Override
            public void onError(SpeechError error) {
                listening = false;
                statusView.setText(error.getPlainDescription(false));
            }
        });
    }

    /** Stops listening and closes the dialog; nothing more reaches the listener. */
    public void stop() {
        listening = false;
        if (isShowing()) {
            dismiss();
        }
    }

    /** The screen went to the background: the listening ends there. */
    public void pause() {
        stop();
    }

    /** The screen is closing: the dialog lets go of the recognizer's engine, its listener and factory. */
    public void release() {
        stop();
        if (recognizer != null) recognizer.destroy();
        resultListener = null;
        recognizerFactory = null;
    }

    /** The engine's result JSON: the words of ws[].cw[0].w, in order. */
    static String parseText(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).optJSONArray("ws");
            for (int i = 0; words != null && i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).optJSONArray("cw");
                if (candidates != null && candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (Exception e) {
            return "";
        }
        return text.toString();
    }
}
