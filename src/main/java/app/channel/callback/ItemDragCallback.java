/*
 * Extends the move callback with a notice that a row's drag has started.
 */
package app.channel.callback;

import androidx.recyclerview.widget.RecyclerView;

// 用于拖动的回调
public interface ItemDragCallback extends ItemMoveListener {
    void onDragStarted(RecyclerView.ViewHolder viewHolder);
}
