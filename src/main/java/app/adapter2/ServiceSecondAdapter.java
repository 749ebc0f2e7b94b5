/*
 * Draws one service cell per ServiceBean: an icon and name, or a fixed more icon and label for the
 * cell whose id equals tag. In add mode each cell also carries an add image, which turns into a
 * delete icon in edit mode. The original add drawable is saved on the view when the holder is
 * created and restored before each non-edit bind. Taps on that image are reported as child clicks.
 */
package app.adapter2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceManageActivity;

import java.util.List;

public class ServiceSecondAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {

  /**
   * Turns on the add/delete image logic in convert and requires the host activity to be
   * ServiceManageActivity.
   */
  public boolean addMode;

  public static final String tag = "more";

  public boolean editMode;

  public ServiceSecondAdapter(boolean addMode, boolean editMode) {
    super(R.layout.item_service_second);
    this.editMode = editMode;
    this.addMode = addMode;
    // Registers the add image for child-click callbacks rather than item clicks.
    addChildClickViewIds(R.id.iv_add_img);
  }

  @Override
  protected void onItemViewHolderCreated(@NonNull XYBaseViewHolder viewHolder, int viewType) {
    // Keeps the layout's add image, even when it has none, so the view can show it again after edit mode.
    ImageView iv_add = viewHolder.getImageView(R.id.iv_add_img);
    // The view's own id serves as the tag key, so the drawable is stored on the view it came from.
    iv_add.setTag(R.id.iv_add_img, iv_add.getDrawable());
  }

  @Override
  public void convert(@NonNull XYBaseViewHolder helper, ServiceBean item) {

    if (tag.equals(item.getId())) {
      helper.showImageResource(R.id.iv_img, R.drawable.ic_more_service_liangjiang);
      helper.setText(R.id.tv_name, R.string.string_more);
    } else {
      // Loads the service icon with vc_default_image_1_1 as the placeholder; a missing name hides
      // the text view.
      helper.loadImageSized(2, R.id.iv_img,
                            item.getIcon(), R.drawable.vc_default_image_1_1);
      helper.setTextOrHide(R.id.tv_name, item.getServicename());
    }

    if (addMode) {
      List<ServiceBean> serviceBeans = ((ServiceManageActivity) helper.getActivity())
          .getHeaderData();
      ImageView iv_add = helper.getImageView(R.id.iv_add_img);
      if (!isEditMode()) {
        // The saved add drawable is restored first, because an earlier edit-mode bind may have
        // left the delete icon on this recycled view.
        iv_add.setImageDrawable((Drawable) iv_add.getTag(R.id.iv_add_img));
        // 已添加到头部的服务不再显示添加按钮
        boolean contains = false;
        // Membership is checked by comparing ids with the activity's header list.
        for (ServiceBean serviceBean : serviceBeans) {
          if (serviceBean.getId().equals(item.getId())) {
            contains = true;
            break;
          }
        }
        if (!tag.equals(item.getId()) && !contains) {
          iv_add.setVisibility(View.VISIBLE);
        } else {
          // GONE rather than INVISIBLE, so the hidden icon leaves no gap in the cell.
          iv_add.setVisibility(View.GONE);
        }
      } else {
        // In edit mode every cell, including a more cell, shows the delete icon.
        iv_add.setImageResource(R.drawable.ic_lj_service_delete);
        iv_add.setVisibility(View.VISIBLE);
      }
    }
  }

  public boolean isEditMode() {
    return editMode;
  }

  public void setEditMode(boolean editMode) {
    // Only stores the flag; the caller must notify the adapter to redraw.
    this.editMode = editMode;
  }
}
