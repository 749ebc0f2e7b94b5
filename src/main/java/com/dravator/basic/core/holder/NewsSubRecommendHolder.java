/*
 * Shows a card of recommended subscription accounts as a horizontal RecyclerView, with a header
 * that shows either a logo or a themed label and opens a further page on click. bindData creates
 * the list adapter and stores it and the RecyclerView in fields, which setScrollHor and
 * bindDataPayloads reuse; setScrollHor checks for the stored RecyclerView before scrolling. Follow
 * taps from the list return through the ItemActionListener callbacks and go to
 * SubRecommendPresenter as add or delete subscription requests.
 */
package com.dravator.basic.core.holder;

import router.RouterHelper;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.presenter.main.SubRecommendPresenter;

import click.guard.AppContext;
import click.guard.ColorUtils2;

import java.util.List;

import decoration.SpaceItemDecoration2;

import app.news.adapter.NewsListAdapter2;
import app.news.adapter.SubscribeRecommendAdapter;

public class NewsSubRecommendHolder extends NewsCardViewHolder implements SubscribeRecommendAdapter.ItemActionListener{

    public NewsSubRecommendHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }


    public SubscribeRecommendAdapter recommendRecyclerAdapter;
    public RecyclerView recyclerView;
    /**
     * Each holder gets one presenter, built from the application context when the holder is
     * created; it serves every follow tap on this card.
     */
    public SubRecommendPresenter presenter = new SubRecommendPresenter(AppContext.getContext());


    @Override
    public void onContentClick(SubscribeBean subscribeBean) {
        AppNavigator.openSubscribe(subscribeBean);
    }

    @Override
    public void onFollowClick(SubscribeBean subscribeBean, View view) {
        // Returns without a request or a tracking event when the user is not logged in.
        if (AppNavigator.isNotLoggedIn()) {
            return;
        }
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(subscribeBean.getId());

        // isSubscribe == 1 means the account is already followed, so the tap unfollows; any other
        // value subscribes. The bean's flag is not changed here, so the tracking call below sees
        // the same value and passes true for a follow and false for an unfollow.
        if (subscribeBean.getIsSubscribe() == 1) {
            presenter.requestDelSubscribe(followMediaParams);
        } else {
            presenter.requestAddSubscribe(followMediaParams);
        }

        PageInfoUtils.trackCustomEvent(subscribeBean.getIsSubscribe() == 0, 1, subscribeBean.getId());

    }

    /**
     * 滚动指定距离
     */
    @Override
    public void setScrollHor(int distance) {
        if (recyclerView != null) {
            recyclerView.scrollBy(distance, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        // Header priority is a local logo resource, then a logo URL, then a text label; exactly
        // one of iv_subscribe_logo and tv_label is left visible.
        if (styleCardBean.getLogoRes() != 0) {
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            int iv_subscribe_logo = R.id.iv_subscribe_logo;
            holder.setViewVisibility(iv_subscribe_logo, View.VISIBLE);
            ImageView imageView = holder.getImageView(iv_subscribe_logo);
            imageView.setImageResource(styleCardBean.getLogoRes());
        } else {
            String logo = styleCardBean.getLogo();
            if (!TextUtils.isEmpty(logo)) {
                holder.setViewVisibility(R.id.tv_label, View.GONE);
                int iv_subscribe_logo = R.id.iv_subscribe_logo;
                holder.setViewVisibility(iv_subscribe_logo, View.VISIBLE);
                holder.setImage(iv_subscribe_logo, logo, R.drawable.vc_default_image_1_1);
            } else {
                int tv_label = R.id.tv_label;
                holder.setViewVisibility(tv_label, View.VISIBLE);
                holder.setViewVisibility(R.id.iv_subscribe_logo, View.GONE);

                int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
                TextView tv_label_view = (TextView)holder.getView(tv_label);
                tv_label_view.setText(holder.getContext().getString(R.string.recommend_subscribe));

                // The label background is a round rectangle in the theme color with a 4 dp corner
                // radius.
                Drawable background = ColorUtils2.createRoundRectDrawable(0, themeColor, themeColor, com.blankj.utilcode.util.SizeUtils.dp2px(4.0F));
                tv_label_view.setBackground(background);
            }
        }

        TextView tv_title = holder.getTextView(R.id.tv_title);
        tv_title.setText(styleCardBean.getTitle());

        recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // A new horizontal layout manager and a new adapter are made on every bind, replacing
        // those of the previous item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        List<NewsItemBean> data = styleCardBean.getContentList();
        // The spacing decoration is added only when none exists, so rebinding a recycled view does
        // not stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }


        recommendRecyclerAdapter = new SubscribeRecommendAdapter(AppContext.getContext(), data);
        recommendRecyclerAdapter.setCurrentPosition(6);
        recyclerView.setAdapter(recommendRecyclerAdapter);
        // The holder itself receives the item callbacks, which is how follow and content taps
        // reach onFollowClick and onContentClick.
        recommendRecyclerAdapter.setItemListener(this);

        View llHeader = holder.getView(R.id.ll_header);
        llHeader.setOnClickListener(view -> {
            // With no card id the header opens the general more-subscriptions page; with an id it
            // opens the card's media page and passes the id as styleCardId.
            if (TextUtils.isEmpty(styleCardBean.getId())) {
                RouterHelper.getInstance().build("/subscribe/subscribeMoreActivity").navigation();
            } else {
                RouterHelper.getInstance().build("/subscribe/StyleCardMediaActivity").withString("styleCardId", styleCardBean.getId()).navigation();
            }
        });

    }

    /**
     * PAYLOAD_1000 (media follow change) redraws the current items. PAYLOAD_1003 loads the card's current
     * content list into the existing adapter. Both do nothing until bindData has created the
     * adapter.
     */
    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean bean, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, bean, position, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            // Payloads that are not an Integer are ignored, and several payloads in one call are
            // each handled in turn.
            if (payload instanceof Integer) {
                if (((Integer) payload) == NewsListAdapter2.PAYLOAD_1000) {
                    if (recommendRecyclerAdapter != null) {
                        recommendRecyclerAdapter.notifyDataSetChanged();
                    }
                } else if (((Integer) payload) == NewsListAdapter2.PAYLOAD_1003) {
                    if (recommendRecyclerAdapter != null) {
                        StyleCardBean styleCardBean = bean.getStyleCardBean();
                        if (styleCardBean != null && styleCardBean.getContentList() != null) {
                            List<NewsItemBean> data = styleCardBean.getContentList();
                            recommendRecyclerAdapter.updateItems(true,  data);
                        }
                    }
                }
            }
        }
    }
}
