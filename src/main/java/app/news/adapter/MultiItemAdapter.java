/*
 * Adds per-type layouts and cached binding helpers on top of BaseNewsAdapter. Subclasses call
 * registerHolder for each view type and say how items map to a type and to a key. At bind time,
 * the helper for the holder's view type and the item's key is taken from the cache or created by
 * reflection with this adapter as its argument. The helper then binds the view, with or without
 * payloads. Removing or deleting an item drops its cached helper.
 */
package app.news.adapter;

import video.BaseVideoListAdapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.LayoutRes;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import click.guard.LogUtil2;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MultiItemAdapter<T, K extends XYBaseViewHolder> extends BaseNewsAdapter<T, K> {

    /**
     * These three structures are indexed by view type and filled only by registerHolder.
     * holderCache maps type to item key to helper.
     */
    public SparseArray<Integer> layoutIds;
    public SparseArray<Class<? extends BaseVideoListAdapter>> holderClasses;
    public Map<Integer, Map<String, BaseVideoListAdapter>> holderCache;

    public MultiItemAdapter(Context context) {
        super(context);
    }

    /**
     * Structures are created lazily on the first call. A repeated call for the same type also
     * replaces that type's cache with an empty map, so its cached helpers are discarded.
     */
    public void registerHolder(int type, @LayoutRes int layoutId, Class<? extends BaseVideoListAdapter> holder) {
        if (layoutIds == null) {
            layoutIds = new SparseArray<>();
        }
        layoutIds.put(type, layoutId);
        if (holderClasses == null) {
            holderClasses = new SparseArray<>();
        }
        holderClasses.put(type, holder);
        if (holderCache == null) {
            holderCache = new HashMap<>();
        }
        holderCache.put(type, new HashMap<>());
    }

    /**
     * Unknown types and keys with no cached helper both give null.
     */
    public BaseVideoListAdapter findHolder(int type, String key) {
        if (holderCache.containsKey(type)) {
            return holderCache.get(type).get(key);
        }
        return null;
    }

    public abstract String getItemKey(T t);

    public abstract int resolveItemType(T t);

    @Override
    public void bindItem(K holder, int position, T t) {
        String key = getItemKey(t);
        // The type comes from the holder's view type, so the helper matches the layout that was
        // actually inflated.
        int type = holder.getItemViewType();
        BaseVideoListAdapter h = holderCache.get(type).get(key);
        if (h == null) {
            // Only the first declared constructor is used, with this adapter as its single
            // argument. setAccessible allows non-public constructors. If creation fails, the error
            // is logged and the row is left unbound.
            try {
                Class c = holderClasses.get(type);
                LogUtil2.info("holderClasses name is " + c.getName());
                Constructor[] constructors = c.getDeclaredConstructors();
                Constructor constructor = constructors[0];
                constructor.setAccessible(true);
                h = (BaseVideoListAdapter) constructor.newInstance(this);
                holderCache.get(type).put(key, h);
            } catch (Exception e) {
                LogUtil2.error("MultiItemRecyclerAdapter bindData error " + e.getMessage());
                e.printStackTrace();
            }
        }
        if (h != null) {
            h.bindData(holder, t, position);
        }
    }

    @Override
    public void convertPayload(K holder, int position, T item, List<Object> payloads) {
        super.convertPayload(holder, position, item, payloads);
        String key = getItemKey(item);
        int type = holder.getItemViewType();
        BaseVideoListAdapter h = holderCache.get(type).get(key);
        if (h == null) {
            try {
                Class c = holderClasses.get(type);
                LogUtil2.info("holderClasses name is " + c.getName());
                Constructor[] constructors = c.getDeclaredConstructors();
                Constructor constructor = constructors[0];
                constructor.setAccessible(true);
                h = (BaseVideoListAdapter) constructor.newInstance(this);
                holderCache.get(type).put(key, h);
            } catch (Exception e) {
                LogUtil2.error("MultiItemRecyclerAdapter bindData error " + e.getMessage());
                e.printStackTrace();
            }
        }
        if (h != null) {
            h.bindDataPayloads(holder, item, position, payloads);
        }
    }

    @Override
    public void removeItem(int position) {
        // The item is read before the superclass removes it, because afterwards the position
        // points at a different item or past the end.
        T t = getItem(position);
        super.removeItem(position);
        holderCache.get(resolveItemType(t)).remove(getItemKey(t));
    }

    @Override
    public void deleteElement(T t) {
        super.deleteElement(t);
        holderCache.get(resolveItemType(t)).remove(getItemKey(t));
    }

    @Override
    public int getItemLayout(int type) {
        return layoutIds.indexOfKey(type) >= 0 ? layoutIds.get(type) : 0;
    }

    @Override
    public int getItemType(int position) {
        return position >= 0 && position < getItemCount() ? resolveItemType(getItem(position)) : 0;
    }

}
