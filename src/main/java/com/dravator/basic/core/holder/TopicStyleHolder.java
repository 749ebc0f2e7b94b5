/*
 * Binds topic items of content type 6 into a header with a logo and title, above an inner list of
 * the topic's cover items. bindData returns early for other content types or a missing topic.
 * Otherwise it sets the logo by edition and cover style, shows the title as HTML, wires a header
 * click, stores the inner list view in recyclerView, and then dispatches on cover style. Cover
 * style 1 goes to handleVerticalStyle and every other value goes to handleHorizontalStyle. Both
 * handlers need recyclerView to be set first, and both write the topic id into a shared static
 * before navigating on a click.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConstants;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ListDividers;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import click.guard.ColorUtils2;

import statistics.StatisticsManager;

import decoration.CommentDividerDecoration;

import java.util.List;

import advert.EditionChecks;
import advert.TagBitmapUtils;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;
import app.news.adapter.NewsMultiItemAdapter;

import decoration.SpaceItemDecoration2;

public class TopicStyleHolder extends NewsCardViewHolder {

    /**
     * Assigned in bindData before either handler runs, and read by both handlers and by
     * bindDataPayloads. On a holder never bound with a topic it stays null.
     */
    public RecyclerView recyclerView;

    public TopicStyleHolder(NewsListAdapter2 parentAdapter) {
        super(parentAdapter);
    }

    /**
     * Reuses what the view already has where it can. It checks the layout manager, the first
     * decoration and the adapter class before creating new ones, then always replaces the list and
     * the click listener.
     */
    public void handleHorizontalStyle(XYBaseViewHolder helper,final NewsItemBean point) {
        final NewsTopicBean bean = point.getTopicBean();
        // The layout manager and decoration are set only when horizontal ones are absent, so
        // rebinding the same view does not replace or stack them.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                || ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() != RecyclerView.HORIZONTAL) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(helper.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        if (recyclerView.getItemDecorationCount() == 0
                || !(recyclerView.getItemDecorationAt(0) instanceof SpaceItemDecoration2)) {
            // If the first decoration is anything other than spacing, every decoration is removed
            // before spacing is added. For example, a view last bound vertically with a divider
            // ends with exactly one spacing decoration.
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.addItemDecoration(new SpaceItemDecoration2(helper.context));
        }
        List<NewsItemBean> coverList = bean.getCoverList();
        RecyclerView.Adapter hadapter = recyclerView.getAdapter();

        NewsMultiItemAdapter itemAdapter = null;
        // An existing NewsMultiItemAdapter is reused and only its list is replaced. The item type is
        // set only at creation, so getAdapterType counts only on the first bind.
        if (!(hadapter instanceof NewsMultiItemAdapter)) {
            itemAdapter = new NewsMultiItemAdapter(helper.getContext());
            itemAdapter.setItemType(getAdapterType());

            recyclerView.setAdapter(itemAdapter);
        } else {
            itemAdapter = (NewsMultiItemAdapter) hadapter;
        }
        // The list and the listener are set on every bind, whether the adapter is new or reused.
        itemAdapter.setList(coverList);
        itemAdapter.setItemClickListener((position, item, view) -> {
            // The shared static topic id is overwritten on each tap, before the item is opened.
            AppConstants.currentTopicId = bean.getId();

            NewsItemBean newsItemBean = (NewsItemBean) item;
            AppNavigator.openNewsItem(helper.getContext(), newsItemBean);

            //统计
            StatisticsManager.getInstance().trackNewsClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), newsItemBean.getChannelName());

        });
    }

    /**
     * Unlike the horizontal path, this creates a new vertical layout manager and a new adapter on
     * every bind. The divider is guarded only by the decoration count, so if a horizontal bind
     * left a spacing decoration, it stays and no divider is added.
     */
    public void handleVerticalStyle(XYBaseViewHolder helper, final NewsItemBean point) {
        final NewsTopicBean bean = point.getTopicBean();
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(helper.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // List style 2 picks the news-list divider and a transparent divider view. Any other value
        // picks the comment divider and the card background color.
        boolean isListStyle = AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2;
        if (recyclerView.getItemDecorationCount() == 0) {
            if (isListStyle) {
                recyclerView.addItemDecoration(ListDividers.createNewsListDivider(helper.getContext()));
            } else {
                recyclerView.addItemDecoration(new CommentDividerDecoration(helper.getContext()));
            }
        }

        NewsListAdapter2 vAdapter = new NewsListAdapter2(helper.getContext());
        // The inner adapter takes the outer adapter's properties map and channel, so it is set up
        // like the outer list.
        vAdapter.setPropertiesMap(((NewsListAdapter2) getAdapter()).getPropertiesMap());
        vAdapter.setChannel(getAdapter().getChannel());
        recyclerView.setAdapter(vAdapter);
        vAdapter.setShowCount(true);
        vAdapter.resetAndAddAll(true, bean.getCoverList());
        vAdapter.setItemClickListener(new BaseNewsAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item, View view) {
                AppConstants.currentTopicId = bean.getId();

                NewsItemBean newsItemBean = (NewsItemBean) item;
                AppNavigator.openNewsItemFromViewChannel(view, helper.getContext(), newsItemBean, null, null, null);

                //统计
                StatisticsManager.getInstance().trackNewsClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), newsItemBean.getChannelName());

            }
        });
        // Item view clicks are forwarded to the outer adapter's listener, if one is set, with the
        // inner adapter passed as the source.
        vAdapter.setItemViewClickListener((adapter, view, position) -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick(vAdapter, view, position);
            }
        });

        // Layouts that have no divider view end the method here.
        View vDivider = helper.getViewOrNull(R.id.v_divider);
        if (vDivider == null) {
            return;
        }

        // In list style 2 the divider gets color 0, which is fully transparent.
        vDivider.setBackgroundColor(!isListStyle ? helper.getContext().getResources().getColor(R.color.color_card_bg) : 0);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder helper, @NonNull final NewsItemBean item, int position) {
        super.bindData(helper, item, position);
        // Only content type 6 is handled. Other items keep only what the parent bind set.
        if (item.getContentType() != 6) {
            return;
        }
        final NewsTopicBean bean = item.getTopicBean();
        if (bean == null) {
            return;
        }

        int color = AppThemeInstance.getInstance().getThemeColorRes();

        ImageView ivLogo = (ImageView) helper.findView(R.id.iv_logo);
        // In editions B or Z with cover style 1 or 2, a fixed drawable tinted with the theme color
        // is used. Otherwise a tag layout is inflated, its label background is set, and the layout
        // is drawn into a bitmap for the logo.
        if (EditionChecks.isEditionBOrZ() && (bean.getCoverStyle() == 1 || bean.getCoverStyle() == 2)) {
            ivLogo.setImageDrawable(ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_yw_topic));
            ivLogo.setColorFilter(color);
        } else {
            View inflate = LayoutInflater.from(helper.getContext()).inflate(R.layout.news_item_topic_tag, null);
            TextView tvCorner = inflate.findViewById(R.id.tv_label);
            if (tvCorner != null) {
                tvCorner.setBackground(ColorUtils2.createRoundRectDrawable(0, color, color, SizeUtils.dp2px(4f)));
            }
            if (ivLogo != null) {
                // The tint is reset because the other branch may have left one on this recycled
                // view.
                ivLogo.setColorFilter(0);
                ivLogo.setImageBitmap(TagBitmapUtils.viewToBitmap(inflate));
            }
        }

        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        // A non-empty title is parsed as HTML. A null or empty title is set as it is.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tvTitle.setText(Html.fromHtml(bean.getTitle()));
        } else {
            tvTitle.setText(bean.getTitle());
        }

        helper.getView(R.id.ll_header).setOnClickListener(v -> {
            AppConstants.currentTopicId = bean.getId();
            AppNavigator.openNewsItemWithChannelIds(helper.getContext(), item, null,
                    getAdapter().getChannelId(),
                    getAdapter().getChannelName());
        });

        // This must be assigned here, before the handlers run, because both handlers read the
        // field.
        recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);

        // Cover style 2 and any unlisted value take the same horizontal path.
        if (bean.getCoverStyle() == 1) {
            handleVerticalStyle(helper, item);
        } else if (bean.getCoverStyle() == 2) {
            handleHorizontalStyle(helper, item);
        } else {
            handleHorizontalStyle(helper, item);
        }
    }

    /**
     * The item type given to a newly created horizontal adapter. A reused adapter keeps the type
     * it was created with.
     */
    public int getAdapterType() {
        return 3;
    }

    @Override
    public void bindDataPayloads(@NonNull XYBaseViewHolder holder, @NonNull NewsItemBean item, int position, @NonNull List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        // Each payload causes one change notification over the whole inner list, carrying that
        // payload. For example, two payloads over 5 items give two notifications for range 0 to 5.
        // This happens only when the inner adapter is a NewsListAdapter2, which in this class
        // means after a vertical bind.
        if (!payloads.isEmpty()) {
            for (Object obj : payloads) {
                RecyclerView.Adapter vAdapter = recyclerView.getAdapter();
                if (vAdapter instanceof NewsListAdapter2) {
                    vAdapter.notifyItemRangeChanged(0, vAdapter.getItemCount(), obj);
                }
            }
        }

    }
}
