/*
 * Binds question-and-answer items. The question (content) and reply (describe) are parsed as HTML,
 * the department name is shown, and the submit time is formatted. Each text gets an ask or answer
 * icon through SpannableTextView.appendImage when the drawable loads, and plain styled text
 * otherwise.
 */
package app.news.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;

import advert.DateUtils2;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.MinshengBean;

public class MinshengExpressAdapter extends BaseQuickAdapter<MinshengBean, XYBaseViewHolder> {

    public MinshengExpressAdapter() {
        super(R.layout.item_minsheng_express);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, MinshengBean item) {
        SpannableTextView tvAsk = holder.getView(R.id.tv_ask);
        SpannableTextView tvAnswer = holder.getView(R.id.tv_answer);

        Drawable drawableAsk = ContextCompat.getDrawable(getContext(), R.mipmap.ic_minsheng_ask);
        Drawable drawableAnswer = ContextCompat.getDrawable(getContext(), R.mipmap.ic_minsheng_answer);

        // ContextCompat.getDrawable can return null, so the icon is added only when it resolved.
        // Either way the HTML is rendered by Html.fromHtml.
        if (drawableAsk != null) {
            tvAsk.appendImage(Html.fromHtml(item.getContent()), drawableAsk);
        }else {
            tvAsk.setText(Html.fromHtml(item.getContent()));
        }
        if (drawableAnswer != null) {
            tvAnswer.appendImage(Html.fromHtml(item.getDescribe()), drawableAnswer);
        }else {
            tvAnswer.setText( Html.fromHtml(item.getDescribe()));
        }

        // Top gravity lines up the first line of a multi-line question or answer with its leading
        // icon.
        tvAsk.setGravity(Gravity.TOP);
        tvAnswer.setGravity(Gravity.TOP);
        holder.setTextOrHide(R.id.tv_depart, item.getDepartmentName());
        // The pattern gives month-day and 24-hour hour:minute. setTextOrHide is given an empty
        // result when there is nothing to show.
        holder.setTextOrHide(R.id.tv_time, DateUtils2.formatDate(item.getSubmitTime(), "MM-dd HH:mm"));

    }

}
