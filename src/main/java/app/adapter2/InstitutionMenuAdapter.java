/*
 * Renders the left-hand tab column of institutions, shortening long names and highlighting the row
 * whose layout position equals selectedPosition. Changing the selection redraws all rows, which
 * clears the old highlight and applies the new one in a single pass.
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
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.main.R;

import click.guard.StringUtils2;

/**
 * 机构左侧标签栏适配器
 */
public class InstitutionMenuAdapter extends BaseQuickAdapter<InstitutionBean, XYBaseViewHolder> {

    /**
     * Index of the highlighted row; 0 means the first institution starts selected.
     */
    public int selectedPosition = 0;

    public InstitutionMenuAdapter() {
        super(R.layout.item_service_theme_more_left);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, InstitutionBean item) {
        TextView tv_title = helper.getTextView(R.id.tv_title);
        LinearLayout ll_root = (LinearLayout) helper.getView(R.id.ll_root);
        View view_line = helper.getView(R.id.view_line);

        String name = item.getName();
        // Names longer than four characters are cut to their first four and passed into the
        // three_point format string, so a six-character name keeps characters 0..3. Null or empty
        // names skip this branch and are set unchanged.
        if (!StringUtils2.isEmpty(name) && name.length() > 4) {
            tv_title.setText(String.format(getContext().getString(R.string.three_point), item.getName().substring(0, 4)));
        } else {
            tv_title.setText(item.getName());
        }

        // Both branches set every property they touch, because a recycled row still carries the
        // previous row's background, color, weight and line visibility.
        if (selectedPosition == helper.getLayoutPosition()) {
            ll_root.setBackgroundResource(R.color.login_register_bg);
            tv_title.setBackgroundResource(R.color.login_register_bg);
            tv_title.setTextColor(ContextCompat.getColor(getContext(), R.color.lj_blue));
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            view_line.setVisibility(View.VISIBLE);
        } else {
            ll_root.setBackgroundResource(R.color.transparent);
            view_line.setVisibility(View.INVISIBLE);
            tv_title.setBackgroundResource(R.color.transparent);
            tv_title.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_black));
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * A full redraw is needed because two rows change: the one losing the highlight and the one
     * gaining it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
