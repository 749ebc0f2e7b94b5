/*
 * Lists hot search words, one title row per HotWordsBean, using the same row layout as
 * HotSearchEditAdapter.
 */
package app.adapter2;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.main.HotWordsBean;
import com.dravator.basic.main.R;

public class HotSearchAdapter extends BaseQuickAdapter<HotWordsBean, BaseViewHolder> {

  public HotSearchAdapter() {
    super(R.layout.list_item_eeds_hot_search);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, HotWordsBean item) {
    // Concatenating with an empty string turns a null name into the text "null".
    helper.setText(R.id.tv_title, item.getName() + "");
    ImageView iv_cancel = helper.getView(R.id.iv_cancel);
  }

}
