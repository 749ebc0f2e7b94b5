/*
 * Supplies a multi-type list adapter for burst and shot items. The constructor registers a layout
 * and holder class for each of three type codes, resolveItemType picks a code per item, and
 * getItemKey gives each item its id. BurstBean items always map to the burst code; every other
 * item takes defaultViewType, which starts at 0, a code not registered here, so the caller sets it
 * to a shot code before binding. extraText and selected are only stored here and read through
 * their getters.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.burst.BurstBean;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.BurstListHolder;
import com.dravator.basic.me.shot.MyShotHolder;
import com.dravator.basic.me.shot.ShotListHolder;

import app.news.adapter.MultiItemAdapter;

public class BurstShotAdapter<T> extends MultiItemAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_BURST = 1;
    public static final int TYPE_SHOT = 2;
    public static final int TYPE_SHOT_VIDEO = 3;

    public String extraText;

    public boolean selected;

    public int defaultViewType;

    public BurstShotAdapter(Context context) {
        super(context);
        registerHolder(TYPE_BURST, R.layout.item_burst_bean, BurstListHolder.class);
        // Burst and plain shot rows share one item layout and differ only in holder class.
        registerHolder(TYPE_SHOT, R.layout.item_burst_bean, MyShotHolder.class);
        registerHolder(TYPE_SHOT_VIDEO, R.layout.item_shot_video, ShotListHolder.class);
    }

    @Override
    public int resolveItemType(T t) {
        if (t instanceof BurstBean) {
            return TYPE_BURST;
        }
        // Anything not a BurstBean, ShotBean included, falls through to the caller-set default,
        // e.g. after setDefaultViewType(TYPE_SHOT_VIDEO) a ShotBean resolves to 3.
        return defaultViewType;
    }

    @Override
    public String getItemKey(T t) {
        if (t instanceof BurstBean) {
            return ((BurstBean) t).getId();
        } else if (t instanceof ShotBean) {
            return ((ShotBean) t).getId();
        }
        // Items of neither bean type have no key and yield null.
        return null;
    }


    public String getExtraText() {
        return extraText;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setDefaultViewType(int defaultViewType) {
        this.defaultViewType = defaultViewType;
    }
}
