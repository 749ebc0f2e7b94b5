package adapters;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.PunchTheClockBean;
import com.dravator.basic.me.R;

/**
 * Punch-the-clock rows: the content title and whether it has been read, praised, commented on
 * and shared (each counts once a count is above 0).
 */
public class PunchTheClockAdapter extends BaseQuickAdapter<PunchTheClockBean, BaseViewHolder> {

    public PunchTheClockAdapter() {
        super(R.layout.item_punch_the_clock);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PunchTheClockBean item) {
        holder.setText(R.id.tv_title, item.getContentTitle());
        holder.setText(R.id.tv_progress, mark("阅读", item.getVisitNum()) + "  " + mark("点赞", item.getPraiseNum())
                + "  " + mark("评论", item.getCommentNum()) + "  " + mark("分享", item.getShareNum()));
    }

    private static String mark(String action, int count) {
        return action + (count > 0 ? " ✓" : " ✗");
    }
}
