/*
 * Shows the cottages carried in a parcelable passed at launch as a searchable list, and binds one
 * to that record on the server. initBundle reads the data, initWidget builds the title bar, search
 * box and adapter, and initData turns each cottage into a list node. The node list and the
 * id-to-node map are shared with the adapter. A tap opens a confirmation dialog, confirming sends
 * the bind request, and success returns RESULT_OK with the chosen id to the caller.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.model.params.user.BindRankModilarParam;
import com.dravator.basic.dao.model.response.user.RankModilarData;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityBindingStreetBinding;
import com.dravator.basic.me.widget.tree.TreeNode;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import reactive.ResultObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.UserApi;

import dialog.MessageDialog;

import treeview.TreeNodeAdapter;

import advert.RxLifecycleUtils;

@Route(path = "/me/activity/BindingCottageActivity")
public class BindingCottageActivity extends BaseTitleActivity<ActivityBindingStreetBinding> {

    /**
     * Passed to the adapter in initWidget and filled later in initData, so it is final and cleared
     * rather than replaced.
     */
    public final List<TreeNode> nodes = new ArrayList<>();
    public TreeNodeAdapter adapter;
    public RankModilarData rankData;
    /**
     * Maps each node id to its node for the adapter. refreshNodeMap fills it from nodes and never
     * removes entries.
     */
    public final HashMap<Long, TreeNode> nodeMap = new HashMap<>();

    /**
     * Set by onItemClick and read by the dialog's confirm action and bindSuc.
     */
    public TreeNode selectedNode;


    @Override
    public boolean initBundle(Bundle bundle) {
        // rankData is set here only from the extras that opened the screen. If it stays null,
        // initData shows nothing and no list is built.
        if(bundle!=null)
            rankData = bundle.getParcelable("KEY_DATA");
        return super.initBundle(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setLightStatusBar(this);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(getString(R.string.select_cottage));
        titleBar.setLeftBtn(getString(R.string.cancel), 0, this::onBackClick);
        titleBar.setLeftBtnTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));

        // Created with the shared list and map, both still empty, before initData adds the
        // cottages.
        adapter = new TreeNodeAdapter(this, nodes, nodeMap);
        adapter.setLevel(0);
        viewBinding.listView.setAdapter(adapter);
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit to the search text re-filters the adapter with the full current text.
                adapter.filter(s.toString());
            }
        });
        viewBinding.listView.setOnItemClickListener(this::onItemClick);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (rankData != null) {
            // A null or empty cottage list shows the empty layout, while a non-empty one replaces
            // nodes, shows the list and refreshes the map.
            List<RankModilarData.CottagesBean> cottagesBeans = rankData.getModilarrankCottageVos();
            if (cottagesBeans != null && cottagesBeans.size() > 0) {
                nodes.clear();
                for (int i = 0; i < cottagesBeans.size(); i++) {
                    RankModilarData.CottagesBean cottagesBean = cottagesBeans.get(i);
                    // Each cottage becomes a node with its id and title, and its position in the
                    // list is passed as the last argument.
                    nodes.add(new TreeNode(cottagesBean.getId(), false, cottagesBean.getTitle(), 0L, false, true, i));
                }
                if (nodes.size() > 0) {
                    emptyLayout.showSuccess();
                } else {
                    emptyLayout.showEmpty();
                }
                refreshNodeMap();
            } else {
                emptyLayout.showEmpty();
            }

        }
    }

    /**
     * Depends on adapter existing, so it must run after initWidget. The notify call makes the list
     * redraw with the new nodes.
     */
    public final void refreshNodeMap() {
        for (TreeNode node : nodes) {
            nodeMap.put(node.getId(), node);
        }
        adapter.notifyDataSetChanged();
    }

    public void bindSuc(){
        Intent intent = new Intent();
        // The caller receives the chosen cottage id as a string under KEY_ID, plus the fixed
        // KEY_TEMPLATE value.
        intent.putExtra("KEY_ID",String.valueOf(selectedNode.getId()));
        intent.putExtra("KEY_TEMPLATE","TCOM018");
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    private void showBindFailed() {
        Toast.makeText(this, R.string.network_request_error, Toast.LENGTH_SHORT).show();
    }

    private void onBackClick(View v) {
        finish();
    }
    /**
    * @des 歸属乡村点击事件
    */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item at the tapped position is taken, so a filtered list still yields the
        // node the user sees.
        selectedNode = (TreeNode) adapter.getItem(position);
        new MessageDialog.MessageDialogBuilder(this)
                .setContentTextSize(14)
                .setContentPadding(40,100,40,80)
                .setContent(getString(R.string.bind_cottage_confirm,rankData.getDisplayName(),selectedNode.getName()))
                .setTextColor(R.color.tab_text_normal)
                .setOnDialogClickListener(new MessageDialog.DialogClickListener() {
                    /**
                    * @des 确认形按钮单击事件
                    */
                    @Override
                    public void onConfirmClick() {
                        // The node id is a long and is narrowed to int here, so only ids within
                        // int range pass through unchanged.
                        requestBindCottage(rankData.getId(),(int)selectedNode.getId());
                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onContentInput(String s) {

                    }
                })
                .build()
                .show();
    }

    public final void requestBindCottage(int rankId,int cottageId){
        HashMap<String, Object> map = new BindRankModilarParam(rankId,cottageId).getMap();
        // The call runs on the IO scheduler and results come back on the Android main thread, so
        // bindSuc and the toast touch views from the UI thread.
        RetrofitManager.getInstance().create(UserApi.class).bindRankModilar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext(activity))
                .subscribe(new ResultObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only a successful response closes the screen. Failures and errors show a
                        // message, leaving the list open.
                        if(response!=null&&response.isSuccess()){
                            bindSuc();
                        } else {
                            showBindFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error shows the same toast as a failed response, and the
                        // screen stays open.
                        showBindFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onPause() {
        // Hides the keyboard for the search field before the activity pauses.
        DeviceUtils.hideSoftInput(this, viewBinding.etSearch);
        super.onPause();
    }
}
