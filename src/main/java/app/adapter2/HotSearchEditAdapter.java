/*
 * Lists search strings whose cancel icon appears only while the adapter is editable. Toggling
 * editable redraws every row, so all icons flip together.
 */
package app.adapter2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.main.R;

public class HotSearchEditAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public boolean editable = false;

  public HotSearchEditAdapter() {
    super(R.layout.list_item_eeds_hot_search);
  }

  public boolean isEditable() {
    return editable;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
    notifyDataSetChanged();
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, String item) {
    // A null entry shows as the text "null" because of the string concatenation.
    helper.setText(R.id.tv_title, item + "");
    ImageView iv_cancel = helper.getView(R.id.iv_cancel);
    // GONE rather than INVISIBLE, so the hidden icon leaves no gap in the row.
    iv_cancel.setVisibility(editable ? View.VISIBLE : View.GONE);
  }

}
