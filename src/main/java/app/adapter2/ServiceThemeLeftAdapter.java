/*
 * Shows the left-hand list of service groups, with one row highlighted by its background, a blue
 * bold title and a visible line. selectedPosition starts at 0, so the first row is highlighted
 * before any choice is made. setSelectedPosition binds every row again through
 * notifyDataSetChanged, so the old row loses its highlight.
 */
package app.adapter2;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

public class ServiceThemeLeftAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {

    public int selectedPosition = 0;
    public ServiceThemeLeftAdapter() {
        super(R.layout.item_service_theme_more_left);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceGroupBean model) {
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        LinearLayout llRoot = holder.getView(R.id.ll_root);
        View viewLine = holder.getView(R.id.view_line);
        String groupname = model.getGroupname();

        // long group names are cut to four characters
        if (groupname.length() > 4) {
            // For example, a six-character name keeps its first four characters, which are then
            // put into the three_point format string.
            tvTitle.setText(String.format(getContext().getString(R.string.three_point),
                    groupname.substring(0, 4)));
        } else {
            tvTitle.setText(groupname);

        }
        // The row's layout position at bind time is compared with selectedPosition.
        if (selectedPosition == holder.getLayoutPosition()) {
            llRoot.setBackgroundResource(R.color.login_register_bg);
            tvTitle.setBackgroundResource(R.color.login_register_bg);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.lj_blue));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewLine.setVisibility(View.VISIBLE);
        } else {
            // Every look set in the selected branch is reset here, so a recycled row does not keep
            // the highlight.
            llRoot.setBackgroundResource(R.color.transparent);
            viewLine.setVisibility(View.INVISIBLE);
            tvTitle.setBackgroundResource(R.color.transparent);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_black));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
