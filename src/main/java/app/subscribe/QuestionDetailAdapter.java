/*
 * Shows QueryQuestionDetailResponse items in question-detail layouts with one, two or three
 * pictures, registered under 205, 206 and 207. Items whose own type is 0 take the adapter-wide
 * type field, set through setType, instead of a picture layout. keyword is only stored and read
 * back.
 */
package app.subscribe;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.QuestionDetailOnePicHolder;
import com.dravator.basic.subscribe.holder.QuestionDetailThreePicHolder;
import com.dravator.basic.subscribe.holder.QuestionDetailTwoPicHolder;

import app.news.adapter.MultiItemAdapter;

public class QuestionDetailAdapter extends MultiItemAdapter<QueryQuestionDetailResponse, XYBaseViewHolder> {
    public int type;
    public String keyword;
    public QuestionDetailAdapter(Context context) {
        super(context);
        registerHolder(205,
                R.layout.item_qa_one_pic,
                QuestionDetailOnePicHolder.class);

        registerHolder(206,
                R.layout.item_qa_two_pic,
                QuestionDetailTwoPicHolder.class);

        registerHolder(207,
                R.layout.item_qa_three_pic,
                QuestionDetailThreePicHolder.class);
    }

    @Override
    public int resolveItemType(QueryQuestionDetailResponse item) {
        // Worked cases: an item type of 0 returns the type field. Otherwise two files give 206 and
        // three give 207, while null files, no files, one file, or four or more files all give
        // 205.
        if (item.getType() == 0) {
            return type;
        }
        if (item.getFiles() != null) {
            switch (item.getFiles().size()) {
                case 2:
                    return 206;
                case 3:
                    return 207;
                default:
                    break;
            }
        }
        return 205;
    }

    @Override
    public String getItemKey(QueryQuestionDetailResponse item) {
        return item.getId();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getType() {
        return type;
    }

    public String getKeyword() {
        return keyword;
    }
}
