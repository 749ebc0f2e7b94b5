/*
 * Lists news items for an audio pop-up, where each row shows the item's long title and an audio
 * icon. The selected item is marked through the icon's selected state and a red title. The icon's
 * selector drawable is chosen when a view holder is created, depending on whether the app theme is
 * in solemn style. Row clicks go through dispatchClick to the listener passed to setListener, with
 * the position captured at bind time.
 */
package news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import click.guard.StringUtils2;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import java.util.List;

public class AudioPopListAdapter extends RecyclerView.Adapter<AudioPopListAdapter.AudioItemViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<NewsItemBean> items;
    public OnItemClickListener2 listener;

    public AudioPopListAdapter(Context context, List<NewsItemBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Needs setListener to have been called before any row is tapped, because listener is called
     * without a null check.
     */
    private void dispatchClick(int position, View view) {
        listener.onClickListener(view, position);
    }

    @Override
    public void onBindViewHolder(@NonNull final AudioItemViewHolder holder, final int i) {
        NewsItemBean newsItemBean = items.get(i);
        // The name text shows getLongTitle, and is cleared when that is empty.
        if (!TextUtils.isEmpty(newsItemBean.getLongTitle())) {
            holder.nameText.setText(StringUtils2.formatText(newsItemBean.getLongTitle()));
        } else {
            holder.nameText.setText("");
        }

        // The selected state lets the selector drawable switch the icon image.
        holder.audioButton.setSelected(newsItemBean.isSelect());
        if (newsItemBean.isSelect()) {
            if (!AppThemeInstance.getInstance().isSolemnStyle()) {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red));
            } else {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red));
            }
        } else {
            // Unselected rows get the regular title color, so a recycled row does not keep an
            // earlier red title.
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.color_center_tit_22_dd));
        }
        // The lambda keeps the position from this bind, so a click reports where the row sat at
        // its last bind.
        holder.itemView.setOnClickListener(view -> dispatchClick(i, view));
    }

    @NonNull
    @Override
    public AudioItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.item_audio_pop_list, viewGroup, false);
        return new AudioItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener2 {
        void onClickListener(View view, int position);
    }

    public class AudioItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView audioButton;
        public TextView nameText;

        public AudioItemViewHolder(@NonNull View itemView) {
            super(itemView);
            audioButton = itemView.findViewById(R.id.iv_audio_btn);
            // The theme is read once per holder, so a theme change reaches only holders created
            // afterwards.
            if (AppThemeInstance.getInstance().isSolemnStyle()) {
                audioButton.setImageResource(R.drawable.selector_item_audio_blue);
            } else {
                audioButton.setImageResource(R.drawable.selector_item_audio);
            }
            nameText = itemView.findViewById(R.id.tv_audio_list_name);
        }
    }
}
