/*
 * Draws a fixed number of page indicator dots and marks the dot at selectedPosition as selected.
 * The count is set at construction and selectedPosition starts at 0, so the first dot is selected
 * until told otherwise.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.R;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.IndicatorHolder> {
    public final Context context;
    public final int itemCount;
    public int selectedPosition;

    public IndicatorAdapter(Context context, int itemCount) {
        this.context = context;
        this.itemCount = itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorHolder holder, int position) {
        // Selection is expressed through the view's selected state, so the look comes from the
        // selector on the layout's view.
        holder.getIndicatorView().setSelected(position == selectedPosition);
    }

    @NonNull
    @Override
    public IndicatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_splash_image_indicator, parent, false);
        return new IndicatorHolder(view);
    }

    /**
     * Only stores the index; the caller must notify the adapter for the dots to redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public class IndicatorHolder extends RecyclerView.ViewHolder {

        public View indicatorView;

        public View getIndicatorView() {
            return indicatorView;
        }

        public IndicatorHolder(@NonNull View itemView) {
            super(itemView);
            // Every row layout must contain a view with id view, or getIndicatorView returns null
            // and binding fails.
            indicatorView = itemView.findViewById(R.id.view);
        }
    }
}
