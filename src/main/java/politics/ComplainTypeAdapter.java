/*
 * Lists complaint type names and lets the user pick at most one. onCreateViewHolder captures the
 * parent's context, which onBindViewHolder then uses to choose theme backgrounds. Each bound row
 * gets a click listener that toggles the shared pair selectedPosition and selectedView, then
 * notifies the optional listener. Callers read the choice through getSelectedPosition, where -1
 * means nothing is chosen.
 */
package politics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.politics.CodeListBean;
import com.dravator.module_politics.R;

import java.util.List;

public class ComplainTypeAdapter extends RecyclerView.Adapter<ComplainTypeAdapter.ComplainTypeViewHolder> {

    public Context context;
    public final List<CodeListBean> items;
    /**
     * Index of the chosen item, or -1 when none is chosen; only row clicks change it.
     */
    public int selectedPosition = -1;
    /**
     * Row view currently drawn as selected, kept beside selectedPosition so a click can unselect
     * the old row without a rebind.
     */
    public View selectedView;

    public View getSelectedView() {
        return selectedView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public ComplainTypeAdapter(List<CodeListBean> items) {
        this.items = items;
    }

    public interface OnSelectListener {
        void onSelect();
    }

    public OnSelectListener listener;


    @NonNull
    @Override
    public ComplainTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for onBindViewHolder, so binding relies on at least one holder having been
        // created here first.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_politic_complain_type, parent, false);
        return new ComplainTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ComplainTypeViewHolder holder, final int position) {

        CodeListBean bean = items.get(position);

        holder.bean = bean;
        holder.nameView.setText(bean.getName());
        Drawable drawable;
        // Theme index 0 takes the blue selector background; any other index takes the red one.
        if (AppThemeInstance.getInstance().getThemeIndex() == 0) {
            drawable = ContextCompat.getDrawable(context, R.drawable.politic_seletor_complain_type_blue_bg);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.politic_seletor_complain_type_red_bg);
        }
        holder.nameView.setBackground(drawable);
        boolean selected = position == selectedPosition;
        holder.view.setSelected(selected);
        // Recycled views carry their old role. A view is claimed when it now shows the chosen
        // position, and released when it held the selection but now shows another item.
        if (selected) {
            selectedView = holder.view;
        } else if (selectedView == holder.view) {
            selectedView = null;
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With nothing chosen, a tap on item 2 selects it. A second tap on item 2 clears
                // the choice back to -1. A tap on item 5 while item 2 is chosen unselects the old
                // view and makes 5 the choice.
                if (selectedView == null) {
                    holder.view.setSelected(true);
                    selectedView = view;
                    selectedPosition = position;
                } else if (selectedView == view) {
                    holder.view.setSelected(false);
                    selectedView = null;
                    selectedPosition = -1;
                } else {
                    selectedView.setSelected(false);
                    view.setSelected(true);
                    selectedView = view;
                    selectedPosition = position;

                }
                // Fires after every tap, whether the tap selected or cleared an item.
                if (listener != null) {
                    listener.onSelect();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ComplainTypeViewHolder extends RecyclerView.ViewHolder {

        public final View view;
        public final TextView nameView;
        public CodeListBean bean;

        public ComplainTypeViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            nameView = view.findViewById(R.id.tv_complain_type);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
