package viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of app.adapter.BaseRecyclerAdapter: the inflated row and the context it was made in.
 */
public class BaseItemViewHolder extends RecyclerView.ViewHolder {

    public final Context context;

    public BaseItemViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public View getItemView() {
        return itemView;
    }
}
