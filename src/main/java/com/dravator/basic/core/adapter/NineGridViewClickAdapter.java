/*
 * On a tap in the image grid, opens the "/news/photoDetail" route with every image path joined
 * into one comma-separated string, the tapped index, and the bottom counter enabled. screenWidth
 * is measured once, in the constructor.
 */
package com.dravator.basic.core.adapter;

import router.RouterHelper;

import android.content.Context;

import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.core.widget.NineGridViewAdapter;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import click.guard.DensityUtil2;

import java.util.List;

public class NineGridViewClickAdapter extends NineGridViewAdapter {
    public int screenWidth;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo, boolean includeAnim) {
        super(context, imageInfo, includeAnim);
        screenWidth = DensityUtil2.getScreenWidth(context);
    }

    @Override
    public void onImageClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        RouterHelper.getInstance().build("/news/photoDetail").withString("picString", joinImagePaths(imageInfo))
                .withInt("photo_index", index).withBoolean("isBottomNumShow", true).navigation();
    }

    /**
     * Appends each path plus a comma, then cuts off the last character; for example, paths a.jpg
     * and b.jpg give "a.jpg,b.jpg". The list must not be empty: an empty list makes substring(0,
     * -1) throw StringIndexOutOfBoundsException.
     */
    public static String joinImagePaths(List<ImageInfo> imagePaths) {
        String str = "";
        for (ImageInfo item : imagePaths) {
            str += item.getPath() + ",";
        }
        return str.substring(0, str.length() - 1);
    }

}
