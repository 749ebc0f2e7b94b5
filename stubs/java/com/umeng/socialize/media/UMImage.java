// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central: it does no network work;
// a shared image, from a url, a bitmap, a resource or a file.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private Bitmap bitmap;
    private int resId;
    private File file;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }
}
