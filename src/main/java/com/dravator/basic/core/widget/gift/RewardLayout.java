/*
 * Stacks one banner view per distinct gift in a vertical column, with the adapter deciding
 * sameness and doing the binding, copying and animating. Two maps keyed by banner view hold the
 * shared state: the bean each banner shows and its pending removal task. Both paths of addGift,
 * merging and inflating, end in scheduleRemoval, which posts removeBanner after the stay time.
 */
package com.dravator.basic.core.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.gift.bean.SendGiftBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The column of gift banners in a live room. A gift that its adapter calls the same as one on
 * show merges into that banner and keeps it longer; any other gift gets its own banner, which
 * leaves after the gift's stay time.
 */
public class RewardLayout extends LinearLayout {

    /**
     * addGift does nothing until this is set.
     */
    private GiftAdapter<SendGiftBean> adapter;
    /**
     * A banner leaves this map as soon as its exit starts, so a banner still animating out is
     * never merged into; a repeat gift then gets a fresh banner.
     */
    private final Map<View, SendGiftBean> shown = new HashMap<>();
    /**
     * At most one pending removal per banner, so a restart can cancel the old one.
     */
    private final Map<View, Runnable> removals = new HashMap<>();

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapter(GiftAdapter<SendGiftBean> adapter) {
        this.adapter = adapter;
    }

    public void addGift(SendGiftBean gift) {
        if (adapter == null || gift == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            SendGiftBean existing = shown.get(view);
            if (existing != null && adapter.isSameGift(gift, existing)) {
                adapter.bindMergedView(view, existing, gift);
                // The stay restarts from now with the new gift's time: a 3000 ms banner hit again
                // at 2000 ms leaves at about 5000 ms.
                scheduleRemoval(view, gift.getStayTime());
                return;
            }
        }
        // The banner keeps the adapter's copy when it gives one, else the sent bean itself.
        SendGiftBean copy = adapter.copy(gift);
        if (copy == null) {
            copy = gift;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_reward_gift, this, false);
        adapter.bindView(view, copy);
        addView(view);
        shown.put(view, copy);
        adapter.onAdded(copy);
        adapter.playAnimation(view);
        scheduleRemoval(view, copy.getStayTime());
    }

    private void scheduleRemoval(View view, long delay) {
        // Dropping the old task first keeps a merged banner from leaving on its earlier deadline.
        Runnable old = removals.remove(view);
        if (old != null) {
            removeCallbacks(old);
        }
        Runnable removal = () -> removeBanner(view);
        removals.put(view, removal);
        postDelayed(removal, delay);
    }

    private void removeBanner(View view) {
        removals.remove(view);
        SendGiftBean bean = shown.remove(view);
        Animation exit = adapter.createAnimation();
        if (exit == null) {
            removeView(view);
        } else {
            exit.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal is posted so the view leaves after the animation's end callback has
                    // returned.
                    post(() -> removeView(view));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(exit);
        }
        // onRemoved runs as soon as the exit begins, before an animated banner has left the
        // column.
        if (bean != null) {
            adapter.onRemoved(bean);
        }
    }

    /** Builds, merges, animates and copies the banners of one kind of gift. */
    public interface GiftAdapter<T> {

        View bindView(View convertView, T bean);

        View bindMergedView(View mergedView, T existing, T mergeSource);

        void playAnimation(View view);

        AnimationSet createAnimation();

        boolean isSameGift(T newItem, T oldItem);

        T copy(T source);

        void onAdded(T joined);

        void onRemoved(T beRemoved);
    }
}
