/*
 * Shows a horizontally scrolling row of news items, each with a title and an image, that opens the
 * news detail page when tapped. It wraps a HorizontalRecycleView that fills this layout and
 * registers itself as that list's binding callback. The list then asks initHolder to create item
 * holders and bindingData to fill them. setData hands the news list straight to the inner list.
 */
package com.ixsafen.dznews.mvp.ui.widget.horizontalblock;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;

import java.util.List;

public class HorizontalBlockView extends LinearLayout implements
        IRecommendBindingData<CarouselNews>{

    /**
     * Created once in init and the only child this layout adds.
     */
    HorizontalRecycleView<CarouselNews> hlist;
    private Context mContext;

    public HorizontalBlockView(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    public HorizontalBlockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    public HorizontalBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }

    /**
     * Called by every constructor, so the list exists however the view is built or inflated.
     */
    private void init(Context context){
        this.mContext = context;

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        //创建水平
        hlist = new HorizontalRecycleView<>(context);
        // The width fraction, item layout and this view as binder are all set before the list is
        // added. initHolder and bindingData both rely on the item layout's view ids.
        hlist.setWidthPer(0.22f);
        hlist.setAdapterItemLayout(R.layout.horizontal_block_item_layout);
        hlist.setIBindingData(this);

        //添加滚动条
        addView(hlist, params);
    }

    public void setData(List<CarouselNews> datas) {
        hlist.setData(datas);
    }

    //holder的数据绑定
    @Override
    public void bindingData(final CarouselNews item, RecyclerView.ViewHolder holder) {
            // The cast expects a holder created by initHolder below; any other holder type throws
            // ClassCastException.
            BlockItemViewHolder myHolder = (BlockItemViewHolder) holder;

            myHolder.title.setText(item.getTitle());
            // The ratios are set on every bind before the image loads, so a recycled view always
            // gets the same 100 and 243 values.
            myHolder.ivBlockImg.setHeightRatio(100);
            myHolder.ivBlockImg.setWidthRatio(243);

            ImageLoader.with(mContext).load(item.getImgUrl()).into(myHolder.ivBlockImg);
            // The listener captures this item, so rebinding a recycled view replaces it with a
            // listener for the new item.
            myHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageSkip.skipNewsDetailPage(mContext, item);
                }
            });

    }

    //holder初始化
    @Override
    public RecyclerView.ViewHolder initHolder(View view) {
        // Looks up the title and image views once per holder, so binding doesn't search the view
        // tree each time.
        BlockItemViewHolder holder = new BlockItemViewHolder(view);

        holder.title = (TextView) view.findViewById(R.id.tvBlockTitle);
        holder.ivBlockImg = (AspectRatioImageView) view.findViewById(R.id.ivBlockImg);
        return holder;
    }

    /**
     * Holds the views that bindingData fills. Its fields are set by initHolder, not by the
     * constructor.
     */
    public class BlockItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public AspectRatioImageView ivBlockImg;

        public BlockItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
