/*
 * Horizontal strip of recommended subscription accounts. Each card shows an avatar, name,
 * description, verified badge and follow button, and card taps and follow taps go to an
 * ItemActionListener. A follow tap records the tapped button in lastFollowView, so a later
 * updateFollowState call can write the new state into that item's bean and redraw that same
 * button. Card width is a fraction of the screen width, and the bottom margin follows the theme's
 * list style.
 */
package app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import advert.EditionChecks;
import androidx.recyclerview.widget.RecyclerView;

import auth.UserSession;
import click.guard.AppContext;
import click.guard.DensityUtils;
import click.guard.ImageLoader;
import click.guard.StringUtils2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.WeMediaFont;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.presenter.main.SubRecommendPresenter;

import java.util.List;

public class SubscribeRecommendAdapter extends RecyclerView.Adapter<SubscribeRecommendAdapter.SubscribeViewHolder> {
    public static final int DEFAULT_MAX_COUNT = 6;
    public Context context;
    public List<NewsItemBean> items;
    public int currentPosition;
    public ItemActionListener itemListener;
    /**
     * The follow button most recently tapped by a logged-in user; it is null until then, and
     * updateFollowState casts and uses it, so that call must come after a follow tap.
     */
    public View lastFollowView;
    public final WeMediaFont mediaFont;
    public SubRecommendPresenter presenter;


    public SubscribeRecommendAdapter(Context context, List<NewsItemBean> items) {
        this.context = context;
        this.items = items;
        this.mediaFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();
        this.presenter = new SubRecommendPresenter(AppContext.getAppContext());

    }

    /**
     * Used by the click handlers, which read the field at tap time, so a listener set after
     * binding still receives clicks.
     */
    public static ItemActionListener getItemListener(SubscribeRecommendAdapter adapter) {
        return adapter.itemListener;
    }

    /**
     * A refresh swaps in the caller's list reference. An append adds to the current list, so that
     * list must be mutable, and the list handed in earlier is changed with it. An empty append
     * still redraws.
     */
    public void updateItems(boolean isRefresh, List<NewsItemBean> data) {
        if (isRefresh) {
            this.items = data;
        } else {
            this.items.addAll(data);
        }
        // The whole strip is redrawn, so the list reads the new item count after a refresh or an
        // append, and every card rebinds fully.
        notifyDataSetChanged();
    }

    public List<NewsItemBean> getItems() {
        return items;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The position picks the bean to update but not the view; only lastFollowView is redrawn, so
     * position should be the card whose button was last tapped. A state of 1 shows followed and
     * any other value shows unfollowed.
     */
    public void updateFollowState(int position, int followState) {
        items.get(position).getSubscribeBean().setIsSubscribe(followState);
        FollowButton followButton = (FollowButton) lastFollowView;
        followButton.setFollowed(followState == 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SubscribeViewHolder holder, int position) {
        // The bean is captured as final, so the handlers set on this bind report this item, and
        // rebinding a recycled card replaces them.
        final SubscribeBean subscribeBean = items.get(position).getSubscribeBean();
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemListener(SubscribeRecommendAdapter.this) != null) {
                    getItemListener(SubscribeRecommendAdapter.this).onContentClick(subscribeBean);
                }
            }
        });
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An untouched lastFollowView for taps made while logged out keeps
                // updateFollowState pointed at the last logged-in tap.
                if (AppNavigator.isNotLoggedIn()) {
                    return;
                }
                lastFollowView = v;
                if (getItemListener(SubscribeRecommendAdapter.this) != null) {
                    getItemListener(SubscribeRecommendAdapter.this).onFollowClick(subscribeBean, v);
                }
            }
        });
        // Recycled cards carry the previous item's state, so the button state and visibility are
        // reset on every bind; 1 means subscribed.
        holder.followButton.setFollowed(subscribeBean.getIsSubscribe() == 1);
        // Ids found in the session's media set hide the button with INVISIBLE, which keeps its
        // space so cards stay aligned.
        if (UserSession.getInstance().containsMediaId(subscribeBean.getId())) {
            holder.followButton.setVisibility(View.INVISIBLE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
        }
        holder.nameView.setText(subscribeBean.getName());
        // A null or empty description falls back to the account name, so the second line repeats
        // the name rather than staying blank.
        final String desc = TextUtils.isEmpty(subscribeBean.getDescription()) ? subscribeBean.getName() : subscribeBean.getDescription();
        holder.descView.setText(StringUtils2.formatText(desc));
        if (subscribeBean.getIsVipAuthentication() == 1) {
            holder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }
        ImageLoader.loadImageWithPlaceholders(ImageLoader.STYLE_CIRCLE, context, holder.avatarView, subscribeBean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        // The cast holds because RecyclerView item params extend MarginLayoutParams; list style 2
        // gives no bottom margin, any other style gives 12dp.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.rootView.getLayoutParams();
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle()==2){
            lp.bottomMargin = 0;
        }else {
            lp.bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(12.0F);
        }
        holder.rootView.setLayoutParams(lp);
    }

    @Override
    public SubscribeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the view RecyclerView layout
        // params, which the width change here and the margin cast in binding both need.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_recommend_type_one, parent, false);
            view.setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Divides the screen width by 2.7 on the edition branch or by 3.6 otherwise, truncated; a
        // 1080px screen gives 400px or 300px cards, so about 2.7 or 3.6 cards fit across.
        int width = (int) (DensityUtils.getScreenWidth(view.getContext())/(EditionChecks.isEditionNOrO() ?2.7:3.6));
        layoutParams.width = width;
        return new SubscribeViewHolder(view);
    }

    /**
     * Finds the card's child views once per inflated card, so binding reuses them instead of
     * searching again.
     */
    public static class SubscribeViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView vipIcon;
        public TextView nameView;
        public TextView descView;
        public FollowButton followButton;
        public ImageView avatarView;


        public SubscribeViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            avatarView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            followButton = itemView.findViewById(R.id.follow_btn);
            descView = itemView.findViewById(R.id.tv_desc);
            vipIcon = itemView.findViewById(R.id.iv_v);
        }
    }

    public void setItemListener(ItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Gets card taps and follow taps; the follow callback receives the tapped button, which is
     * also kept for updateFollowState.
     */
    public interface ItemActionListener {
        void onContentClick(SubscribeBean subscribeBean);

        void onFollowClick(SubscribeBean subscribeBean, View itemView);

    }

}
