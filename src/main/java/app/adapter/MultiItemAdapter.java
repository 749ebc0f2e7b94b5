/*
 * Builds rows of several registered view types, each with its own layout and ItemHolder class, and
 * hands binding to one ItemHolder per view type and item key. registerItemType fills the three
 * tables and must run for a type before any of its rows is created or bound. convertItem creates
 * ItemHolders on first use and reuses them afterwards.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import click.guard.LogUtil2;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import viewholder.BaseItemViewHolder;
import viewholder.ItemHolder;

public abstract class MultiItemAdapter<T, K extends BaseItemViewHolder> extends BaseRecyclerAdapter<T, K> {

    public SparseArray<Integer> layoutResIds;

    public SparseArray<Class<? extends ItemHolder>> holderClasses;

    public Map<Integer, Map<String, ItemHolder>> holderCache;

    public MultiItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void convertItem(K holder, int position, T item) {
        String itemKey = getItemKey(item);
        int viewType = holder.getItemViewType();
        // Items whose getItemKey results are equal share one ItemHolder, so bindData is called on
        // the same object for each of them.
        ItemHolder cachedHolder = holderCache.get(viewType).get(itemKey);
        if (cachedHolder == null) {
            try {
                Class<? extends ItemHolder> holderClass = holderClasses.get(viewType);
                LogUtil2.info("holderClasses name is " + holderClass.getName());
                // Takes the first entry of getDeclaredConstructors and passes this adapter as its
                // only argument; if that fails, the error is logged, nothing is cached and the row
                // is left unbound.
                Constructor<?> declaredConstructor = holderClass.getDeclaredConstructors()[0];
                declaredConstructor.setAccessible(true);
                cachedHolder = (ItemHolder) declaredConstructor.newInstance(this);
                holderCache.get(viewType).put(itemKey, cachedHolder);
            } catch (Exception e) {
                LogUtil2.error("MultiItemRecyclerAdapter bindData error " + e.getMessage());
                e.printStackTrace();
            }
        }
        if (cachedHolder != null) {
            cachedHolder.bindData(holder, item, position);
        }
    }

    @Override
    public void removeItemAt(int adapterPosition) {
        // Removal leaves holderCache unchanged, so an ItemHolder created for a removed item's key
        // is reused if an item with that key comes back.
        super.removeItemAt(adapterPosition);
    }

    @Override
    public void removeItem(T item) {
        super.removeItem(item);
    }

    @Override
    public int getLayoutResId(int viewType) {
        if (layoutResIds.indexOfKey(viewType) >= 0) {
            return layoutResIds.get(viewType);
        }
        return 0;
    }

    @Override
    public int getItemType(int position) {
        return getViewType(data.get(position));
    }
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public abstract int getViewType(T item);

    public abstract String getItemKey(T item);

    public void registerItemType(int itemType, @LayoutRes int resId, Class<? extends ItemHolder> holderClass) {
        if (layoutResIds == null) {
            layoutResIds = new SparseArray<>();
        }
        layoutResIds.put(itemType, resId);
        if (holderClasses == null) {
            holderClasses = new SparseArray<>();
        }
        holderClasses.put(itemType, holderClass);
        if (holderCache == null) {
            holderCache = new HashMap<>();
        }
        // Registering a type again replaces its holder map with an empty one, dropping the
        // ItemHolders already created for it.
        holderCache.put(itemType, new HashMap<>());
    }

    public ItemHolder getCachedHolder(int itemType, String key) {
        if (holderCache.containsKey(itemType)) {
            return holderCache.get(itemType).get(key);
        }
        return null;
    }
}
