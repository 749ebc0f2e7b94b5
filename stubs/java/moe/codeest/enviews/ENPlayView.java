// Stand-in for ENViews' ENPlayView (moe.codeest.enviews), not served by Maven Central:
// a play / pause button drawn as a triangle or two bars.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int currentState = STATE_PAUSE;
    private int duration = 1200;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * The duration is stored but never read: play() and pause() switch the drawing at once, while
     * the library animates between the two shapes over this duration.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Shows the playing state (pause bars). */
    public void play() {
        currentState = STATE_PLAY;
        invalidate();
    }

    /** Shows the paused state (play triangle). */
    public void pause() {
        currentState = STATE_PAUSE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float size = Math.min(w, h) / 2f;
        float cx = w / 2f;
        float cy = h / 2f;
        if (currentState == STATE_PLAY) {
            float bar = size / 3f;
            canvas.drawRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + bar, cy + size / 2f, paint);
            canvas.drawRect(cx + size / 2f - bar, cy - size / 2f, cx + size / 2f, cy + size / 2f, paint);
        } else {
            path.reset();
            path.moveTo(cx - size / 2f, cy - size / 2f);
            path.lineTo(cx + size / 2f, cy);
            path.lineTo(cx - size / 2f, cy + size / 2f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
