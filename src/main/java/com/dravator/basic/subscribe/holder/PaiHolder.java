/*
 * Binds a portrait media card from a NewsItemBean for a PaiNewsAdapter: cover, visit and praise
 * counts, a title that may be keyword-highlighted or HTML, and, for list type 209 only, a
 * review-status block with an edit icon. The adapter supplies three inputs: the highlight keyword
 * (getExtra), the list type and the item click listener that edit-icon clicks go to. Nothing is
 * bound when the item has no media bean.
 */
package com.dravator.basic.subscribe.holder;

import video.BaseVideoListAdapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;

import click.guard.ColorUtils2;
import click.guard.StringUtils2;

import app.news.adapter.BaseNewsAdapter;
import app.subscribe.PaiNewsAdapter;

public class PaiHolder extends BaseVideoListAdapter<PaiNewsAdapter, XYBaseViewHolder, NewsItemBean> {

    public PaiHolder(PaiNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, final int position) {
        final MediaBean mediaBean = newsItemBean.getMediaBean();
        TextView tvWatchCount = holder.getTextView(R.id.tv_pai_visit_count);
        TextView tvPraiseCount = holder.getTextView(R.id.tv_pai_praise_count);
        ImageView ivStatus = holder.getImageView(R.id.iv_status);
        ImageView ivEdit = holder.getImageView(R.id.iv_pai_edit);
        TextView tvStatus = holder.getTextView(R.id.tv_status);
        // When the media bean is null, every view keeps what an earlier bind left in it.
        if (null != mediaBean) {
            // The corner radius of 4 is set before the cover is bound.
            holder.setRoundRadius(4);
            holder.setPortraitImage(R.id.iv_cover, mediaBean.getCoverImg());
            // The visit count is narrowed to int before formatting, so a count above the int range
            // would wrap.
            tvWatchCount.setText(StringUtils2.formatCount((int) mediaBean.getVisitCount()));
            tvPraiseCount.setText(StringUtils2.formatCount(mediaBean.getPraiseCount()));
            Drawable drawable;
            if (mediaBean.getIsPraise() == 1) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_white_praise);
            }

            // Bounds must be set because setCompoundDrawables uses the drawable's existing bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraiseCount.setCompoundDrawables(drawable, null, null, null);
            TextView tvTitle = holder.getTextView(R.id.tv_title);
            String title = mediaBean.getTitle();
            // Highlighting needs both a non-empty title and a non-empty adapter extra, and uses
            // the theme color that ColorUtils2 parses from the app theme value.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(getAdapter().getExtra())) {
                tvTitle.setText(StringUtils2.highlightKeyword(ColorUtils2.parseColor(AppThemeInstance.getInstance().getThemeColorValue()), title, getAdapter().getExtra()));
            } else {
                // Without highlighting, a title containing "<f" is rendered as HTML through
                // Html.fromHtml; any other title, null included, is set as plain text.
                if (title != null && title.contains("<f")) {
                    tvTitle.setText(Html.fromHtml(title));
                } else {
                    tvTitle.setText(title);
                }
            }
            // Only list type 209 shows the status block and the edit icon; other list types hide
            // both.
            if (getAdapter().getListType() == 209) {
                holder.setViewVisibility(R.id.ll_state, View.VISIBLE);
                // States map to icon and text as follows: 2 under review, 3 reviewed, 5 not
                // passed, and any other value the offline icon and text. In every state the edit
                // icon shows only when the audit opinion text is non-empty.
                switch (mediaBean.getState()) {
                    case 2://待审核-2
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            ivEdit.setVisibility(View.VISIBLE);
                        } else {
                            ivEdit.setVisibility(View.GONE);
                        }
                        ivStatus.setImageResource(R.drawable.ic_pai_wait_reviewed);
                        tvStatus.setText(holder.getContext().getResources().getString(R.string.string_state_un_reviewed));
                        break;
                    case 3://已审核-3
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            ivEdit.setVisibility(View.VISIBLE);
                        } else {
                            ivEdit.setVisibility(View.GONE);
                        }
                        ivStatus.setImageResource(R.drawable.ic_pai_pass);
                        tvStatus.setText(holder.getContext().getResources().getString(R.string.string_state_reviewed));
                        break;
                    case 5://审核不通过-5
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            ivEdit.setVisibility(View.VISIBLE);
                        } else {
                            ivEdit.setVisibility(View.GONE);
                        }
                        ivStatus.setImageResource(R.drawable.ic_pai_not_pass);
                        tvStatus.setText(holder.getContext().getResources().getString(R.string.string_state_not_pass));
                        break;
                    default:
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            ivEdit.setVisibility(View.VISIBLE);
                        } else {
                            ivEdit.setVisibility(View.GONE);
                        }
                        ivStatus.setImageResource(R.drawable.ic_pai_under_line);
                        tvStatus.setText(holder.getContext().getResources().getString(R.string.string_state_under_line));
                        break;
                }
                // The edit click passes the bound position and the adapter, cast to
                // BaseNewsAdapter, to the adapter's listener; with no listener it does nothing.
                ivEdit.setOnClickListener(v -> {
                    if (getAdapter().getItemViewClickListener() != null) {
                        getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), v, position);
                    }
                });
            } else {
                // The edit icon is hidden explicitly so that a recycled row coming from a type 209
                // list does not keep it visible.
                ivEdit.setVisibility(View.GONE);
                holder.setViewVisibility(R.id.ll_state, View.GONE);
            }
        }
    }
}
