/*
 * Reports that an item moved from one list position to another.
 */
package app.channel.callback;

// 定义接口用于回调
public interface ItemMoveListener {
    void onItemMoved(int sourcePosition, int targetPosition);
}
