/*
 * Binds QaBean items into the shared common-questions row: title, creation time, handling unit,
 * and a status line. The status text and color come from the open flag or, failing that, from the
 * handling state. Inflation, click reporting and holder creation come through PoliticBaseAdapter's
 * template methods.
 */
package politics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.politics.QaBean;
import com.dravator.module_politics.R;

import advert.DateUtils2;

import java.util.List;

public class PoliticQaAdapter extends PoliticBaseAdapter<QaBean, PoliticQaAdapter.QaViewHolder> {


    public PoliticQaAdapter(Context context, List<QaBean> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_common_questions;
    }

    @Override
    public void bindItem(@NonNull QaViewHolder holder, QaBean item, int position) {
        holder.title.setText(item.getTitle());

        String time = null;
        String unit = null;
        // Politic types 1, 2 and 3 all fill time and unit the same way. Any other type leaves both
        // null, so the row shows empty text there.
        if (item.getPoliticType() == 1) {
            time = DateUtils2.formatTime(item.getCreatetime(), false);
            unit = item.getHandleUnitName();
        } else if (item.getPoliticType() == 2) {
            time = DateUtils2.formatTime(item.getCreatetime(), false);
            unit = item.getHandleUnitName();
        } else if (item.getPoliticType() == 3) {
            time = DateUtils2.formatTime(item.getCreatetime(), false);
            unit = item.getHandleUnitName();
        }
        holder.time.setText(time);
        holder.unit.setText(unit);
        // An open item shows the published label and skips the handling state entirely; the label
        // is inserted into the handle_status format string.
        if (item.getIsOpen() == 1) {
            holder.status.setText(context.getString(R.string.handle_status, "已公开"));
            holder.status.setTextColor(context.getResources().getColor(R.color.color_0091FF));

        } else {
            // 处理状态
            switch (item.getHandleState()) {
                // 办理.回复状态(1待处理2已回复)
                case 1:
                    holder.status.setText(context.getString(R.string.handle_status, "待处理"));
                    holder.status.setTextColor(context.getResources().getColor(R.color.color_e02717));
                    break;
                case 2:
                    holder.status.setText(context.getString(R.string.handle_status, "已回复"));
                    holder.status.setTextColor(context.getResources().getColor(R.color.color_ff8704));
                    break;
            }
        }
    }

    /**
     * Holds the four text views found by id in the shared layout.
     */
    public class QaViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView time;
        public TextView unit;
        public TextView status;
        public View view;

        public QaViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
            unit = itemView.findViewById(R.id.tv_unit);
            status = itemView.findViewById(R.id.tv_status);
        }
    }

    @Override
    public QaViewHolder createViewHolder(View itemView) {
        return new QaViewHolder(itemView);
    }


}
