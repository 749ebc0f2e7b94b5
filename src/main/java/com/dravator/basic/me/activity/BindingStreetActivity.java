/*
 * Shows the streets of one template as a searchable list and binds the user to the street they
 * pick. The server's town list is fetched once in initData, and entries whose template matches
 * this screen's template become TreeNode rows. Each row is also indexed by id in nodeMap, and its
 * source record is kept in rankDataList. The list and the map are shared with the adapter, and
 * both are filled before the adapter is refreshed. Tapping a row either hands off to the cottage
 * picker or confirms and binds directly. Both paths end by returning the street id and template as
 * the screen's result.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.model.params.user.BindRankModilarParam;
import com.dravator.basic.dao.model.params.user.TownParam;
import com.dravator.basic.dao.model.response.user.RankModilarData;
import com.dravator.basic.dao.model.response.user.TownListResponse;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityBindingStreetBinding;
import com.dravator.basic.me.widget.tree.TreeNode;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import app.api.UserApi;

import advert.RxLifecycleUtils;

import reactive.ResultObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dialog.MessageDialog;

import treeview.TreeNodeAdapter;

@Route(path = "/me/activity/BindingStreetActivity")
public class BindingStreetActivity extends BaseTitleActivity<ActivityBindingStreetBinding> {

    /**
     * Row list handed to the adapter by reference, so it is changed in place and then the adapter
     * is notified; it is never reassigned.
     */
    public final List<TreeNode> nodes = new ArrayList<>();
    /**
     * Lookup from node id to row, shared with the adapter. With duplicate ids, the last node put
     * wins.
     */
    public final HashMap<Long, TreeNode> nodeMap = new HashMap<>();
    public TreeNodeAdapter adapter;
    public TreeNode selectedNode;
    /**
     * Full records for the matching streets, searched by id on click to reach their cottage list.
     */
    public List<RankModilarData> rankDataList = new ArrayList<>();
    public String title;
    public String template;

    @Override
    public boolean initBundle(Bundle bundle) {
        // title and template are read here from the extras that opened the screen.
        if (bundle != null) {
            title = bundle.getString("KEY_TITLE");
            template = bundle.getString("KEY_TEMPLATE");
        }
        return super.initBundle(bundle);
    }


    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        StatusBarUtils.setColor(this, Color.WHITE);
        StatusBarUtils.setLightMode(this);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(title);
        titleBar.setRightBtn(getString(R.string.cancel), 0, v -> onCancel(v));
        titleBar.setLeftBtnTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));
        adapter = new TreeNodeAdapter(this, nodes, nodeMap);
        // Starts the adapter's selection at the first row before any data exists.
        adapter.setSelectedIndex(0);
        binding.listView.setAdapter(adapter);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the adapter's filter on every edit with the whole current text, so deleting
                // characters widens the results again.
                adapter.filter(s.toString());
            }
        });
        // The position is relative to whatever the adapter currently shows, so it may refer to a
        // filtered list.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> onStreetClicked(parent, view, position, id));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        TownParam param = new TownParam(template);
        // The request runs on the io scheduler and is delivered on the main thread, because the
        // callbacks touch views. Binding it to the activity's lifecycle ties the request to the
        // screen.
        RetrofitManager.getInstance().create(UserApi.class).getTownList(param.getMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext((activity))).subscribe(new ResultObserver<TownListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TownListResponse value) {
                // A null response changes nothing. A failed request shows the error page.
                if (value != null) {
                    handleModialrList(value.getList());
                }
            }

            @Override
            public void onError(Throwable e) {
                emptyLayout.showError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Rebuilds the rows from a server list. Only records whose template equals this screen's
     * template are kept. For example, with template A and records [A, B, A], two rows are created,
     * carrying source indexes 0 and 2. A non-empty list with no match still clears the old rows
     * and shows the empty state. A null or empty list only shows the empty state and leaves the
     * old rows in place.
     */
    public void handleModialrList(List<RankModilarData> list) {
        if (list != null && list.size() > 0) {
            nodes.clear();
            for (int i = 0; i < list.size(); i++) {
                RankModilarData data = list.get(i);
                if (TextUtils.equals(template, data.getTemplate())) {
                    rankDataList.add(data);
                    // The last argument is i, the record's position in the full server list, not
                    // in the filtered rows.
                    nodes.add(new TreeNode(data.getId(), false, data.getDisplayName(), 0, false, true, i));
                }
            }
            if (nodes.size() > 0) {
                emptyLayout.showContent();
            } else {
                emptyLayout.showEmpty();
            }
            // Runs in both branches so that the map and the adapter stay in step with the rows
            // just built.
            rebuildNodeMap();
        } else {
            emptyLayout.showEmpty();
        }
    }

    /**
     * Indexes every current row by id and then refreshes the list. It must run after nodes
     * changes, because the adapter reads both collections.
     */
    public final void rebuildNodeMap() {
        for (TreeNode node : nodes) {
            nodeMap.put(node.getId(), node);
        }
        adapter.notifyDataSetChanged();
    }


    private void onStreetClicked(AdapterView<?> parent, View view, int position, long id) {
        // Kept in a field because the dialog callback and bindSuc read it later, after this method
        // has returned.
        selectedNode = (TreeNode) adapter.getItem(position);
        RankModilarData data = null;
        // Linear scan by id. If two records share an id, the last one wins. A row with no record
        // leaves data null, and the tap does nothing.
        for (RankModilarData modilarData : rankDataList) {
            if (modilarData.getId() == selectedNode.getId()) {
                data = modilarData;
            }
        }
        if (data != null) {
            // Streets with cottages open the cottage picker; otherwise the street is bound after confirmation
            List<RankModilarData.CottagesBean> modilarrankCottageVos = data.getModilarrankCottageVos();
            if (modilarrankCottageVos != null && modilarrankCottageVos.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_DATA", data);
                // Request code 0. The picker's OK result is passed back up in onActivityResult.
                AppNavigator.openPathForResult(this, "/me/activity/BindingCottageActivity", bundle, 0);
            } else {
                new MessageDialog.MessageDialogBuilder(this)
                        .setContentTextSize(14)
                        .setContentPadding(40, 100, 40, 80)
                        .setContent(getString(R.string.bind_town_street_confirm, selectedNode.getName()))
                        .setTextColor(R.color.tab_text_normal)
                        .setOnDialogClickListener(new MessageDialog.DialogClickListener() {
                            @Override
                            public void onContentInput(String content) {

                            }

                            @Override
                            public void onConfirmClick() {
                                // Narrows the node's long id to int before building the bind
                                // request.
                                bindRank((int) selectedNode.getId());
                            }

                            @Override
                            public void onCancelClick() {

                            }

                        })
                        .build()
                        .show();
            }
        }
    }

    /**
     * Only a non-null success response closes the screen. A failed response or an error leaves it
     * open with a message.
     */
    public final void bindRank(int id) {
        // The id is wrapped into a parameter map, posted on the io scheduler and answered on the
        // main thread, tied to the activity's lifecycle like the town list request.
        RetrofitManager.getInstance().create(UserApi.class).bindRankModilar(new BindRankModilarParam(id).getMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext((activity))).subscribe(new ResultObserver<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse value) {
                if (value != null && value.isSuccess()) {
                    bindSuc();
                } else {
                    showBindFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                showBindFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns the chosen street to the caller. The id travels as a string under KEY_ID, together
     * with the template this screen was opened with.
     */
    public void bindSuc() {
        Intent intent = new Intent();
        intent.putExtra("KEY_ID", String.valueOf(selectedNode.getId()));
        intent.putExtra("KEY_TEMPLATE", template);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showBindFailed() {
        Toast.makeText(this, R.string.network_request_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the screen without setting a result.
     */
    private void onCancel(View view) {
        finish();
    }

    @Override
    public void onPause() {
        // Hides the keyboard before the window loses focus, so it does not stay open over the next
        // screen.
        DeviceUtils.hideSoftInput(this, binding.etSearch);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
