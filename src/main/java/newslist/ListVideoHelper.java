package newslist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Plays the videos of a news list: each item's player has the view id playId, and a player may
 * play while its whole height lies on screen between top and bottom. Positions are list positions
 * without the adapter's headers; the visible range is first (included) to last (excluded).
 */
public class ListVideoHelper {

    private final int playId;
    private final int top;
    private final int bottom;
    private int firstVisible;
    private int lastVisible;

    public ListVideoHelper(int playId, int top, int bottom) {
        this.playId = playId;
        this.top = top;
        this.bottom = bottom;
    }

    public void setVisibleRange(int first, int last) {
        firstVisible = first;
        lastVisible = last;
    }

    /** Stops a player of the visible range that plays while it has left the play region. */
    public void refreshVisibleItems(RecyclerView recyclerView) {
        for (int i = firstVisible; i < lastVisible; i++) {
            XYVideoPlayer player = findVideoPlayer(recyclerView, i, playId);
            if (player != null && isPlaying(player) && !isInRegion(player)) {
                GSYVideoManager.releaseAllVideos();
            }
        }
    }

    /** The player (view id) of the item at position, or null while that item isn't laid out. */
    public XYVideoPlayer findVideoPlayer(RecyclerView recyclerView, int position, int id) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || position < 0) {
            return null;
        }
        int headers = recyclerView.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<?, ?>) recyclerView.getAdapter()).getHeaderLayoutCount() : 0;
        View itemView = layoutManager.findViewByPosition(position + headers);
        View player = itemView == null ? null : itemView.findViewById(id);
        return player instanceof XYVideoPlayer ? (XYVideoPlayer) player : null;
    }

    /** Stops whatever plays, so that the given player starts alone. */
    public void preparePlayer(XYVideoPlayer player) {
        if (!isPlaying(player)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    /** Starts the player of the item at position when it is laid out and not playing yet. */
    public void playAtPosition(RecyclerView recyclerView, int position) {
        XYVideoPlayer player = findVideoPlayer(recyclerView, position, playId);
        if (player != null && !isPlaying(player)) {
            player.startPlayLogic();
        }
    }

    /** True when the list has come to rest at its end. */
    public boolean shouldLoadMore(RecyclerView recyclerView, int newState) {
        return newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1);
    }

    private boolean isInRegion(View player) {
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        return location[1] >= top && location[1] + player.getHeight() <= bottom;
    }

    private static boolean isPlaying(XYVideoPlayer player) {
        int state = player.getCurrentPlayer().getCurrentState();
        return state == GSYVideoView.CURRENT_STATE_PREPAREING || state == GSYVideoView.CURRENT_STATE_PLAYING
                || state == GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START || state == GSYVideoView.CURRENT_STATE_PAUSE;
    }
}
