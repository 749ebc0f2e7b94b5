package advert;

import android.widget.ImageView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import click.guard.ColorUtils2;

/**
 * Shows an icon given by its file name ("icon_x.png") from the app's drawables of that name.
 * A name the app has no drawable for leaves the view as it is.
 */
public class ThemeIconLoader {

    public static void setIconResource(ImageView view, String fileName) {
        if (view == null) {
            return;
        }
        int id = ColorUtils2.getResIdByName(view.getContext(), fileName);
        if (id != 0) {
            view.setImageResource(id);
        }
    }

    public static void loadIcon(ImageView view, String fileName) {
        setIconResource(view, fileName);
    }

    /** The icon, tinted in the theme colour. */
    public static void setTintedIcon(ImageView view, String fileName) {
        setIconResource(view, fileName);
        if (view != null) {
            view.setColorFilter(AppThemeInstance.getInstance().getThemeColorInt());
        }
    }
}
