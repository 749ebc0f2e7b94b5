/*
 * Binds each program comment to one list row, loading the user's avatar into a circular image and
 * filling the user name, the formatted creation time and the comment text.
 */
package app.rtf.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentBean;
import com.dravator.basic.rft.R;

import click.guard.ImageLoader;

import advert.DateUtils2;

/**
 * Every row uses the single layout given to the base constructor, so all comments share one view
 * type.
 */
public class CommentListAdapter extends BaseQuickAdapter<RftProgramCommentBean, BaseViewHolderKt> {

   public CommentListAdapter() {
      super(R.layout.rft_comment_list_item);
   }

   @Override
   public void convert(@NonNull BaseViewHolderKt helper,RftProgramCommentBean item) {

      ImageLoader.load(ImageLoader.STYLE_CIRCLE, getContext(), (ImageView) helper.getView(R.id.iv_header), item.getUserIcon(),
         com.dravator.basic.core.R.drawable.ic_circle_replace, com.dravator.basic.core.R.drawable.ic_circle_replace);
      helper.setText(R.id.tv_title,item.getUserName());
      helper.setText(R.id.tv_time, DateUtils2.formatTime(item.getCreatetime(),false));
      helper.setText(R.id.tv_content,item.getTxt());
   }
}
