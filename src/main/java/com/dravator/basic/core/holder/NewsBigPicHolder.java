/*
 * Binds a news list row built around one large cover picture, with one bind method for each
 * content kind, all writing through the shared XYBaseViewHolder. resetView hides the overlay views
 * (atlas count, live badge, vote timer, picture tag, subscribe info, radio countdown), and each
 * bind method turns back on only the overlays its item needs, so a recycled row does not keep
 * another item's overlays. Every bind method that loads a cover writes it into iv_news_pic with
 * the same 16:9 placeholder. setAdapterType adds a praise counter for list type 111 and sizes the
 * image area from the item's list pattern. setVideoPlayBtnPosition places the play icon according
 * to the app theme.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.core.widget.CountdownTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.news.adapter.NewsListAdapter2;
import advert.DateUtils2;
import advert.EditionChecks;
import click.guard.StringUtils2;

public class NewsBigPicHolder extends NewsViewHolder {

    public NewsBigPicHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // The parent reset runs first, so the visibility calls below are applied on top of
        // whatever it set.
        super.resetView(holder, bean, position);
        holder.setCommonVisibility(View.INVISIBLE);
        holder.setViewVisibility(R.id.ll_atlas, View.GONE);
        holder.setViewVisibility(R.id.iv_live_state, View.GONE);
        holder.setViewVisibility(R.id.rl_vote_time, View.GONE);
        holder.setViewVisibility(R.id.tv_pic_tag, View.GONE);
        // The close icon shows only when the adapter's list type is 107 and the item is not fixed.
        // For example, a fixed item in list 107 gets GONE, and an unfixed item in any other list
        // also gets GONE.
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().listType == 107 && !bean.isFixed() ? View.VISIBLE : View.GONE);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_live_state, View.GONE);
        holder.setViewVisibility(R.id.tvRadioLayout, View.GONE);
    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        NewsArticleBean mArticle = bean.getArticleBean();
        // The pattern is read from the article bean here, while bindArticle reads it from the item
        // bean.
        int listPattern = mArticle.getMListpattern();
        holder.setImage(R.id.iv_news_pic, mArticle.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatTime(mArticle.getPublishTime(), false, false));
        // Patterns 2 and 10 replace the source label with the vote deadline box. Other patterns
        // leave the box as resetView left it.
        if (listPattern == 2 || listPattern == 10) {
            RelativeLayout rlVoteTime = holder.getView(R.id.rl_vote_time);
            holder.setViewVisibility(R.id.tv_news_source, View.GONE);
            rlVoteTime.setVisibility(View.VISIBLE);
            // Only an exact "0" result counts as ended. That case shows 已结束 on the finished
            // background. Any other text is shown after the 距截止 prefix on the running background.
            String remaining = DateUtils2.getCountdownText(mArticle.getEndtime());
            if (!"0".equals(remaining)) {
                holder.setTextOrHide(R.id.tv_vote_time, "距截止" + remaining);
                holder.setBackgroundResource(R.id.tv_vote_time, R.drawable.shape_tv_vote_time_bg);
            } else {
                holder.setTextOrHide(R.id.tv_vote_time, "已结束");
                holder.setBackgroundResource(R.id.tv_vote_time, R.drawable.icon_vote_time_finish);
            }
        }
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        NewsArticleBean mArticle = bean.getArticleBean();
        holder.setImage(R.id.iv_news_pic, mArticle.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        int type = bean.getContentType();
        int darkModel = bean.getMListpattern();
        // The atlas badge needs both conditions: content type 2, and pattern 2 or 10. Its text is
        // getPics() passed through String.valueOf.
        if (type == 2 && (darkModel == 2 || darkModel == 10)) {
            holder.setViewVisibility(R.id.ll_atlas, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_atlas, String.valueOf(bean.getArticleBean().getPics()));
        }
    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        NewsTopicBean mTopic = bean.getTopicBean();
        holder.setImage(R.id.iv_news_pic, mTopic.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        LinearLayout bottomLL = holder.getView(R.id.ll_bottom_container);
        View itemRoot = holder.getViewOrNull(R.id.rl_item_root);
        // The cast requires the bottom container's parent to supply MarginLayoutParams; other
        // params would throw ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) bottomLL.getLayoutParams();
        TextView tvVisit = holder.getViewOrNull(R.id.tv_visit);
        // The bar collapses only when four things hold: the edition check passes, tally and source
        // name are both empty, and tv_visit exists and is already GONE. A null tv_visit keeps the
        // bar visible.
        if (EditionChecks.isEditionWOrX() && TextUtils.isEmpty(mTopic.getTally()) && TextUtils.isEmpty(mTopic.getSourceName()) && tvVisit != null && tvVisit.getVisibility() == View.GONE) {
            bottomLL.setVisibility(View.GONE);
            // Collapsing removes the top margin and sets the root's bottom padding to 10dp. The
            // else branch restores the dimension margin and 12dp, so a recycled row comes out
            // right in both states.
            marginLayoutParams.topMargin = 0;
            if (itemRoot != null) {
                itemRoot.setPadding(itemRoot.getPaddingLeft(), itemRoot.getPaddingTop(), itemRoot.getPaddingRight(), SizeUtils.dp2px(10.0F));
            }
        } else {
            bottomLL.setVisibility(View.VISIBLE);
            marginLayoutParams.topMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.tv_title_margin_top);
            if (itemRoot != null) {
                itemRoot.setPadding(itemRoot.getPaddingLeft(), itemRoot.getPaddingTop(), itemRoot.getPaddingRight(), SizeUtils.dp2px(12.0F));
            }
        }
        // The params are set again so the changed top margin takes effect in layout.
        bottomLL.setLayoutParams(marginLayoutParams);
    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        NewsLiveBean newsLiveBean = bean.getLiveBean();
        int extraStyle = newsLiveBean.getMListpattern();
        holder.setImage(R.id.iv_news_pic, newsLiveBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        // The live badge appears only for pattern 2 or 10. States 1, 2 and 3 choose the notice,
        // living and review icons. Any other state makes the badge visible without setting an
        // image, so it keeps whatever image it had before.
        if (extraStyle == 2 || extraStyle == 10) {
            ImageView iv_live_state = holder.findView(R.id.iv_live_state);
            iv_live_state.setVisibility(View.VISIBLE);
            if (newsLiveBean.getState() == 1) {
                iv_live_state.setImageResource(R.drawable.ic_live_notice);
                // In channel index 111, a state-1 live shows the appointment button. isAppointment
                // 1 gives 已预约 in grey and unselected, and 0 gives 预约 in white and selected. Any
                // other value leaves the button as it was. Outside channel 111 the button is
                // hidden.
                if (getAdapter().getChannelIndex() == 111){
                    if (newsLiveBean.getIsAppointment() == 1){
                        holder.getTextView(R.id.tv_appointment).setText("已预约");
                        holder.getTextView(R.id.tv_appointment).setTextColor(holder.getContext().getResources().getColor(R.color.color_d8));
                        holder.getTextView(R.id.tv_appointment).setSelected(false);
                    }else if (newsLiveBean.getIsAppointment() == 0){
                        holder.getTextView(R.id.tv_appointment).setText("预约");
                        holder.getTextView(R.id.tv_appointment).setTextColor(holder.getContext().getResources().getColor(R.color.white));
                        holder.getTextView(R.id.tv_appointment).setSelected(true);
                    }
                }else {
                    holder.getTextView(R.id.tv_appointment).setVisibility(View.GONE);
                }
            } else if (newsLiveBean.getState() == 2) {
                iv_live_state.setImageResource(R.drawable.ic_live_living2);
            } else if (newsLiveBean.getState() == 3) {
                iv_live_state.setImageResource(R.drawable.ic_live_review);
            }
        }
    }

    @Override
    public void bindNewLive(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // The parent binding runs first. This method then overrides only the cover, the badge and
        // the appointment button.
        super.bindNewLive(holder, bean, position);
        LiveNewBean newsLiveBean = bean.getNewLiveBean();
        int extraStyle = newsLiveBean.getmListpattern();
        holder.setImage(R.id.iv_news_pic, newsLiveBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        if (extraStyle == 2 || extraStyle == 10) {
            ImageView iv_live_state = holder.findView(R.id.iv_live_state);
            iv_live_state.setVisibility(View.VISIBLE);
            // Unlike bindLive, this method hides the appointment button for every live state
            // within patterns 2 and 10.
            holder.getTextView(R.id.tv_appointment).setVisibility(View.GONE);
            if (newsLiveBean.getLiveState() == 1) {
                iv_live_state.setImageResource(R.drawable.ic_live_notice);
            } else if (newsLiveBean.getLiveState() == 2) {
                iv_live_state.setImageResource(R.drawable.ic_live_living2);
            } else if (newsLiveBean.getLiveState() == 3) {
                iv_live_state.setImageResource(R.drawable.ic_live_review);
            }
        }
    }

    /**
     * Empty, so this holder adds nothing of its own for this content kind.
     */
    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean bean, int position) {
    }

    @Override
    public void bindTvRadioProgram(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindTvRadioProgram(holder, bean, position);
        TelevisionRadioProgramBean tvP = bean.getTvRadioProgramBean();
        holder.setImage(R.id.iv_news_pic, tvP.getCover_s(), R.drawable.vc_default_image_16_9);
        // Both the countdown layout and the badge start hidden. Each branch below then turns on
        // exactly one of them.
        LinearLayout tvRadioLayout = holder.findView(R.id.tvRadioLayout);
        tvRadioLayout.setVisibility(View.GONE);
        ImageView iv_live_state = holder.findView(R.id.iv_live_state);
        iv_live_state.setVisibility(View.GONE);
        // An empty countdown setting means there is no pre-start window, so the item is marked as
        // live at once.
        if (TextUtils.isEmpty(tvP.getLiveCountDown())) {
            //直播中
            iv_live_state.setVisibility(View.VISIBLE);
            iv_live_state.setImageResource(R.drawable.ic_live_living2);
        } else {
            CountdownTextView countdownTv = (CountdownTextView) holder.getTextView(R.id.countdownTv);
            // diff is used as seconds until the start time, and zero or less counts as started. It
            // is divided by 60 and compared with the setting in minutes. For example, diff 1800
            // gives 30, so with setting "10" the notice badge shows; diff 300 gives 5, so the
            // countdown runs. A non-numeric setting makes parseInt throw NumberFormatException.
            long diff = DateUtils2.secondsUntil(tvP.getStartTime());
            if (diff <= 0) {
                //直播中
                iv_live_state.setVisibility(View.VISIBLE);
                iv_live_state.setImageResource(R.drawable.ic_live_living2);
            } else if ((int) diff / 60 > Integer.parseInt(tvP.getLiveCountDown())) {
                //即将直播[预告]
                iv_live_state.setVisibility(View.VISIBLE);
                iv_live_state.setImageResource(R.drawable.ic_live_notice);

            } else {
                //直播倒计时
                tvRadioLayout.setVisibility(View.VISIBLE);
                // onTick prints the remaining l seconds as zero-padded minutes and seconds. For
                // example, l = 125 gives 02:05. Minutes are not capped at 59, so 3700 gives 61:40.
                countdownTv.setTargetTime(tvP.getStartTime()).setCountdownListener(new CountdownTextView.CountdownListener() {
                    @Override
                    public void onTick(long l, long allTime) {
                        long minute = l / 60;
                        String minuteStr = minute < 10 ? "0" + minute : minute + "";
                        long second = l % 60;
                        String secondStr = second < 10 ? "0" + second : second + "";
                        countdownTv.setText(String.format("%s:%s", minuteStr, secondStr));
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the row switches itself to the live badge
                        // without a rebind.
                        tvRadioLayout.setVisibility(View.GONE);
                        iv_live_state.setVisibility(View.VISIBLE);
                        iv_live_state.setImageResource(R.drawable.ic_live_living2);
                    }
                }).start();
            }
        }
    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        MediaBean mMediaBean = bean.getMediaBean();
        holder.setImage(R.id.iv_news_pic, mMediaBean.getCoverImg_s(), R.drawable.vc_default_image_16_9);
        int type = bean.getContentType();
        // The play icon shows for content type 13 unless the list pattern is 7. For example, type
        // 13 with pattern 7 hides it.
        boolean isVideo = type == 13 && bean.getMListpattern() != 7;
        holder.setVisible(R.id.iv_play, isVideo);
    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean bean, int position) {

    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        RadioTelevisionBean rtBean = bean.getRadioTelevisionBean();
        holder.setImage(R.id.iv_news_pic, rtBean.getCoverImg_s(), R.drawable.vc_default_image_16_9);
        // Types 22 and 23 put the channel name in the time slot and a label in the source slot:
        // the TV string for 22, the radio string for 23. All other types put the formatted
        // creation time in the time slot and leave the source as it was.
        if (bean.getContentType() == 22 ||
                bean.getContentType() == 23) {
            holder.setTextOrHide(R.id.tv_news_time, rtBean.getChannelName());
            if (bean.getContentType() == 22) {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatTime(rtBean.getCreatetime(), false, false));
        }
    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // In list type 111 the praise count is shown with the praised or unpraised icon, depending
        // on mediaNewsIsPraise.
        if (getAdapter().listType == 111) {
            TextView textView = holder.getTextView(R.id.tv_praise_count);
            textView.setVisibility(View.VISIBLE);
            textView.setText(StringUtils2.formatCount(bean.getMediaDetailPraiseCount()));
            Drawable img;
            if (bean.mediaNewsIsPraise()) {
                img = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                img = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws using the bounds already set on the drawable, so bounds
            // are set here to its minimum size.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            textView.setCompoundDrawables(img, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
        holder.setViewVisibility(R.id.tv_praise_count, getAdapter().listType == 111 ? View.VISIBLE : View.GONE);
        RelativeLayout rl_img = holder.getView(R.id.rl_img);
        // The image container is sized by ImageLoadHelper from the item's list pattern.
        ImageLoadHelper.getInstance().adjustImageLayout(holder.getContext(),rl_img,bean.getMListpattern());
    }

    @Override
    public void setVideoPlayBtnPosition(XYBaseViewHolder holder) {
        ImageView playBt = holder.getView(R.id.iv_play);
        // Layouts without iv_play skip the repositioning.
        if (playBt != null) {
            int playBtnMagin = holder.context.getResources().getDimensionPixelSize(R.dimen.list_item_play_margin);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playBt.getLayoutParams();
            // The theme value selects the position: 1 centres the icon with zero left and bottom
            // margins, 2 bottom-left, 3 top-right, 4 top-left, 5 bottom-right. Cases 2 to 5 apply
            // list_item_play_margin on their two edges. Any other value leaves the params
            // unchanged.
            int playBtPosition = AppThemeInstance.getInstance().getAppTheme().getPlayBtPosition();
            switch (playBtPosition) {
                // Each case first removes the alignment rules of the other positions, because
                // rules already on reused params stay in place and would conflict.
                case 1:
                    params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    params.leftMargin = 0;
                    params.bottomMargin = 0;
                    break;
                case 2:
                    params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    params.leftMargin = playBtnMagin;
                    params.bottomMargin = playBtnMagin;
                    break;
                case 3:
                    params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    params.rightMargin = playBtnMagin;
                    params.topMargin = playBtnMagin;
                    break;
                case 4:
                    params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    params.leftMargin = playBtnMagin;
                    params.topMargin = playBtnMagin;
                    break;
                case 5:
                    params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    params.rightMargin = playBtnMagin;
                    params.bottomMargin = playBtnMagin;
                    break;
                default:
                    break;
            }
            // Setting the params again makes the rule and margin changes take effect.
            playBt.setLayoutParams(params);
        }
    }

}
