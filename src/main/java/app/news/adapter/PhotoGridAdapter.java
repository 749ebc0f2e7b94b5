/*
 * Grid of chosen photos, videos or audio from the picker, with an optional trailing add cell.
 * getItemCount adds the add cell while fewer than maxCount items are held and an add listener
 * exists. isAddPosition and getItemViewType mark that last slot, and onBindViewHolder either wires
 * it to the add listener or shows the media thumbnail, duration label and delete button. Deleting
 * removes the entry from medias directly and shifts the rows; a click on a media cell goes to the
 * media listener with its current position.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import click.guard.ImageLoader;

/**
 * <p>
 * 从相册选取图片Adapter
 * <p>
 */

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {
    /**
     * TYPE_ADD marks the add cell; TYPE_PICTURE marks every media cell.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PICTURE = 2;

    public LayoutInflater inflater;
    /**
     * When null, getItemCount shows no add cell, so onAddPicClick2 is never bound.
     */
    public OnAddPicClickListener addPicListener;
    public OnMediaClickListener itemClickListener;
    public Context context;

    /**
     * 0 means the built-in add icon is used.
     */
    public int addIconRes;//图标

    /**
     * Defaults to 9 in the constructor; once medias reaches this size the add cell disappears.
     */
    public int maxCount;

    /**
     * setMedia replaces this with the caller's own list, which deletePhoto then edits in place.
     */
    public List<LocalMedia> medias = new ArrayList<>();

    public PhotoGridAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        this.maxCount = 9;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addPicListener = onAddPicClickListener;
    }


    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View item = inflater.inflate(R.layout.item_grid_img, viewGroup, false);
        return new PhotoViewHolder(item);
    }

    /**
     * 点击添加图片
     */
    private void onAddPicClick2(View view) {
        addPicListener.onAddPicClick();
    }

    /**
     * 删除图片
     */
    private void deletePhoto(PhotoViewHolder holder, View view) {
        // The position is read at click time, because earlier deletions shift rows after this
        // holder was bound. NO_POSITION means the holder is already leaving the list.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            medias.remove(position);
            notifyItemRemoved(position);
            // Rows from the removed index on are told to rebind so they refresh their positions.
            // With 4 media and a max of 9, deleting index 1 leaves 3 media, and the add cell moves
            // to index 3.
            notifyItemRangeChanged(position, medias.size());
        }
    }

    /**
     * 预览图片
     */
    private void onPhotoClick(PhotoViewHolder holder, View view) {
        // Passes the adapter position as read at click time.
        int position = holder.getAdapterPosition();
        itemClickListener.onItemClick(position, view);
    }


    public final boolean isAddPosition(int position) {
        // The ternary yields medias.size() in both branches, so the add slot is the index just
        // past the last media, and only when getItemCount reports one more row than medias holds.
        // Example: with 3 media and a max of 9, the count is 4 and position 3 is the add cell;
        // with 9 media the count is 9 and no position qualifies.
        return position == (medias.size() == 0 ? 0 : medias.size()) && getItemCount() != medias.size();
    }

    /**
     * 设置布局个数
     */
    @Override
    public int getItemCount() {
        // When medias.size() is at or above maxCount, or there is no add listener, only the media
        // rows are counted.
        if (medias.size() < maxCount && addPicListener != null) {
            //设置添加布局
            return medias.size() + 1;
        }
        return medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        }
        return TYPE_PICTURE;
    }

    /**
     * 绑定布局
     */
    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // An addIconRes of 0 falls back to the default add drawable.
            holder.imageView.setImageResource(addIconRes == 0 ? R.drawable.ic_common_add_photo : addIconRes);
            holder.imageView.setOnClickListener(view -> onAddPicClick2(view));
            // INVISIBLE rather than GONE, so the cell keeps its layout size.
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(view -> deletePhoto(holder, view));
            final LocalMedia media = medias.get(position);

            // getChooseModel decides audio versus other media below.
            final int mimeType = media.getChooseModel();

            final String path;
            // Example: a cut-and-compressed item shows getCompressPath, a cut-only item shows
            // getCutPath, and an untouched item shows getPath.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                // The size is logged in KB, as File.length integer-divided by 1024.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());
            int pictureType = PictureMimeType.getMimeType(media.getMimeType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // The duration label shows only when getMimeType returns 2. Audio turns it on below
            // regardless.
            holder.durationView.setVisibility(pictureType == 2
                    ? View.VISIBLE : View.GONE);
            // Audio items put the audio icon on the duration label; every other type gets the
            // video icon, even when the label is hidden.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                final Drawable drawable =
                        ContextCompat.getDrawable(context,
                                R.drawable.picture_library_picture_audio);
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            } else {
                final Drawable drawable =
                        ContextCompat.getDrawable(context,
                                R.drawable.picture_library_video_icon);
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            }
            // The duration text is set for every media row, whether the label is shown or not.
            holder.durationView.setText(DateUtils.formatDurationTime(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.picture_library_audio_placeholder);
            } else {
                // Non-audio items load the chosen path, with R.color.color_f6 passed for both
                // placeholder arguments.
                ImageLoader.loadImageWithPlaceholders(1, holder.itemView.getContext(), holder.imageView, path, R.color.color_f6, R.color.color_f6);
            }
            // Only attached when a media listener is set at bind time.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(view -> onPhotoClick(holder, view));
            }
        }
    }

    /**
     * Holds the three views of item_grid_img, looked up once per inflated cell.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public LinearLayout deleteLayout;
        public TextView durationView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.fiv);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.ll_del);
            durationView = (TextView) itemView.findViewById(R.id.tv_duration);
        }
    }

    /**
     * 设置添加按钮的显示图标
     */
    public void setAddIcon(int icon) {
        addIconRes = icon;
    }

    /**
     * Stores the list reference without notifying, so the caller must refresh the adapter
     * afterwards.
     */
    public void setMedia(List<LocalMedia> list) {
        medias = list;
    }

    public void setItemClickListener(OnMediaClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnMediaClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Takes effect at the next count or refresh; no notify happens here.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }
}
