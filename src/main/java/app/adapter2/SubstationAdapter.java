/*
 * Lists substations with an icon and a name, and highlights the first case-insensitive match of
 * keyword in the name with the theme colour. The constructor fills the colour into highlightTag
 * once. convert then builds an HTML string around the match and passes it to Html.fromHtml.
 */
package app.adapter2;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;
import com.dravator.basic.main.utils.ColorEvaluatorUtils;

import app.dialog.IconItem;
import app.imageloader.ImageLoaderFacade;

public class SubstationAdapter extends BaseQuickAdapter<IconItem, BaseViewHolder> {

    public String keyword;

    // opening tag used to highlight the keyword in the theme colour
    public String highlightTag = "<font color='{appColor}'>";

    public SubstationAdapter(Context context) {
        super(R.layout.list_item_substation);
        String hexColor = ColorEvaluatorUtils.colorToHex(AppThemeInstance.getInstance().getThemeColorRes());
        // The theme colour is read only here, so a later theme change does not recolour this
        // adapter's highlight.
        highlightTag = highlightTag.replace("{appColor}", hexColor);
    }

    @Override
    public void convert(BaseViewHolder holder, IconItem item) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivImg = holder.getView(R.id.iv_img);

        ImageLoaderFacade.newBuilder(getContext())
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(item.getIcon())
                .into(ivImg);

        String name = item.getName();
        // Both the name and the keyword are lowercased, so the match ignores case.
        if (keyword != null && !"".equals(keyword) && name.toLowerCase().contains(keyword.toLowerCase())) {
            int index = name.toLowerCase().indexOf(keyword.toLowerCase());
            int length = keyword.length();
            // For example, name "City News" and keyword "news" give index 5 and length 4,
            // producing "City " + tag + "News" + "</font>". The name keeps its own casing.
            String s = name.substring(0, index) + highlightTag + name.substring(index, index + length) + "</font>" + name.substring(index + length);
            tvName.setText(Html.fromHtml(s));
        } else {
            tvName.setText(name);
        }
    }

    public void setKeyword(String keyword) {
        // Only stores the keyword, so rows show it after they are next bound.
        this.keyword = keyword;
    }
}
