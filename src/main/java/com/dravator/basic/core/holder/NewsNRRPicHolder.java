/*
 * Binds a picture news item that carries a donation drive: the cover image, the description, a
 * progress bar and a donate button. bindArticle sets the cover and then calls bindNrr. bindNrr
 * reads the drive from the article's nrr label, computes the percentage of the goal, and picks a
 * button state from the current time, the counts and a locally stored donation record.
 * bindDataPayloads reruns only bindNrr for its payload, so the donation state refreshes without
 * reloading the image.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import app.news.adapter.NewsListAdapter2;

import auth.UserSession;

import advert.DateUtils2;

import com.google.gson.JsonObject;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.NRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsNRRPicHolder extends NewsViewHolder {

    public NewsNRRPicHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        //donothing
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        NewsArticleBean articleBean = bean.getArticleBean();

        holder.setImage(R.id.iv_news_pic, articleBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);

        bindNrr(holder, bean, position);
    }

    /**
     * Shared by the full bind and the payload refresh. The defaults describe the inactive button;
     * the donate branch overrides all four, and the donated branch only shows the collecting icon.
     */
    private void bindNrr(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        NewsArticleBean articleBean = bean.getArticleBean();

        @DrawableRes int iconRes = R.drawable.ic_love_empty;
        @DrawableRes int drawableRes = R.drawable.bg_shape_love_fill;
        int collectingVisibility = View.GONE;
        int textColor = Color.WHITE;
        String btnTxt;

        Group group = (Group) holder.getView(R.id.group_mask);
        FrameLayout llLove = (FrameLayout) holder.getView(R.id.fl_nrr_love);
        TextView tvLove = (TextView) holder.getView(R.id.tv_nrr_love);
        // Clears any listener left from a recycled row; only the donate state sets a new one, so
        // the other states do not respond to taps.
        tvLove.setOnClickListener(null);
        ImageView ivCollecting = (ImageView) holder.getView(R.id.iv_collecting);

        HashMap<String, JsonObject> labels = articleBean.getLables();
        String startTime = null;
        String endTime = null;
        String prospectus = null;
        // With these defaults a missing label reads as 0 of 1, which is 0 percent.
        String maxNum = "1";
        String num = "0";
        if (labels != null && labels.containsKey("nrr")) {
            JsonObject nrr = labels.get("nrr");
            if (nrr != null) {
                try {
                    // The Gson object is serialised and parsed again with org.json to use
                    // optString, and a parse error is logged and leaves the defaults. Missing time
                    // and text keys come back as empty strings.
                    JSONObject jsonObject = new JSONObject(nrr.toString());
                    startTime = jsonObject.optString("startTime");
                    endTime = jsonObject.optString("endTime");
                    prospectus = jsonObject.optString("prospectus");
                    maxNum = jsonObject.optString("maxNum", "1");
                    num = jsonObject.optString("num", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        holder.getTextView(R.id.tv_news_content).setText(prospectus);

        holder.setTextOrHide(R.id.tv_love_count, num);

        float pNumMax = 1;
        // Each count is parsed on its own, so one malformed value falls back to its default
        // without affecting the other.
        try {
            pNumMax = Float.parseFloat(maxNum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        float pCurrent = 0;
        try {
            pCurrent = Float.parseFloat(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Percentage of the goal; for example, num 30 and maxNum 120 give 25.0, shown as 25.00%.
        float v = pCurrent / pNumMax * 100;

        //progress
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress_bar);
        // The bar receives the value before it is capped; ProgressBar clamps it to its maximum
        // itself.
        progressBar.setProgress((int) v);



        // At or above the goal the text is capped at 100 and shown with no decimals, so 150 of 100
        // reads 100%.
        if (v >= 100) {
            v = 100;
            holder.setTextOrHide(R.id.tv_progress, String.format("%.0f", v) + "%");
        } else {
            holder.setTextOrHide(R.id.tv_progress, String.format("%.2f", v) + "%");
        }

        long current = System.currentTimeMillis();
        // A parsed time of 0 fails the != 0 checks below, so an unset start or end never blocks
        // the drive.
        long start = DateUtils2.parseTime(startTime);
        long end = DateUtils2.parseTime(endTime);

        // States are checked in order: not started, expired, goal reached, then active. The first
        // three show the mask group and dim the button to 40% alpha. Time is checked before the
        // count, so a full drive past its end shows as expired.
        if (current < start && start != 0) {//未开始
            group.setVisibility(View.VISIBLE);
            btnTxt = "未开始";
            holder.setTextOrHide(R.id.group_tv_mask_title, "爱心募集未开始");
            holder.setTextOrHide(R.id.group_tv_mask_content, "期待您的参与");
            llLove.setAlpha(0.4f);
        } else if (current > end && end != 0) {//已到期
            group.setVisibility(View.VISIBLE);
            btnTxt = "已到期";
            holder.setTextOrHide(R.id.group_tv_mask_title, "爱心已到期");
            holder.setTextOrHide(R.id.group_tv_mask_content, "感谢参与捐赠的每一个人");
            llLove.setAlpha(0.4f);
        } else if (pCurrent >= pNumMax) {//已集齐
            group.setVisibility(View.VISIBLE);
            btnTxt = "已集齐";
            holder.setTextOrHide(R.id.group_tv_mask_title, "爱心已集齐");
            holder.setTextOrHide(R.id.group_tv_mask_content, "感谢参与捐赠的每一个人");
            llLove.setAlpha(0.4f);
        } else {
            group.setVisibility(View.GONE);

            // Whether the current user already donated comes from the local database, keyed by
            // item id and user id; a record counts only if its id is non-empty.
            NRRPraiseData data = AppDataBase.getInstance(holder.getContext())
                    .praiseDao().findPraise(bean.getId(), UserSession.getInstance().getUserId());
            if (data != null && !TextUtils.isEmpty(data.getId())) {//已捐赠
                collectingVisibility = View.VISIBLE;
                btnTxt = "已捐赠";
                llLove.setAlpha(1f);
            } else {
                btnTxt = "捐赠爱心";
                drawableRes = R.drawable.bg_shape_love;
                iconRes = R.drawable.ic_love_fill;
                collectingVisibility = View.VISIBLE;
                textColor = ContextCompat.getColor(holder.getContext(), com.dravator.basic.dao.R.color.color_theme_red);
                // Only this state attaches the item click to the button, so only an open drive
                // with no donation responds to taps.
                setOnItemViewClickListener(tvLove, position);
                llLove.setAlpha(1f);
            }
        }

        // Applied after the branches so every state writes text, color, background, icon and
        // indicator, overwriting what a recycled row showed.
        tvLove.setText(btnTxt);
        tvLove.setTextColor(textColor);
        llLove.setBackgroundResource(drawableRes);
        tvLove.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        ivCollecting.setVisibility(collectingVisibility);
    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        //donothing
    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        //donothing
    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        //donothing
    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        //donothing
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        //donothing
    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        //donothing
    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        //donothing
    }

    @Override
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        //donothing
    }

    @Override
    public void setBottomInfo(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        //donothing
    }

    @Override
    public void setAudioPlayButtonState(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        //donothing
    }

    /**
     * Runs the base payload handling first, then rebinds the donation state once for each Integer
     * payload equal to PAYLOAD_1004; other payloads are ignored here.
     */
    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean bean, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, bean, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object o : payloads) {
                if (o instanceof Integer) {
                    Integer type = (Integer) o;
                    if (NewsListAdapter2.PAYLOAD_1004 == type) {
                        bindNrr(holder, bean, position);
                    }
                }
            }
        }
    }
}
