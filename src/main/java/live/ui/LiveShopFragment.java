/*
 * Shows the product list of a live room in a dialog and highlights the product currently being
 * explained. The page type from newInstance picks the source: type 7 loads one list for the shop
 * id from setShopId, with paging and pull refresh turned off, while types 5 and 6 page through the
 * anchor or customer list using the params built by setLiveInfo. Loading starts from onResume when
 * the adapter is empty. The presenter answers through handleShopList or handleError, which fill
 * the adapter, the count label and the empty layout. setLiveInfo, setShopId, setShopCallback and
 * setOnDismissListener are expected before the dialog is shown.
 */
package live.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ListDividers;
import com.dravator.basic.dao.model.params.allive.LiveShopListParams;
import com.dravator.basic.dao.model.response.allive.ShopBean;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.presenter.allive.ALLiveShopPresenter;
import com.dravator.basic.dao.wrapper.allive.ALLiveShopWrapper;

import adapter.ShopListAdapter;
import click.guard.ToastUtils2;
import listener.ShopActionListener;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 直播间商品栏
 */
public class LiveShopFragment extends BaseDialogFragment implements ALLiveShopWrapper.View {
    /**
     * Same view as the base class rootView, stored by initViews.
     */
    public View rootView2;

    private static final String PAGE_TYPE = "type";
    public LRecyclerView recyclerView;
    public EmptyLayout emptyLayout;
    public ShopListAdapter adapter;
    public TextView countTv;
    public ALLiveShopWrapper.Presenter presenter;
    public LiveShopListParams listParams;
    /**
     * Next page to request; reset to 1 on refresh and set to the response page plus one after each
     * paged result.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public int liveType;
    /**
     * Kept so onResume can put the count label back when it is positive.
     */
    public int totalCount;
    public String shopId;
    public ShopActionListener shopCallback;
    private void onEmptyClick(View view) {
        // Tapping the empty layout retries from the first page.
        loadShops(1);
    }


    public static LiveShopFragment newInstance(int type) {
        LiveShopFragment fragment = new LiveShopFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public String getShopId() {
        return shopId;
    }

    /**
     * Type 7 needs a shop id; without one it only shows the no-goods message. Other types need
     * listParams from setLiveInfo, or setPageNum throws NullPointerException. Types other than 5,
     * 6 and 7 request nothing.
     */
    public void loadShops(int pageNum) {
       if(liveType == 7){
           if (TextUtils.isEmpty(shopId)) {
               emptyLayout.setErrorTypeWithMessage(9, getResources().getString(R.string.live_no_goods));
           } else {
               presenter.getShopList(shopId);
               emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
               // The shop list arrives in one response, so load more and pull refresh are turned
               // off.
               recyclerView.setNoMore(true);
               recyclerView.setPullRefreshEnabled(false);
           }
       }else {
           if (presenter == null) {
               // Recreated here because onDestroy releases the presenter and clears the field.
               presenter = new ALLiveShopPresenter(activity, this);
           }
           listParams.setPageNum(pageNum);
           listParams.setPageSize(this.pageSize);

           if (liveType == 5) {
               presenter.getAnchorShopList(listParams);
           } else if (liveType == 6) {
               presenter.getCustomerShopList(listParams);
           }
       }
    }

    public final void initRecyclerView() {
        if (adapter == null) {
            adapter = new ShopListAdapter(activity);
        }
        // getArguments() must be non-null, which holds when the fragment was made with
        // newInstance.
        liveType = getArguments().getInt(PAGE_TYPE);
        adapter.setType(liveType);
        // The callback must be set before the view is created; setting it later does not reach
        // this adapter.
        adapter.setListener(shopCallback);
        DividerDecoration divider = ListDividers.createStyledDivider(requireContext());
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the no-more flag lets load more work again after a refresh.
                recyclerView.setNoMore(false);
                pageNum = 1;
                loadShops(pageNum);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // handleShopList has already advanced pageNum, so this asks for the next page.
                loadShops(pageNum);
            }
        });
    }
    public void setShopId(String shopId){
        this.shopId = shopId;
    }

    public void setShopCallback(ShopActionListener callback) {
        this.shopCallback = callback;
    }

    public void refresh() {
        if(adapter != null){
            // Emptying the adapter makes onResume treat the list as unloaded and fetch it again.
            // When the fragment is not resumed, the reload waits for the next real onResume.
            adapter.clearData();
        }
        if(isResumed()) onResume();
    }

    @Override
    public void setPresenter(ALLiveShopWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean anchor, String videoId, int code, String msg) {
        // The error message is always shown. The list stays visible only when it already holds
        // items; otherwise the empty layout shows error type 14.
        ToastUtils2.show(msg);
        if(adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyLayout.setErrorType(14);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleShopList(ShopListResponse response) {
        recyclerView.refreshComplete(response.getPageSize());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if(liveType == 7){
            // Type 7 replaces the whole list, and the count is the number of items received rather
            // than a server total.
            adapter.updateData(true, response.getList());
            totalCount = adapter.getItemCount();
            countTv.setText(getString(R.string.live_all_product) + "  " + totalCount);
        }else { //带货商品展示，此商品列表需要根据接口分页
            // Page 1 replaces the list and later pages append. Example: a response for page 2 with
            // page size 10 appends, keeps load more on and sets pageNum to 3; a page size of 4
            // marks the end of the list.
            boolean isClear = response.getPageNum() == 1;
            adapter.updateData(isClear, response.getList());
            totalCount = response.getTotal();
            countTv.setText(getString(R.string.live_all_product) + "  " + totalCount);
            recyclerView.setNoMore(response.getPageSize() != 10);
            pageNum = response.getPageNum() + 1;
            if(adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(13);
                emptyLayout.setErrorMessage("这里一个宝贝也没有~");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_shop;
    }

    @Override
    public void initViews(View rootView) {
        if (presenter == null) {
            // Created before the views are bound so loadShops can use it from onResume.
            presenter = new ALLiveShopPresenter(activity, this);
        }
        rootView2 = rootView;
        recyclerView = rootView2.findViewById(R.id.recycler_view);
        emptyLayout = rootView2.findViewById(R.id.empty_view);
        countTv = rootView2.findViewById(R.id.tv_product_count);
        emptyLayout.setOnClickListener(this::onEmptyClick);
    }

    @Override
    public void initView() {
        initRecyclerView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Releases the presenter and clears it, so a later loadShops for types 5 and 6 makes a
            // new one.
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is called with no null check, so setOnDismissListener must be called before
        // the dialog can be dismissed.
        dismissListener.onDismiss(dialog);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A null adapter means the views are not built yet, so nothing is loaded.
        if(adapter != null){
            // The type is read again from the arguments. A load starts only when the adapter is
            // empty, so returning to the dialog keeps the items already shown.
            liveType = getArguments().getInt(PAGE_TYPE);
            if(liveType == 7){
                if(adapter.getItemCount() == 0) {
                    if (TextUtils.isEmpty(shopId)) {
                        emptyLayout.setErrorTypeWithMessage(9, getResources().getString(R.string.live_no_goods));
                    } else {
                        presenter.getShopList(shopId);
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        recyclerView.setNoMore(true);
                        recyclerView.setPullRefreshEnabled(false);
                    }
                }
            }else {
                if(adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    pageNum = 1;
                    loadShops(pageNum);
                }
            }
            // Puts the last known total back on the label, which may have been rebuilt with its
            // default text.
            if(countTv != null && totalCount > 0) {
                countTv.setText(getString(R.string.live_all_product) + "  " + totalCount);
            }
        }
    }
    public void setLiveInfo(String contentId, String liveId) {
        listParams = new LiveShopListParams();
        listParams.setContentId(contentId);
        listParams.setMediaId(liveId);
    }
    /**
     * Gives the item at position state 3 and every other item state 2; a position outside the list
     * leaves all items at 2.
     */
    public void highlightItem(int position) {
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopBean item = (ShopBean) adapter.getItem(i);
            item.setExplainState(i == position ? 3 : 2);
        }
        adapter.notifyDataSetChanged();
    }

    public void highlightShopById(String currentShopId) {
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopBean shop = (ShopBean) adapter.getItem(i);
            // Matching is by id, so each item needs a non-null id, and every item whose id matches
            // gets state 3.
            shop.setExplainState(shop.getId().equals(currentShopId) ? 3 : 2);
        }
        adapter.notifyDataSetChanged();
    }

    public void clearHighlight() {
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopBean shop = (ShopBean) adapter.getItem(i);
            // Every item is reset to state 1, whichever item was highlighted before.
            shop.setExplainState(1);
        }
        adapter.notifyDataSetChanged();
    }

}
