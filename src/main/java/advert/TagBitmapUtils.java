/*
 * Renders a small text tag into a Bitmap or Drawable. It inflates a layout off-screen, fills in
 * and colours its title, then measures, lays out and draws it through the view's drawing cache.
 * The layout must contain a TextView with id textTitle and a RelativeLayout with id
 * textTitle_layout. The general tag uses blue for theme index 0 and red for any other, while the
 * shop tag always gets white text on the red shop background.
 */
package advert;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import click.guard.AppContext;

import com.dravator.basic.common.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

public class TagBitmapUtils {
    /**
     * v is used only to reach an Activity for its LayoutInflater.
     */
    public static Bitmap createTagBitmap(View v, int layoutTage, String tag) {
        Activity activity = AppContext.getActivity(v);
        LayoutInflater inflater = activity.getLayoutInflater();
        // With a null parent the root's layout parameters are dropped and the view is never
        // attached; it exists only to be drawn.
        View tagView = inflater.inflate(layoutTage, null);
        TextView textTitle = (TextView) tagView.findViewById(R.id.textTitle);
        RelativeLayout tagLyout = (RelativeLayout) tagView.findViewById(R.id.textTitle_layout);
        textTitle.setText(tag);

        if (AppThemeInstance.getInstance().getThemeIndex() == 0) {
            textTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_theme_blue));
            tagLyout.setBackgroundResource((R.drawable.bg_shape_tag_blue));
        } else {
            textTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_theme_red));
            tagLyout.setBackgroundResource((R.drawable.bg_shape_tag_red));
        }
        return viewToBitmap(tagView);
    }


    public static Drawable createTagDrawable(View v, int layoutTage, String tag) {
        Bitmap bitmap = createTagBitmap(v, layoutTage, tag);
        return new BitmapDrawable(bitmap);
    }

    public static Drawable createShopTagDrawable(View v, int layoutTage, String tag) {
        Activity activity = AppContext.getActivity(v);
        LayoutInflater inflater = activity.getLayoutInflater();
        View tagView = inflater.inflate(layoutTage, null);
        TextView textTitle = (TextView) tagView.findViewById(R.id.textTitle);
        RelativeLayout tagLyout = (RelativeLayout) tagView.findViewById(R.id.textTitle_layout);
        textTitle.setText(tag);
        if (AppThemeInstance.getInstance().getThemeIndex() == 0) {
            textTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.white));
            tagLyout.setBackgroundResource((R.drawable.bg_shape_shop_tag_red));
        } else {
            textTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.white));
            tagLyout.setBackgroundResource((R.drawable.bg_shape_shop_tag_red));
        }
        Bitmap bitmap = viewToBitmap(tagView);
        return new BitmapDrawable(bitmap);
    }


    /**
     * Measures with UNSPECIFIED specs so the view takes its natural size, then lays it out at that
     * size at the origin. It builds the drawing cache and takes a bitmap from it before the cache
     * is destroyed. Returns null when no cache bitmap exists, for example for a view of zero size.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = null;
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        view.measure(widthSpec, heightSpec);

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        Bitmap cachebmp = view.getDrawingCache();

        if (cachebmp != null && !cachebmp.isRecycled()) {
            bitmap = Bitmap.createBitmap(cachebmp);
            bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

}
