/*
 * Text-only top-story row variant. It renders the title as HTML on unlimited lines, restyles the
 * top label, and hides that label while a NoPicTopAdapter is expanded.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import advert.TitleColorUtils;

import app.news.adapter.NewsListAdapter2;
import app.news.adapter.NoPicTopAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsNoPicTopStyle5Holder extends NewsNoPicHolder {

    public NewsNoPicTopStyle5Holder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void setBottomInfo(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.setBottomInfo(holder, bean, position);
        // The label is optional in the layout; when the adapter is not a NoPicTopAdapter or is
        // collapsed, the label keeps whatever the base set.
        TextView tvTop = holder.getTextView(R.id.tv_top);
        if (tvTop != null) {
            NewsListAdapter2 adapter = getAdapter();
            if (adapter instanceof NoPicTopAdapter) {
                NoPicTopAdapter listAdapter = (NoPicTopAdapter) adapter;
                if (listAdapter.isExpanded()) {
                    tvTop.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void setThemeColor(XYBaseViewHolder holder) {
        super.setThemeColor(holder);

        TextView tvTop = holder.getTextView(R.id.tv_top);
        if (tvTop != null) {
            // A fixed color with no background at 12sp replaces the base theme styling for this
            // label.
            tvTop.setTextColor(Color.parseColor("#B80011"));
            tvTop.setBackground(null);
            tvTop.setTextSize(12);
        }
    }

    @Override
    public void setTitle(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        SpannableTextView tvTitle = (SpannableTextView) holder.getTextView(R.id.tv_news_title);
        if (tvTitle == null) return;

        // Radio and television items keep the default title color.
        if (!bean.isRadioAndTelevision()) {
            TitleColorUtils.applyTitleColor(tvTitle, bean.getId());
        }

        tvTitle.setText(Html.fromHtml(bean.getTitle()));
        // Unlimited lines let the full HTML title show and override any limit from the layout or a
        // recycled row.
        tvTitle.setMaxLines(Integer.MAX_VALUE);
    }


}
