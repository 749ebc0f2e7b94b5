package ui;

import android.view.View;

/**
 * Puts a view of a list card's player into its default state: a card plays in the list, so its
 * back button is hidden; a null view is left alone.
 */
public class ViewHelper {

    public static void applyDefault(View view) {
        ViewUtils.hide(view);
    }
}
