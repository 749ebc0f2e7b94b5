/*
 * Extends NewsListAdapter2 with one more layout, news_item_take_hand bound by PaiHolder under
 * TYPE_TAKE_HAND (0x83), and sends some items to it before falling back to the parent's type
 * choice. extra is only stored and read back.
 */
package app.subscribe;

import android.content.Context;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.PaiHolder;

import app.news.adapter.NewsListAdapter2;

public class PaiNewsAdapter extends NewsListAdapter2 {
    public static final int TYPE_TAKE_HAND = 0x83;
    public String extra;

    public PaiNewsAdapter(Context context) {
        super(context);
        registerHolder(TYPE_TAKE_HAND,
                R.layout.news_item_take_hand,
                PaiHolder.class);
    }

    @Override
    public int resolveItemType(NewsItemBean item) {

        // content type 13 in list types 111, 209 and 210 uses the take-hand layout
        if (item.getContentType() == 13) {
            // listType is inherited from the parent; any other combination, such as content type
            // 13 with a different list type, is left to super.resolveItemType.
            if (listType == 111 || listType == 209 || listType == 210) {
                return TYPE_TAKE_HAND;
            }
        }
        return super.resolveItemType(item);
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
