/*
 * Shows video-on-demand content in two modes: with mode 0 a horizontally paged list of programs
 * sits above the snippets of the selected program, while mode 1 hides the program list and shows
 * only a snippet list under a related-recommendation title. Loading starts in initData and
 * getData. These first fetch a detail bean when none was passed in, then the program or snippet
 * list through the presenter, which answers through the handle callbacks. The fields pid,
 * programPage, pageNum, fromProgramList and the two seen-item sets are state shared by these
 * callbacks and the click handlers. Selection changes are broadcast on EventBus as
 * ChangeVodProgramEvent and AddCountEvent.
 */
package com.dravator.basic.rft.fragment;

import router.RouterHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.rtf.adapter.VodSelectableAdapter;
import app.rtf.adapter.VodSnippetAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseActivityExtKt;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramSnippetListLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RftProgramVodListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.activity.RftProgramMoreActivity;
import com.dravator.basic.rft.databinding.FragmentRftProgramVodListHorBinding;
import com.dravator.basic.rft.widget.CustomHorizontalFooter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

import click.guard.StringUtils2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import decoration.HorizontalDividerDecoration;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/rft/RftProgramVodListHorFragment")
public class RftProgramVodListHorFragment extends BaseRecyclerFragment<FragmentRftProgramVodListHorBinding>
        implements RftProgramVodListWrapper.View {

    /**
     * Channel or collection id sent with every program and snippet request, and passed to the more
     * screen as channelId.
     */
    public String programId;
    public String snippetId;
    /**
     * Id of the currently selected program; snippet requests are filtered by it, and in mode 0 it
     * is the id used for the detail request. A refresh clears it, so the first loaded program gets
     * chosen.
     */
    public String pid;
    /**
     * When true, pull-to-refresh on refreshLayout is enabled in mode 0; it is set only from the
     * bundle.
     */
    public boolean channelType;
    public int mode; // 栏目点击模式 0 视频点击模式 1
    /**
     * Detail bean of the current item; while null, getData fetches it first. It is also inserted
     * at the front of a list when its item is missing from the loaded data.
     */
    public VodProgramBean programBean;
    /**
     * Snippet list handed over for mode 1; when present, applySnippetList shows it without a
     * network request.
     */
    public ArrayList<VodProgramBean> dataList;
    /**
     * Items already shown in the snippet and program lists, used by filterSeenItems to drop
     * repeats across pages; each set is cleared when a first page arrives.
     */
    public Set<VodProgramBean> shownSnippets = new HashSet<>();
    public Set<VodProgramBean> shownPrograms = new HashSet<>();
    public VodSelectableAdapter programAdapter;
    /**
     * Page counter for the program list, separate from the base class pageNum that pages the
     * snippets.
     */
    public int programPage = 1;
    /**
     * True when the last selection came from the program list rather than the snippet list;
     * selectItem and setVideoListStatus branch on it.
     */
    public boolean fromProgramList = false;
    public RftProgramVodListWrapper.Presenter presenter;
    /**
     * Set when a program item is selected; in mode 1 selectItem passes it to notifyItemChanged
     * with payload 1.
     */
    public int lastSelectedPosition = 0;

    @Override
    public void initBundle(Bundle bundle) {
        // Keys read here must match those written by newInstance and by selectItem when it opens
        // the detail screen; missing keys fall back to mode 0, page 1 and channelType false.
        if (bundle != null) {
            mode = bundle.getInt("type", 0);
            programId = bundle.getString("programId");
            pid = bundle.getString("PID");
            snippetId = bundle.getString("snippetId");
            pageNum = bundle.getInt("page_num", 1);
            channelType = bundle.getBoolean("channel_type", false);
            programBean = bundle.getParcelable("programBean");
            dataList = bundle.getParcelableArrayList("KEY_DATA");
        }
        super.initBundle(bundle);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // A snippet click, so selectItem takes its snippet branch: it opens the detail screen in
        // mode 0 or marks the snippet in mode 1.
        fromProgramList = false;
        selectItem(adapter, position);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Registering only once keeps a repeated initData from registering the fragment twice,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The presenter may already have been injected through setPresenter.
        if (presenter == null) {
            presenter = new RftProgramVodListPresenter(context, this);
        }
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Clearing pid and resetting programPage make the next program-list response select its
        // first item; the null event tells listeners that no program is selected in the meantime.
        pid = null;
        programPage = 1;
        EventBus.getDefault().post(new ChangeVodProgramEvent(null));
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Snippet paging uses pageNum and the current pid, unlike program paging, which runs from
        // the horizontal footer on refreshLayoutWhole.
        requestSnippetList();

    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        // Mode 0 wires up the program list: its own footer-driven load-more, item clicks and the
        // more button.
        if (mode == 0) {
            viewBinding.llProgram.setVisibility(View.VISIBLE);

            viewBinding.refreshLayoutWhole
                    .setFooterView(new CustomHorizontalFooter(context));
            viewBinding.refreshLayoutWhole.setOnRefreshListener(new RefreshingListenerAdapter() {
                @Override
                public void onLoadingMore() {
                    // The page is advanced before the request; handleError rolls it back if that
                    // page fails.
                    programPage++;
                    requestProgramList();
                }
            });

            programAdapter = new VodSelectableAdapter(R.layout.layout_rft_program_vod_list_recy);
            programAdapter.setOnItemClickListener((adapter, view, position) -> onProgramItemClick(adapter, view, position));

            // Opens the full program list with the items loaded so far and the current page. On
            // RESULT_OK the returned list replaces the horizontal list, and the returned position
            // is selected as a program click.
            viewBinding.tvMore.setOnClickListener(view -> {
                Intent intent = new Intent(context, RftProgramMoreActivity.class);
                Bundle extras = new Bundle();
                extras.putString("channelId", programId);
                extras.putInt("RTFType", 1);
                extras.putInt("page_num", programPage);
                extras.putParcelableArrayList("RFTDATA", (ArrayList) programAdapter.getData());
                intent.putExtras(extras);
                BaseActivityExtKt.startFragmentActivityForResult(this, intent, result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            Intent resultData = result.getData();
                            ArrayList<VodProgramBean> data = resultData.getParcelableArrayListExtra("RFTDATA");
                            programAdapter.setList(data);
                            int position = resultData.getIntExtra("position", 0);
                            // True when the user picked the program that is already selected, e.g.
                            // pid "p2" and a returned item with id "p2". selectItem sends this
                            // flag on the ChangeVodProgramEvent and then resets it.
                            moreClickSameProgram = TextUtils.equals(pid, data.get(position).getId());

                            // Posted so that the selection runs after the adapter has applied the
                            // new list.
                            viewBinding.programRecyclerview.post(() -> {
                                fromProgramList = true;
                                selectItem(programAdapter, position);
                                viewBinding.refreshLayout.resetNoMoreData();
                                requestSnippetList();
                                scrollProgramListTo(position);
                            });
                        }
                    }
                    return null;
                });
            });
            viewBinding.programRecyclerview.setAdapter(programAdapter);
            viewBinding.programRecyclerview.addItemDecoration(new HorizontalDividerDecoration(context));
            // Pull-to-refresh is allowed only when channelType is true.
            refreshLayout.setEnableRefresh(channelType);
        } else { // 不显示节目列表
            viewBinding.llProgram.setVisibility(View.GONE);
            viewBinding.tvTitleSnippet.setText(R.string.related_recommend);
        }

    }

    /**
     * Set from the more-screen result and consumed by the next ChangeVodProgramEvent posted in
     * selectItem.
     */
    public boolean moreClickSameProgram;

    /**
     * Selecting a program restarts snippet paging: pageNum goes back to 1, isRefresh makes the
     * response replace the list, and the no-more-data state is cleared before the request.
     */
    private void onProgramItemClick(BaseQuickAdapter adapter, View view, int position) {
        fromProgramList = true;
        selectItem(adapter, position);
        pageNum = 1;
        isRefresh = true;
        viewBinding.refreshLayout.resetNoMoreData();
        requestSnippetList();
    }

    /**
     * Walks every item: the item at position is handled according to click source and mode, and
     * the others get select false. Program picks record pid. Snippet picks in mode 0 open the
     * detail screen and return before the final range refresh. For program picks and in mode 1,
     * the item is marked selected and a ChangeVodProgramEvent goes out. The closing call rebinds
     * all rows with payload 0.
     */
    public final void selectItem(BaseQuickAdapter adapter, int position) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VodProgramBean programBean = (VodProgramBean) adapter.getItem(i);
            if (position == i) {
                if (fromProgramList) {
                    pid = programBean.getId();
                    lastSelectedPosition = i;
                } else {
                    if (mode == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("programId", programBean.getProgramId());
                        bundle.putString("PID", programBean.getPid());
                        bundle.putString("share_url", programBean.getShareUrl());
                        bundle.putString("snippetId", programBean.getId());
                        bundle.putInt("type", 1);
                        bundle.putInt("page_num", pageNum);
                        // The whole snippet list and the current page go along, so the detail
                        // screen can show the same list.
                        bundle.putParcelableArrayList("KEY_DATA", (ArrayList) adapter.getData());
                        AppNavigator.navigateTo("/rft/RftVodDetailHaveCommentActivity", bundle);
                        // With value false, every program row receives payload 2.
                        updateSelectionState(programAdapter, pid, false);
                        return;
                    } else {
                        adapter.notifyItemChanged(lastSelectedPosition, 1);
                    }
                }
                if (fromProgramList || mode == 1) {
                    if (!programBean.isSelect()) {
                        programBean.setSelect(true);
                        // Posted only when the item was not already selected, so repeated clicks
                        // on the same selected item do not post it again.
                        EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 26, 0));
                    }
                    ChangeVodProgramEvent event = new ChangeVodProgramEvent(programBean);
                    event.setMoreListClickSameProgram(moreClickSameProgram);
                    EventBus.getDefault().post(event);
                    moreClickSameProgram = false;
                }
            } else {
                programBean.setSelect(false);
            }
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
    }

    /**
     * Rebinds every row: the row whose id equals key gets payload 1 when value is true and 2
     * otherwise, and every other row gets 2. A null adapter does nothing, as in mode 1, where
     * programAdapter is never created.
     */
    public final void updateSelectionState(BaseQuickAdapter adapter, String key, boolean value) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (TextUtils.equals(((VodProgramBean) adapter.getItem(i)).getId(), key)) {
                    adapter.notifyItemChanged(i, value ? 1 : 2);
                } else {
                    adapter.notifyItemChanged(i, 2);
                }
            }
        }
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Snippet adapter that the base class uses for recyclerView and adapter.
        return new VodSnippetAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerDecorationBuilder.DividerBuilder(context)
                .drawable(R.drawable.shape_divider_small_gray)
                .size(SizeUtils.dp2px(12.0F))
                .build();
    }

    /**
     * Creates the fragment through the router with the same keys initBundle reads, so changing a
     * key here needs the same change there.
     */
    public static RftProgramVodListHorFragment newInstance(String programId, String pid, String snippetId,
                                                           boolean channelType, int mode, int pageNum, VodProgramBean
                                                                   bean, ArrayList<VodProgramBean> dataList) {
        return (RftProgramVodListHorFragment) RouterHelper.getInstance()
                .build("/rft/RftProgramVodListHorFragment")
                .withString("programId", programId)
                .withString("PID", pid)
                .withString("snippetId", snippetId)
                .withInt("type", mode)
                .withInt("page_num", pageNum)
                .withBoolean("channel_type", channelType)
                .withParcelable("programBean", bean)
                .withParcelableArrayList("KEY_DATA", dataList)
                .navigation();
    }

    /**
     * Updates whichever list the last selection came from, through updateSelectionState.
     */
    public void setVideoListStatus(String key, boolean refresh) {
        if (fromProgramList) {
            updateSelectionState(programAdapter, key, refresh);
        } else {
            updateSelectionState(adapter, key, refresh);
        }

    }

    /**
     * The response arrives in handleVodProgramList, or in handleError with this request's logic
     * class.
     */
    public final void requestProgramList() {
        VodProgramListParams params = new VodProgramListParams();
        params.setPageNum(programPage);
        params.setPageSize(pageSize);
        params.setProgramId(programId);
        presenter.requestVodProgramList(params);
    }

    /**
     * The response arrives in handleVodProgramSnippetList, or in handleError with the snippet
     * logic class.
     */
    public final void requestSnippetList() {
        VodSnippetListParams params = new VodSnippetListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setPid(pid);
        params.setProgramId(programId);
        presenter.requestVodProgramSnippetList(params);
    }

    public final void requestVodDetail() {
        // Mode 0 looks up the program by pid and mode 1 the snippet by snippetId; the answer comes
        // to handleVodSnippetData.
        presenter.requestVodAndSnippetDetail(new VodIdParams(mode == 0 ? pid : snippetId));
    }

    /**
     * Mode 0 shows the loading state and needs programBean before the program list. Other modes
     * fetch the detail, then either request snippets or, when dataList was passed in, show it
     * locally.
     */
    public final void getData() {
        if (mode == 0) {
            emptyLoad.showLoading();
            if (programBean == null) {
                requestVodDetail();
            } else {
                requestProgramList();
            }
        } else {
            if (programBean == null) {
                requestVodDetail();
            } else if (dataList == null || dataList.isEmpty()) {
                requestSnippetList();
            } else {
                applySnippetList();
            }
        }

    }

    /**
     * Removes from list, in place, every item already in seen and adds the rest to seen, so
     * repeats within one page are dropped too; with clear, seen starts empty. Example: seen {A},
     * clear false, list [A, B, B] becomes [B], and seen becomes {A, B}. Equality is that of
     * VodProgramBean. A null or empty list leaves everything unchanged.
     */
    public void filterSeenItems(Set<VodProgramBean> seen, boolean clear, List<VodProgramBean> list) {
        if (list != null && !list.isEmpty()) {
            if (seen == null) {
                seen = new HashSet<>();
            }
            if (clear) {
                seen.clear();
            }
            // 去掉已出现过的条目
            Iterator<VodProgramBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                VodProgramBean bean = iterator.next();
                if (seen.contains(bean)) {
                    iterator.remove();
                } else {
                    seen.add(bean);
                }
            }
        }
    }

    @Override
    public void handleAddProgramComment(BaseResponse baseResponse) {

    }

    @Override
    public void handleError(boolean refresh, String logicClass, int apiErrorCode, String message) {
        // A first-page program-list failure shows the empty state; a later page rolls the page
        // back. A snippet-list failure while refreshing hides the snippet section and empties it.
        if (TextUtils.equals(logicClass, RequestVodProgramListLogic.class.getName())) {
            viewBinding.refreshLayoutWhole.refreshComplete();
            // Undoing the load-more increment lets the next load-more request the same page again,
            // e.g. a failed page 3 leaves programPage at 2.
            if (programPage > 1) {
                programPage--;
            } else {
                emptyLoad.showEmpty();
            }
        } else if (TextUtils.equals(logicClass, RequestVodProgramSnippetListLogic.class.getName())) {
            // Only a refresh failure clears the snippets; a failed later page keeps what is shown.
            if (isRefresh) {
                viewBinding.tvTitleSnippet.setVisibility(View.GONE);
                adapter.setList(new ArrayList<>());
            }
            finishRefreshLayout();
        }
    }

    /**
     * 视频合集列表
     *
     * @param result result
     */
    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        // Both refresh layouts are finished, whichever of them started the request.
        emptyLoad.hide();
        viewBinding.refreshLayoutWhole.refreshComplete();
        finishRefreshLayout();
        List<VodProgramBean> list = result.getList();
        if (list == null || list.isEmpty()) {
            // An empty first page clears the program list and announces that nothing is selected;
            // an empty later page changes nothing.
            if (programPage == 1) {
                EventBus.getDefault().post(new ChangeVodProgramEvent(null));
                programAdapter.setList(new ArrayList<>());
                if (programAdapter.getItemCount() == 0) {
                    emptyLoad.showEmpty();
                }
            }
        } else {
            // The first page resets the seen set; later pages drop programs already shown,
            // including one inserted by selectProgramOnLoad.
            filterSeenItems(shownPrograms, programPage == 1, list);
            if (programPage == 1) {
                programAdapter.setList(list);
                // Only the first page chooses a program, so paging does not change the selection.
                selectProgramOnLoad(list);
            } else {
                programAdapter.addData(list);
            }
        }
    }

    /**
     * With no pid, the first item is selected and announced. Otherwise the item whose id equals
     * pid is selected and announced with true. When pid matches nothing, programBean is put at the
     * front, recorded as shown so later pages drop it, and selected. Each branch requests that
     * program's snippets through selectProgram. Example: pid "p9" and list [p1, p2] give no match,
     * so programBean goes to index 0 and the list scrolls to 0.
     */
    public final void selectProgramOnLoad(List<VodProgramBean> list) {
        if (list != null && !list.isEmpty()) {
            if (TextUtils.isEmpty(pid)) { // 默认播放第一个视频
                VodProgramBean bean = list.get(0);
                if (bean != null) {
                    selectProgram(bean);
                    EventBus.getDefault().post(new ChangeVodProgramEvent(bean));
                    scrollProgramListTo(0);

                }
            } else {
                int position = -1;
                VodProgramBean target;
                for (int i = 0; i < list.size(); i++) {
                    target = list.get(i);
                    if (target == null) {
                        continue;
                    }
                    if (StringUtils2.isEqual(pid, target.getId())) {
                        EventBus.getDefault().post(new ChangeVodProgramEvent(target, true));
                        selectProgram(target);
                        position = i;
                        scrollProgramListTo(position);
                        break;
                    }
                }
                if (position < 0 && programBean != null) {
                    programAdapter.addData(0, programBean);
                    if (shownPrograms == null) {
                        shownPrograms = new HashSet<>();
                    }
                    shownPrograms.add(programBean);
                    EventBus.getDefault().post(new ChangeVodProgramEvent(programBean, true));
                    selectProgram(programBean);
                    scrollProgramListTo(0);
                }
            }
        }
    }

    /**
     * Marks the bean, makes its id the current pid and requests its snippets with the current
     * pageNum.
     */
    public final void selectProgram(VodProgramBean programBean) {
        programBean.setSelect(true);
        pid = programBean.getId();
        requestSnippetList();
    }

    /**
     * The first post waits for the list to lay out new data, then the scroll runs, and a second
     * post rebinds the row with payload 1 once it is placed.
     */
    public final void scrollProgramListTo(int position) {
        viewBinding.programRecyclerview.post(() -> scrollAndNotifyProgram(position));
    }

    private void scrollAndNotifyProgram(int position) {
        viewBinding.programRecyclerview.scrollToPosition(position);
        viewBinding.programRecyclerview.post(() -> refreshProgramItem(position));
    }

    private void refreshProgramItem(int position) {
        programAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void handleVodProgramCommentList(RftProgramCommentResult result) {

    }

    @Override
    public void handleVodSnippetData(VodProgramBean programBean) {
        // Routes as getData does once the detail has arrived: mode 0 loads programs, other modes
        // load snippets or apply the passed dataList.
        this.programBean = programBean;
        if (mode == 0) {
            requestProgramList();
        } else if (dataList == null || dataList.isEmpty()) {
            requestSnippetList();
        } else {
            applySnippetList();
        }
    }

    @Override
    public void handleVodProgramSnippetList(VodProgramListResult result) {
        List<VodProgramBean> list = result.getList();
        // Non-empty data shows the snippet section; on refresh it replaces the list, otherwise it
        // is appended.
        if (list != null && !list.isEmpty()) {
            viewBinding.tvTitleSnippet.setVisibility(View.VISIBLE);
            viewBinding.line1.setVisibility(View.VISIBLE);
            filterSeenItems(shownSnippets, isRefresh, list);
            if (isRefresh) {
                adapter.setList(list);
                // In mode 1 with no passed list, the first page becomes dataList and goes through
                // applySnippetList, which calls this method again. That second call does not
                // recurse, because dataList is no longer empty.
                if (mode == 1 && (dataList == null || dataList.isEmpty())) {
                    this.dataList = (ArrayList<VodProgramBean>) list;
                    applySnippetList();
                }
            } else {
                adapter.addData(list);
            }
        } else {
            // An empty refresh hides the section; an empty later page marks no more data.
            if (isRefresh) {
                viewBinding.tvTitleSnippet.setVisibility(View.GONE);
                viewBinding.line1.setVisibility(View.GONE);
                adapter.setList(new ArrayList<>());
            } else {
                noMoreData(true);
            }
        }
        finishRefreshLayout();
    }

    /**
     * Reached only when mode is not 0, and needs a non-null dataList. With a snippetId it clears
     * every select flag and finds the last item whose id matches. When there is no match or no
     * snippetId, programBean is put at index 0 and position 0 is used. Example: snippetId "b" in
     * [a, b, c] gives position 1. The list then goes through handleVodProgramSnippetList, and the
     * scroll and selection wait for a post.
     */
    public final void applySnippetList() {
        VodProgramBean target;
        int position = -1;
        if (!TextUtils.isEmpty(snippetId)) {
            for (int i = 0; i < dataList.size(); i++) {
                target = dataList.get(i);
                // 默认先取消选中状态
                target.setSelect(false);
                if (TextUtils.equals(snippetId, target.getId())) {
                    position = i;
                }
            }
        }
        if (position < 0) { // 若列表中找不到视频片段id则重新添加到列表第一个
            if (programBean != null) {
                dataList.add(0, programBean);
                if (shownSnippets == null) {
                    shownSnippets = new HashSet<>();
                }
                shownSnippets.add(programBean);
            }
            position = 0;
        }

        VodProgramListResult result = new VodProgramListResult();
        result.setList(dataList);
        handleVodProgramSnippetList(result);
        int finalPosition = position;
        recyclerView.post(() -> scrollSnippetTo(finalPosition));
    }

    /**
     * The outer scrollView is moved to the top of the row; a row not yet laid out is skipped. The
     * selection follows in a further post.
     */
    private void scrollSnippetTo(int position) {
        if (recyclerView.getLayoutManager() != null) {
            View view = recyclerView.getLayoutManager().findViewByPosition(position);
            if (view != null) {
                viewBinding.scrollView.scrollTo(0, view.getTop());
            }
        }
        recyclerView.post(() -> selectSnippetAt(position));
    }

    /**
     * fromProgramList is still false on this path, so selectItem marks the snippet and posts its
     * events.
     */
    private void selectSnippetAt(int position) {
        selectItem(adapter, position);
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

}
