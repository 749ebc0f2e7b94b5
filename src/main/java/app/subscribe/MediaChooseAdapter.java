/*
 * Binds MediaIdListBean entries into RecyclerView rows, each showing a circular logo, the name
 * with a flag icon, a VIP badge and a selection mark. A tapped row sends its name, its media id
 * and a value read from the bean's service rules to the listener given to setListener. The
 * constructor keeps a reference to the caller's list and every bind reads from it, so a change to
 * that list shows only after this adapter is notified.
 */
package app.subscribe;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.basic.subscribe.R;

import click.guard.ImageLoader;

import java.util.List;

public class MediaChooseAdapter extends RecyclerView.Adapter<MediaChooseAdapter.MediaChooseViewHolder> {

    public Activity activity;

    public List<MediaIdListBean> medias;

    public LayoutInflater inflater;

    public OnMediaSelectListener listener;

    public MediaChooseAdapter(Activity activity, List<MediaIdListBean> medias) {
        this.activity = activity;
        this.medias = medias;
        // The inflater is built once from the activity and reused for every row.
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public MediaChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaChooseViewHolder(inflater.inflate(R.layout.item_media_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaChooseViewHolder holder, int position) {
        // Holder views are recycled, so each view below is set in both branches; leaving the name
        // unset for an empty name would keep text from an earlier row.
        MediaIdListBean bean = medias.get(position);
        ImageLoader.loadImageWithScale(ImageLoader.STYLE_CIRCLE, activity, holder.headView, bean.getLogo(), R.drawable.ic_circle_replace);
        if (!TextUtils.isEmpty(bean.getName())) {
            holder.nameView.setText(bean.getName());
        } else {
            holder.nameView.setText("");
        }
        // An empty media id, or createWay equal to 1, gets the personal flag drawable, and any
        // other bean gets the media flag; either one is placed after the text.
        if (TextUtils.isEmpty(bean.getMediaId()) || bean.getCreateWay() == 1) {
            Drawable nav_up = holder.nameView.getContext().getResources().getDrawable(R.mipmap.ic_personal_flag);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
        } else {
            Drawable nav_up = holder.nameView.getContext().getResources().getDrawable(R.mipmap.ic_media_flag);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
        }
        holder.vipLogoView.setVisibility(bean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        holder.chooseView.setSelected(bean.getSelect() == 1);
        // value starts at 1 and changes only when a service with code "PAIPAI" has rules. The
        // inner loop overwrites value on each pass, so the last rule wins: rules with values 3
        // then 5 give 5. The search stops at the first matching service.
        int value = 1;
        if (bean.getServiceList() != null) {
            for (int i = 0; i < bean.getServiceList().size(); i++) {
                if (TextUtils.equals(bean.getServiceList().get(i).getCode(), "PAIPAI")) {
                    List<RuleBean> ruleBeans = bean.getServiceList().get(i).getRule();
                    for (int j = 0; j < ruleBeans.size(); j++) {
                        value = ruleBeans.get(j).getValue();
                    }
                    break;
                }
            }
        }
        // A lambda can capture only an effectively final local, so value is copied before the
        // click listener is built.
        int finalValue = value;
        holder.itemView.setOnClickListener(v -> onMediaClick(bean, finalValue, v));
    }

    private void onMediaClick(MediaIdListBean bean, int value, View v) {
        // Clicks made before setListener is called are dropped.
        if (listener != null) {
            listener.onItemClick(bean.getName(), bean.getMediaId(), value);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return medias == null ? 0 : medias.size();
    }

    public void setListener(OnMediaSelectListener listener) {
        this.listener = listener;
    }

    public static class MediaChooseViewHolder extends RecyclerView.ViewHolder {
        public ImageView headView;
        public ImageView chooseView;
        public TextView nameView;
        public ImageView vipLogoView;

        public MediaChooseViewHolder(@NonNull View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.iv_media_head);
            chooseView = itemView.findViewById(R.id.iv_media_choose);
            vipLogoView = itemView.findViewById(R.id.doctor_v_logo);
            nameView = itemView.findViewById(R.id.tv_media_name);
        }
    }

    /**
     * Receives the clicked bean's name and media id, plus the rule value computed at bind time.
     */
    public interface OnMediaSelectListener {
        void onItemClick(String name, String mediaId, int value);
    }
}
