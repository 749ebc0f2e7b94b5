/*
 * Helper base for video list binding. It wraps a RecyclerView adapter and leaves data binding to
 * subclasses through bindData. Its shared logic places the play and audio buttons inside their
 * FrameLayout parents according to the theme's play button position. Payload binding and
 * horizontal scroll rate are empty hooks that subclasses may override.
 */
package video;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import java.util.List;

public abstract class BaseVideoListAdapter<T extends RecyclerView.Adapter, V extends XYBaseViewHolder, K> {

    public static final int SCROLL_HORIZONTAL_RATE = 10;
    private final T adapter;

    public BaseVideoListAdapter(T adapter) {
        this.adapter = adapter;
    }

    private void handleBtnPosition(Context context, ImageView view) {
        // Only views inside a FrameLayout can be repositioned by gravity, so any other view is
        // left as it is.
        if (view == null || !(view.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        int playBtPosition = AppThemeInstance.getInstance().getAppTheme().getPlayBtPosition();
        // Values 1 to 5 pick center, bottom-start, top-end, top-start and bottom-end. Any other
        // value keeps the existing gravity, though the params are still set again.
        switch (playBtPosition) {
            case 1:
                layoutParams.gravity = Gravity.CENTER;
                break;
            case 2:
                layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
                break;
            case 3:
                layoutParams.gravity = Gravity.END | Gravity.TOP;
                break;
            case 4:
                layoutParams.gravity = Gravity.START | Gravity.TOP;
                break;
            case 5:
                layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
                break;
            default:
        }
        view.setLayoutParams(layoutParams);
    }

    public abstract void bindData(V holder, K data, final int position);

    public void bindDataPayloads(V holder, K data, final int position, List<Object> payloads) {
    }

    public T getAdapter() {
        return adapter;
    }

    public void setVideoPlayBtnPosition(V holder) {
        // Either button may be absent from a layout; each one found is positioned on its own.
        ImageView playView = holder.getView(R.id.iv_play);
        ImageView audioView = holder.getView(R.id.iv_audio);
        if (playView != null) {
            handleBtnPosition(holder.context, playView);
        }
        if (audioView != null) {
            handleBtnPosition(holder.context, audioView);
        }
    }

    /**
     * Current theme index from AppThemeInstance, read on each call.
     */
    public int themeCode() {
        return AppThemeInstance.getInstance().getThemeIndex();
    }

    public void setScrollHor(int rate) {
    }
}
