/*
 * Binds PoliticContentBean items into the shared common-questions row, showing title and formatted
 * creation time through PoliticBaseAdapter's template flow.
 */
package politics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.module_politics.R;

import advert.DateUtils2;

import java.util.List;

public class PoliticContentAdapter extends PoliticBaseAdapter<PoliticContentBean, PoliticContentAdapter.ContentViewHolder> {

    public PoliticContentAdapter(Context context, List<PoliticContentBean> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        // This is the same layout PoliticQaAdapter uses, which is why its unit and status views
        // exist here and have to be hidden.
        return R.layout.item_common_questions;
    }

    @Override
    public void bindItem(@NonNull ContentViewHolder holder, PoliticContentBean item, int position) {
        holder.title.setText(item.getTitle());
        // The time text is whatever DateUtils2.formatTime returns for the creation time with false
        // as its second argument.
        holder.time.setText(DateUtils2.formatTime(item.getCreatetime(), false));
        // a content row has no unit or status: their lines are not shown empty
        holder.itemView.findViewById(R.id.tv_unit).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.tv_status).setVisibility(View.GONE);
    }

    @Override
    public ContentViewHolder createViewHolder(View itemView) {
        return new ContentViewHolder(itemView);
    }

    /**
     * Finds only the title and time views; the unit and status views are looked up on each bind in
     * bindItem.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView time;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
