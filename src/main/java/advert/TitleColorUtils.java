/*
 * Sets a title's colour from whether its id is among HistoryCache's read ids: color_99 for read
 * items and color_center_tit_22_dd for the rest. If this is the first getInstance call, it
 * triggers HistoryCache's preference load.
 */
package advert;

import android.widget.TextView;

import com.dravator.basic.dao.R;

public class TitleColorUtils {

    public static void applyTitleColor(TextView textTitle, String id) {
        if (HistoryCache.getInstance().getReadIds().contains(id)) {
            textTitle.setTextColor(textTitle.getContext().getResources().getColor(R.color.color_99));
        } else {
            textTitle.setTextColor(textTitle.getContext().getResources().getColor(R.color.color_center_tit_22_dd));
        }
    }

}
