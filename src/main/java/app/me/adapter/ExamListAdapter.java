/*
 * Shows exam lists with four holder variants that use three layouts between them. setListType maps
 * the caller's list type to one itemType, and every item then resolves to it, so a list holds a
 * single variant.
 */
package app.me.adapter;

import android.content.Context;

import app.news.adapter.MultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.ExamBarrierListHolder;
import com.dravator.basic.me.holder.ExamListHolder;
import com.dravator.basic.me.holder.ExamScoreListHolder;
import com.dravator.basic.me.holder.ExamSpecialListHolder;

/**
 * 描述：答题列表适配器
 */
public class ExamListAdapter<T> extends MultiItemAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SPECIAL = 1;
    public static final int TYPE_SCORE = 2;
    public static final int TYPE_BARRIER = 3;
    /**
     * Stays at TYPE_DEFAULT (0) until setListType changes it.
     */
    public int itemType;

    public ExamListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_DEFAULT, R.layout.item_examination_list, ExamListHolder.class);
        registerHolder(TYPE_BARRIER, R.layout.item_examination_barrier_list, ExamBarrierListHolder.class);
        // Special rows share the default layout and differ only in their holder.
        registerHolder(TYPE_SPECIAL, R.layout.item_examination_list, ExamSpecialListHolder.class);
        registerHolder(TYPE_SCORE, R.layout.item_examination_score_list, ExamScoreListHolder.class);
    }

    public int getType() {
        return itemType;
    }


    /**
     * Any value up to 2, including 0 and negatives, gives TYPE_DEFAULT; 3 gives barrier, 4 special
     * and 5 score; any other value leaves itemType unchanged. E.g. setListType(4) makes rows use
     * ExamSpecialListHolder.
     */
    public void setListType(int listType) {
        if (listType <= 2) {
            itemType = TYPE_DEFAULT;
        } else if (listType == 3) {
            itemType = TYPE_BARRIER;
        } else if (listType == 4) {
            itemType = TYPE_SPECIAL;
        } else if (listType == 5) {
            itemType = TYPE_SCORE;
        }
    }

    @Override
    public int resolveItemType(T user) {
        return itemType;
    }

    @Override
    public String getItemKey(T item) {
        return null;
    }
}
