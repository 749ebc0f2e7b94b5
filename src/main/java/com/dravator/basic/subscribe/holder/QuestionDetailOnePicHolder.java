/*
 * Binds a QueryQuestionDetailResponse to a follow-up row. When a user name is present, the row
 * shows the user's portrait and name, and otherwise it shows the media account's. Pictures fill
 * the first getPicCount() slots of PIC_IDS from getFiles, and any slot without a file is hidden.
 * Subclasses raise the count to 2 or 3. The recording view and tv_service_edit share one listener,
 * which reports the bound position to the adapter's item view click listener when one is set.
 */
package com.dravator.basic.subscribe.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

import app.news.adapter.BaseNewsAdapter;
import app.subscribe.QuestionDetailAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;

/**
 * One follow-up of a question with up to one picture: the asker (or, without one, the media
 * account), time, text, voice recording and the follow-up button. The recording and the button
 * go to the adapter's item view click listener.
 */
public class QuestionDetailOnePicHolder extends BaseVideoListAdapter<QuestionDetailAdapter, XYBaseViewHolder, QueryQuestionDetailResponse> {
    /**
     * These are the picture slots in order. getPicCount must stay at or below their count of 3, or
     * the loop would read past the array.
     */
    public static final int[] PIC_IDS = {R.id.qa_list_pic, R.id.qa_list_pic_2, R.id.qa_list_pic_3};

    public QuestionDetailOnePicHolder(QuestionDetailAdapter adapter) {
        super(adapter);
    }

    /** How many pictures this row shows. */
    public int getPicCount() {
        return 1;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, QueryQuestionDetailResponse bean, final int position) {
        // A present user name marks a follow-up from the user. Without one, the row shows the
        // media account's portrait and name.
        boolean byUser = !TextUtils.isEmpty(bean.getUserName());
        holder.loadCircleImage(R.id.iv_quest_img, byUser ? bean.getUserPortrait() : bean.getMediaPortrait());
        holder.setTextOrHide(R.id.tv_quest_name, byUser ? bean.getUserName() : bean.getMediaName());
        holder.setTextOrHide(R.id.tv_quest_time, bean.getCreateTime());
        holder.setTextOrHide(R.id.question_content, bean.getContent());
        // The recording view is shown only when there is a file URL.
        holder.setViewVisibility(R.id.rpv_question, TextUtils.isEmpty(bean.getFileUrl()) ? View.GONE : View.VISIBLE);
        List<String> files = bean.getFiles();
        for (int i = 0; i < getPicCount(); i++) {
            // With a count of 3 and 2 files, for example, slots 0 and 1 load files 0 and 1 and
            // slot 2 is hidden. A null file list hides every slot.
            if (files != null && i < files.size()) {
                holder.setViewVisibility(PIC_IDS[i], View.VISIBLE);
                holder.loadRoundImage(PIC_IDS[i], files.get(i));
            } else {
                holder.setViewVisibility(PIC_IDS[i], View.GONE);
            }
        }
        // The position is captured when the row is bound, but the listener is looked up when the
        // click happens, so a listener set after binding still receives the click.
        View.OnClickListener click = v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                // The callback expects a BaseNewsAdapter, so the QuestionDetailAdapter is cast to
                // it.
                getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), v, position);
            }
        };
        holder.setOnClickListener2(R.id.rpv_question, click);
        holder.setOnClickListener2(R.id.tv_service_edit, click);
    }
}
