/*
 * Shows picked LocalMedia entries, each as either a loaded photo with a close button or, when its
 * path is empty, an add-photo placeholder without one. Taps on the photo or on the close button
 * go, with the row position, to the PhotoActionListener given to setListener. The constructor
 * keeps a reference to the caller's list, so callers change that list and then notify this
 * adapter.
 */
package app.subscribe;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.subscribe.R;
import com.luck.picture.lib.entity.LocalMedia;

import click.guard.ImageLoader;

import java.util.List;

public class PhotoPickerAdapter extends RecyclerView.Adapter<PhotoPickerAdapter.PhotoViewHolder> {

    public List<LocalMedia> medias;
    public Activity activity;
    public LayoutInflater inflater;

    public PhotoActionListener listener;

    public PhotoPickerAdapter(List<LocalMedia> medias, Activity activity) {
        this.medias = medias;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(inflater.inflate(R.layout.item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoViewHolder holder, int position) {
        // The path decides both the close button and the image, so an entry with an empty path
        // acts as the add slot.
        LocalMedia localMedia = medias.get(position);
        if (!TextUtils.isEmpty(localMedia.getPath())) {
            holder.closeView.setVisibility(View.VISIBLE);
        } else {
            holder.closeView.setVisibility(View.GONE);
        }
        // The position is captured when the row is bound, so a caller that changes the list must
        // notify the adapter for clicks to report current positions.
        holder.closeView.setOnClickListener(v -> onCloseClick(holder, position, v));
        holder.imageView.setOnClickListener(v -> onPhotoClick(holder, position, v));
        if (!TextUtils.isEmpty(localMedia.getPath())) {
            // The compressed path is used when present, otherwise the original path, and the image
            // is loaded with no shape style.
            ImageLoader.loadImage(ImageLoader.STYLE_NONE, activity, holder.imageView, TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
        } else {
            holder.imageView.setImageResource(R.drawable.ic_common_add_photo);
        }
    }

    private void onCloseClick(PhotoViewHolder holder, int position, View v) {
        // Clicks made before setListener are ignored, and the close view is passed on rather than
        // the clicked view v.
        if (listener != null) {
            listener.itemClose(holder.closeView, position);
        }
    }

    private void onPhotoClick(PhotoViewHolder holder, int position, View v) {
        if (listener != null) {
            listener.itemClick(holder.imageView, position);
        }
    }

    @Override
    public int getItemCount() {
        // medias is read with no null check, so the constructor needs a non-null list.
        return medias.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView closeView;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            closeView = itemView.findViewById(R.id.iv_close);
        }
    }

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    public interface PhotoActionListener {
        void itemClick(View v, int position);

        void itemClose(View v, int position);
    }
}
