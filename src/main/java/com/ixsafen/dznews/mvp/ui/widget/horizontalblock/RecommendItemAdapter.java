/*
 * Generic RecyclerView adapter that inflates one item layout for every row and sizes each item to
 * a fixed fraction of the screen width. Holder creation and binding are handed to an
 * IRecommendBindingData callback. Without a callback it falls back to a bare holder and binds
 * nothing. Items live in the adapter's own list, which setData replaces.
 */
package com.ixsafen.dznews.mvp.ui.widget.horizontalblock;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private IRecommendBindingData<T> mListener;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Width in pixels, from screen width times the fraction. The int cast truncates, so 0.22 of a
     * 1080 px screen gives 237 rather than 237.6.
     */
    private int widthItem = 0;       //每一个条目的宽度
    private int layoutId;                    //布局文件
    private ArrayList<T> list = new ArrayList<>();

    public void setIRecommendBindingData(IRecommendBindingData listener) {
        this.mListener = listener;
    }

    public RecommendItemAdapter(Context context, int id, float widthPer){
        mInflater = LayoutInflater.from(context);
        mContext = context;
        layoutId = id;
        widthItem = (int) (UiUtils.getScreenWidth(context) * widthPer);
    }

    public void setWidthItem(float widthPer) {
        widthItem = (int) (UiUtils.getScreenWidth(mContext) * widthPer);
        // The new width is applied in onCreateViewHolder, so it affects views created after this
        // call.
        notifyDataSetChanged();
    }

    /**
     * Copies the items, so later changes to the caller's list don't reach the adapter. It sends no
     * change notification itself.
     */
    public void setData(List<T> data){
        list.clear();
        list.addAll(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	// Inflated without a parent, so the layout's root params are dropped. They are replaced
    	// below with widthItem wide and the parent's height.
    	View view = mInflater.inflate(layoutId, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(widthItem, ViewGroup.LayoutParams.MATCH_PARENT));
    	return mListener != null ? mListener.initHolder(view) : new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no callback the row is left exactly as inflated.
        if (mListener != null) {
            mListener.bindingData(list.get(position), holder);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder{
        public RecommendTab tab;
        
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

    }

}
