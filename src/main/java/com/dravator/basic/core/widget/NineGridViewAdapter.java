package com.dravator.basic.core.widget;

import android.content.Context;

import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.List;

/**
 * The images of a NineGridView and what a tap on one does; includeAnim picks the animated (gif) image loader.
 */
public class NineGridViewAdapter {
    public Context context;
    public List<ImageInfo> imageInfo;
    public boolean includeAnim;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo, boolean includeAnim) {
        this.context = context;
        this.imageInfo = imageInfo;
        this.includeAnim = includeAnim;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /** Called with the tapped image's index; does nothing here. */
    public void onImageClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
