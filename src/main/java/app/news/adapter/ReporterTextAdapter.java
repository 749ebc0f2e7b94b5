/*
 * Binds each reporter as a text label in the detail reporters layout, with 7 dp of horizontal
 * padding and none vertically.
 */
package app.news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.news.comment.ScreenMetrics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

import java.util.List;

public class ReporterTextAdapter extends BaseQuickAdapter<ReporterArrBean, BaseViewHolderKt> {
    public ReporterTextAdapter(List<ReporterArrBean> reporterArr) {
        super(R.layout.layout_news_detail_text_reporters, reporterArr);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt viewHolder, ReporterArrBean item) {
        TextView textView = viewHolder.getView(R.id.tv_reporter);
        // Converted to pixels on each bind, for example 21 px at 3x density.
        int padding7 = ScreenMetrics.dp2px(7f);
        textView.setPadding(padding7, 0, padding7, 0);
        textView.setText(item.getReporterName());
    }
}
