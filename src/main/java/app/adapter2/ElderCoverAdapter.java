/*
 * Shows column names with a cover icon. The cover for each name comes from a string-array
 * resource, at the same index the name has in the adapter's data.
 */
package app.adapter2;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.main.R;

import advert.ThemeIconLoader;

public class ElderCoverAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  public String[] coverUrls;

  public ElderCoverAdapter(Context context) {
    super(R.layout.item_elder_edition_modilar);
    coverUrls = context.getResources().getStringArray(R.array.jyqh_older_column_cover_list);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, String item) {
    // indexOf returns the first equal entry, so names must be unique and the array needs one entry
    // per name; a name at index 3 uses coverUrls[3].
    ThemeIconLoader.setIconResource((ImageView) helper.getView(R.id.iv_cover), coverUrls[getData().indexOf(item)]);
    helper.setText(R.id.tv_name, item);
  }
}
