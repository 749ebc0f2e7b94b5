/*
 * Keeps the user's follow, like and collect ids per category in memory and saves every change
 * through LocalDataManager so the lists outlast the process. Each name in CATEGORIES is both the
 * map key and the storage key. The shared instance loads every category once when it is first
 * requested. After that, add, remove, removeAll and replace change the in-memory list first and
 * then save the whole list back. Names outside CATEGORIES are ignored rather than created, and
 * lookups read only memory.
 */
package app.local;

import android.text.TextUtils;

import click.guard.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InteractionCache {
    public static final String STRAIT_CIRCLE_KEY = "STRAIT_CIRCLE_PRAISED_AND_FOLLOWED";
    /**
     * Order matters: each constant below takes its value by position, and these strings are the
     * keys the lists are saved under. Reordering or renaming an entry points a constant at another
     * stored list or leaves saved data under a key nothing reads.
     */
    public static final String[] CATEGORIES = {"FOLLOWED_SUBS", "PRAISED_NEWS", "COLLECTED_NEWS", "PRAISED_SUB_NEWS",
            "COLLECTED_SUB_NEWS", "PRAISED_SUB_QA", "PRAISED_LIVE"};
    public static final String FOLLOWED = CATEGORIES[0]; //关注
    public static final String PRAISED_NEWS = CATEGORIES[1]; //点赞动态
    public static final String COLLECTED_NEWS = CATEGORIES[2]; //收藏动态
    public static final String PRAISED_SUB_NEWS = CATEGORIES[3]; //点赞更多内容  视频  新闻
    public static final String COLLECTED_SUB_NEWS = CATEGORIES[4]; //收藏更多内容  视频    新闻
    public static final String PRAISED_SUB_QA = CATEGORIES[5]; //点赞提问
    public static final String PRAISED_LIVE = CATEGORIES[6]; //点赞直播
    /**
     * Field initializers run before the constructor body, so store is ready when the constructor
     * loads the lists.
     */
    public LocalDataManager store = new LocalDataManager(AppContext.getContext());
    public HashMap<String, List<String>> cache = new HashMap<>();

    public static class InstanceHolder {
        /**
         * Holder idiom: INSTANCE is built when this nested class is first initialized, which
         * getInstance triggers. The JVM runs that initialization once, even when the first calls
         * come from several threads at the same time.
         */
        public static final InteractionCache INSTANCE = new InteractionCache();

        public static InteractionCache get() {
            return INSTANCE;
        }
    }

    public InteractionCache() {
        // A category with no stored list gets an empty one, so after construction every name in
        // CATEGORIES maps to a list. The constructor is public, so a separately built instance
        // loads its own lists and does not share them with the singleton.
        for (String category : CATEGORIES) {
            List<String> list = store.getStringList(category);
            if (list == null) {
                list = new ArrayList<>();
            }
            cache.put(category, list);
        }
    }

    public static InteractionCache getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 把id添加到某项里
     */
    public void add(String type, String id) {
        // An id already in the list is neither added again nor re-saved. A type outside CATEGORIES
        // matches no key, so nothing happens.
        for (String i : cache.keySet()) {
            if (TextUtils.equals(i, type)) {
                List<String> list = cache.get(type);
                if (list != null && !list.contains(id)) {
                    list.add(id);
                    store.saveStringList(type, list);
                }
            }
        }
    }

    /**
     * 把id添加到关注
     */
    public void addFollowed(String id) {
        add(CATEGORIES[0], id);
    }

    public void clearFollowed() {
        // Removes the stored key instead of saving an empty list. On the next load the constructor
        // finds no list and starts from an empty one, which gives the same state. Nothing is done
        // when the list is already empty.
        List<String> list = cache.get(CATEGORIES[0]);
        if (list != null && list.size() > 0) {
            list.clear();
            store.removeKey(CATEGORIES[0]);
        }
    }

    /***
     * 查看某项里是否包含id
     */
    public int contains(String type, String id) {
        // Returns 1 or 0 rather than a boolean. An unknown type gives 0.
        for (String i : cache.keySet()) {
            if (TextUtils.equals(i, type)) {
                List<String> list = cache.get(type);
                if (list != null && list.contains(id)) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * 查看关注里是否包含id
     */
    public int isFollowed(String id) {
        // Looks the key up directly instead of scanning the key set, and gives the same result as
        // contains(FOLLOWED, id).
        List<String> list = cache.get(CATEGORIES[0]);
        if (list != null) {
            return list.contains(id) ? 1 : 0;
        } else {
            return 0;
        }
    }


    /***
     * 从某项里删除id
     */
    public void remove(String type, String id) {
        for (String i : cache.keySet()) {
            if (TextUtils.equals(i, type)) {
                List<String> list = cache.get(type);
                if (list != null && list.contains(id)) {
                    // List.remove(Object) drops only the first match. add never inserts a
                    // duplicate, but a list set through replace may contain one.
                    list.remove(id);
                    store.saveStringList(type, list);
                }
            }
        }
    }

    /***
     * 从某项里删除多个id
     */
    public void removeAll(String type, List<String> ids) {
        if (ids != null && !ids.isEmpty()) {
            for (String i : cache.keySet()) {
                if (TextUtils.equals(i, type)) {
                    List<String> list = cache.get(type);
                    if (list != null) {
                        // ArrayList.removeAll drops every occurrence of each given id. The list is
                        // saved even when nothing matched.
                        list.removeAll(ids);
                        store.saveStringList(type, list);
                    }
                }
            }
        }
    }

    /**
     * 从关注里删除id
     */
    public void removeFollowed(String id) {
        remove(CATEGORIES[0], id);
    }

    /**
     * 替换某项的id
     */
    public void replace(String type, List<String> ids) {
        for (String i : cache.keySet()) {
            // Putting a new value under a key that already exists is not a structural change to
            // the HashMap, so this does not break the iteration over keySet.
            if (TextUtils.equals(i, type)) {
                // The cache keeps the caller's list object itself, so later changes made through
                // that reference show up in the cache. A null ids is kept in the cache as a new
                // empty list, so later adds are still stored.
                cache.put(type, ids != null ? ids : new ArrayList<String>());
                store.saveStringList(type, ids);
            }
        }
    }
}
