/*
 * Builds RecyclerView item decorations for the news lists, choosing divider thickness, margins,
 * colour or card spacing from the app theme's list style and split-line settings. Theme values are
 * read from AppThemeInstance when each decoration is built. Several variants skip header rows:
 * they ask the adapter for its header count and treat positions below that count as headers. Only
 * the adapter types checked in each method are recognised; any other adapter gets dividers or
 * spacing on every row.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.NewsAtlasAdapter;
import app.news.adapter.NewsListAdapter2;
import app.news.adapter.TwentyFourHoursAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import decoration.ItemDecorationBase;

import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecoration;

import click.guard.AppContext;

/**
 * 列表分隔线工厂：根据主题与卡片样式集中生成分隔线 ItemDecoration，供各列表页共用。
 */
public class ListDividers {

    /** 卡片样式(style2) → 透明的卡片间距分隔线；否则按分隔线样式选择粗细与卡片背景色。 */
    public static DividerDecoration createStyledDivider(Context context) {
        DividerDecoration divider;
        // List style 2 gets transparent card spacing, including after the last item. Otherwise a
        // split-line value of 1 selects the thick card-colour line, and any other value selects
        // the thin line inset by the divider padding.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            divider = new DividerDecoration.Builder(AppContext.getContext())
                    .size(R.dimen.list_item_card_divider)
                    .color(Color.TRANSPARENT)
                    .showLastDivider()
                    .build();
        } else {
            // The colour comes from the passed context's resources, while the builders use the
            // application context from AppContext.
            int colorCardBg = context.getResources().getColor(R.color.color_card_bg);
            if (AppThemeInstance.getInstance().getAppTheme().getSplitLine() == 1) {
                divider = new DividerDecoration.Builder(AppContext.getContext())
                        .size(R.dimen.lrecyclerview_divider_height_crude)
                        .color(colorCardBg)
                        .build();
            } else {
                divider = new DividerDecoration.Builder(AppContext.getContext())
                        .size(R.dimen.lrecyclerview_divider_height)
                        .marginRes(R.dimen.lrecyclerview_divider_padding)
                        .color(colorCardBg)
                        .build();
            }
        }
        return divider;
    }

    /** 卡片背景色的 dimen4 分隔线，列表头部不显示分隔线。 */
    public static RecyclerView.ItemDecoration createCardDivider(Context context) {
        int colorCardBg = context.getResources().getColor(R.color.color_card_bg);
        // Header rows are hidden only for NewsListAdapter2; for any other adapter the visibility
        // provider hides nothing.
        return new DividerDecorationBuilder.DividerBuilder(context)
                .showHeader()
                .size(R.dimen.dimen4)
                .color(colorCardBg)
                .hideDivider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView recyclerView) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter instanceof NewsListAdapter2) {
                            int headerViewCount = ((NewsListAdapter2) adapter).getHeaderLayoutCount();
                            // Positions below the header count are headers. Example: with 2
                            // headers, positions 0 and 1 are hidden, and position 2, the first
                            // item, keeps its divider.
                            return position - headerViewCount < 0;
                        }
                        return false;
                    }
                })
                .build();
    }

    /** 头部感知的卡片样式分隔线：头部无间距，第一项上下留间距，其余项只留下间距。 */
    public static RecyclerView.ItemDecoration createHeaderAwareDivider(Context context) {
        return new ItemDecorationBase() {
            // Converted to pixels once, when the decoration is created.
            public final int cardDividerSize = context.getResources().getDimensionPixelSize(R.dimen.list_item_card_divider);

            @Override
            public ItemDecorationBase.ItemOffsets getItemOffsets(int position, RecyclerView parent) {
                // With an adapter that is not recognised, the header count stays 0 and every
                // position is treated as an item.
                int headerViewCount = 0;
                int childPosition = position;
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter instanceof NewsListAdapter2) {
                    headerViewCount = ((NewsListAdapter2) adapter).getHeaderLayoutCount();
                    childPosition = position - headerViewCount;
                } else if (adapter instanceof NewsAtlasAdapter) {
                    headerViewCount = ((NewsAtlasAdapter) adapter).getHeaderLayoutCount();
                    childPosition = position - headerViewCount;
                } else if (adapter instanceof TwentyFourHoursAdapter) {
                    headerViewCount = ((TwentyFourHoursAdapter) adapter).getHeaderLayoutCount();
                    childPosition = position - headerViewCount;
                }
                ItemDecorationBase.ItemOffsets outRect = new ItemDecorationBase.ItemOffsetsImpl();
                // Example with one header and a spacing of 8: position 0 (child -1) gets no
                // offset, position 1 (child 0) gets 8 above and 8 below, and position 2 gets 8
                // below only. So the gap between any two cards is one spacing, and the first card
                // also has one above it.
                if (childPosition < 0) {
                    outRect.top = 0;
                    outRect.bottom = 0;
                } else if (childPosition == 0) {
                    outRect.top = cardDividerSize;
                    outRect.bottom = outRect.top;
                } else {
                    outRect.top = 0;
                    outRect.bottom = cardDividerSize;
                }
                return outRect;
            }
        };
    }

    /**
     * Chooses one of three decorations: the header-aware card spacing for list style 2, a drawable
     * divider when the split-line setting is not 1, and otherwise the same thick card-colour
     * divider as createCardDivider. Both divider branches skip the header rows of
     * NewsListAdapter2.
     */
    public static RecyclerView.ItemDecoration createNewsListDivider(Context context) {
        return AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2 ? ListDividers.createHeaderAwareDivider(context) :
                !(AppThemeInstance.getInstance().getAppTheme().getSplitLine() == 1) ? new DividerDecorationBuilder.DividerBuilder(context)
                        .showHeader()
                        .drawable(R.drawable.divider_news_list)
                        .hideDivider(new FlexibleDividerDecoration.VisibilityProvider() {
                            @Override
                            public boolean shouldHideDivider(int position, RecyclerView recyclerView) {
                                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                                if (adapter instanceof NewsListAdapter2) {
                                    int headerViewCount = ((NewsListAdapter2) adapter).getHeaderLayoutCount();
                                    return position - headerViewCount < 0;
                                }
                                return false;
                            }
                        })
                        .build() :
                new DividerDecorationBuilder.DividerBuilder(context)
                        .showHeader()
                        .size(R.dimen.dimen4)
                        .color(context.getResources().getColor(R.color.color_card_bg))
                        .hideDivider(new FlexibleDividerDecoration.VisibilityProvider() {
                            @Override
                            public boolean shouldHideDivider(int position, RecyclerView recyclerView) {
                                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                                if (adapter instanceof NewsListAdapter2) {
                                    int headerViewCount = ((NewsListAdapter2) adapter).getHeaderLayoutCount();
                                    return position - headerViewCount < 0;
                                }
                                return false;
                            }
                        })
                        .build();
    }

    /** 极细淡分隔线：12dp 边距 + 0.5dp 线宽 + card_bg 颜色。 */
    public static RecyclerView.ItemDecoration createThinCardDivider(Context context) {
        int colorCardBg = context.getResources().getColor(R.color.color_card_bg);
        // dpToPx returns a float and the cast below truncates it, so a fractional pixel is dropped
        // on both sides; for example, 31.5 px becomes 31.
        float margin12 = DeviceUtils.dpToPx(context, 12.0F);
        return new DividerDecorationBuilder.DividerBuilder(context)
                .size(R.dimen.dimen0_5)
                .margin((int) margin12, (int) margin12)
                .color(colorCardBg)
                .build();
    }
}
