/*
 * Adapts a list of T to RecyclerView rows through three subclass hooks: getLayoutId picks the row
 * layout, createViewHolder wraps the inflated view, and bindItem fills it. The adapter holds the
 * caller's own list object, and every mutator redraws the whole list. A row tap first runs the
 * subclass onItemClick hook, then the external listener if one is set.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 基于 RecyclerView 的简单列表基类适配器，支持 item 点击回调。
 */
public abstract class BaseItemAdapter<T, VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH> {

  public Context context;
  public List<T> data;
  public ItemClickListener<T> itemClickListener;

  public interface ItemClickListener<T> {
    void onItemClick(int position, T item);
  }

  public BaseItemAdapter(Context context, List<T> data) {
    this.context = context;
    this.data = data;
  }

  /**
   * Keeps the caller's list object itself, so later changes the caller makes to it appear on the
   * next redraw.
   */
  public void setData(List<T> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  /**
   * The list must be mutable and position must be within 0..size-1, or remove throws.
   */
  public void removeItem(int position) {
    this.data.remove(position);
    notifyDataSetChanged();
  }

  public void clear() {
    if (data != null) {
      data.clear();
      notifyDataSetChanged();
    }
  }

  public void setOnItemClickListener(ItemClickListener<T> listener) {
    this.itemClickListener = listener;
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows, so nothing is bound before data arrives.
    return data == null ? 0 : data.size();
  }

  @Override
  @NonNull
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false so the row takes its layout params from the parent, while RecyclerView
    // adds the view itself.
    View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
    return createViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    bindItem(holder, data.get(position), position);
    holder.itemView.setOnClickListener(v -> {
      onItemClick(holder, position, data.get(position));
      if (itemClickListener != null) {
        itemClickListener.onItemClick(position, data.get(position));
      }
    });
  }

  // ------ abstract ------

  /** 返回 item 对应的布局 id */
  public abstract int getLayoutId();

  /** 创建 ViewHolder */
  public abstract VH createViewHolder(View view);

  /** 绑定数据到 holder */
  public abstract void bindItem(@NonNull VH holder, T item, int position);

  /** item 点击回调，子类按需覆写 */
  public void onItemClick(VH holder, int position, T item) {
  }
}
