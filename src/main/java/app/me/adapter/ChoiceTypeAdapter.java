/*
 * Shows a single-kind list of choice types and tracks which one is selected. setSelectedType
 * stores the chosen type, flags each bean whose choiceType equals it, clears the flag on the rest,
 * and redraws the list.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ChoiceTypeBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.ChoiceTypeHolder;

import java.util.List;

import app.news.adapter.MultiItemAdapter;

public class ChoiceTypeAdapter extends MultiItemAdapter<ChoiceTypeBean, XYBaseViewHolder> {

    /**
     * Starts at 0; only setSelectedType changes it.
     */
    public int selectedType = 0;//默认

    public ChoiceTypeAdapter(Context context, List<ChoiceTypeBean> favoriteItems) {
        super(context);
        // The given items are added to the adapter's own list before the holder is registered.
        getData().addAll(favoriteItems);
        registerHolder(0, R.layout.item_change_choice_content, ChoiceTypeHolder.class);
    }

    public ChoiceTypeAdapter(Context context) {
        super(context);
        registerHolder(0, R.layout.item_change_choice_content, ChoiceTypeHolder.class);
    }

    @Override
    public void appendItem(ChoiceTypeBean item) {
        addData(item);
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
        // Every bean is revisited so a previous selection is cleared; if two beans share the
        // chosen type, both become selected.
        for (ChoiceTypeBean data : getData()) {
            data.setSelected(data.getChoiceType() == selectedType);
        }
        // A full redraw is used since any row's state may have changed.
        notifyDataSetChanged();
    }

    public int getSelectedType() {
        return selectedType;
    }

    @Override
    public int resolveItemType(ChoiceTypeBean data) {
        return 0;
    }

    @Override
    public String getItemKey(ChoiceTypeBean data) {
        return null;
    }
}
