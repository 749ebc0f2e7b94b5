package vi;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks where an attachment comes from: 0 picture, 1 video, 2 audio, 3 file; the choice goes to
 * the listener given to onSelected, which shows the question.
 */
public class PictureSourcePicker {

    public interface OnSelectedListener {
        void onSelected(int type);
    }

    private static final String[] SOURCES = {"图片", "视频", "音频", "文件"};

    private Activity activity;

    public static PictureSourcePicker getInstance() {
        return new PictureSourcePicker();
    }

    public PictureSourcePicker attach(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void onSelected(OnSelectedListener listener) {
        new AlertDialog.Builder(activity)
                .setItems(SOURCES, (dialog, which) -> listener.onSelected(which))
                .show();
    }
}
