/*
 * Shows the comment list for one VOD program, chosen by the vodId argument, and lets the user post
 * a comment from the bottom bar. The first load, pull-to-refresh, load-more and the empty-view
 * retry all go through loadComments, which asks the presenter for the current page. The presenter
 * answers through handleVodProgramCommentList or handleError. A post goes through submitComment,
 * and its success callback reloads the list. Both request paths create the shared presenter field
 * if it is not set yet, and onDestroy releases it.
 */
package com.dravator.basic.rft.fragment;

import router.RouterHelper;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.rtf.adapter.CommentListAdapter;
import app.rtf.binder.RftVodProgramBinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseActivityKt;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.params.rft.RftProgramAddCommentParams;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentBean;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RftProgramVodListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.databinding.FragmentRftProgramCommentListBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;

import auth.UserSession;

import kotlin.jvm.functions.Function0;

@Route(path = "/rft/RftProgramCommentFragment")
public class RftProgramCommentFragment extends BaseRecyclerFragment<FragmentRftProgramCommentListBinding>
        implements RftProgramVodListWrapper.View {
    /**
     * Program whose comments are listed and posted to. It is set from the "vodId" argument or by
     * setVodIdAndReload, and is sent with every list and post request.
     */
    public String vodId;
    public RftProgramVodListWrapper.Presenter presenter;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Tapping the empty or error view repeats the same page request.
        viewBinding.emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadComments();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initBottomBar();
        loadComments();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Without a bundle, vodId stays null and is passed as it is to later requests.
        if (null != bundle) {
            vodId = bundle.getString("vodId");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }


    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerDecorationBuilder.DividerBuilder(context).colorResId(R.color.line_color).size((int) DeviceUtils.dp2px(context, 0.5f)).build();
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadComments();
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadComments();
    }


    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new CommentListAdapter();
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleVodProgramList(VodProgramListResult result) {
    }

    @Override
    public void handleVodSnippetData(VodProgramBean vodProgramBean) {
        RftVodProgramBinder.bindVodProgram(this, vodProgramBean);
    }

    @Override
    public void handleVodProgramSnippetList(VodProgramListResult result) {

    }

    /**
     * Builds the post from the text and the logged-in user's phone, name and avatar, tied to the
     * current vodId at level 0. The bottom bar calls it only once a user id exists or the login
     * callback runs. The presenter is created here if no list load has created it yet.
     */
    public final void submitComment(String content) {
        if (presenter == null) {
            presenter = new RftProgramVodListPresenter(context, this);
        }
        RftProgramAddCommentParams rftProgramAddCommentParams = new RftProgramAddCommentParams();
        rftProgramAddCommentParams.setTxt(content);
        rftProgramAddCommentParams.setPhone(UserSession.getInstance().getPhone());
        rftProgramAddCommentParams.setLevel(0);
        rftProgramAddCommentParams.setProgramVodId(vodId);
        rftProgramAddCommentParams.setUserName(UserSession.getInstance().getUserInfo().getUsername());
        rftProgramAddCommentParams.setUserIcon(UserSession.getInstance().getUserInfo().getHeadimg());
        presenter.requestAddProgramComment(rftProgramAddCommentParams);
    }

    @Override
    public void handleVodProgramCommentList(RftProgramCommentResult result) {
        // The retry view is hidden on every reply, before the result is checked.
        viewBinding.emptyView.setVisibility(View.GONE);
        // A missing result or missing list shows the no-content state only on a refresh. On load
        // more nothing is appended, and the rows already shown stay.
        if (null == result || null == result.getResults()) {
            if (isRefresh) {
                showNoContent();
            }
        } else {
            List<RftProgramCommentBean> results = result.getResults();
            if (null == results || results.isEmpty()) {
                if (isRefresh) {
                    // On a refresh that returns an empty page, the old rows are cleared first, so
                    // a program with no comments does not keep the previous rows. showNoContent
                    // runs when the adapter then reports zero items.
                    adapter.setList(new ArrayList<>());
                    if (adapter.getItemCount() == 0) {
                        showNoContent();
                    }
                }
            } else {
                // A refresh replaces the rows and load more appends to them. With 20 rows shown
                // and 5 returned, a refresh leaves 5 rows and load more leaves 25.
                if (isRefresh) {
                    adapter.setList(results);
                } else {
                    adapter.addData(results);
                }
            }
        }
        finishRefreshLayout();
    }

    @Override
    public void handleError(boolean isPullUp, String message, int failCount, String info) {
        // A failed request of either kind shows the no-content state, even when earlier pages are
        // listed.
        showNoContent();
        finishRefreshLayout();
    }

    @Override
    public void handleAddProgramComment(BaseResponse data) {
        ToastUtils.showShort("评论成功");
        // After a successful post the list reloads through onRefresh, from the first page.
        onRefresh(refreshLayout);
    }

    public final void showNoContent() {
        viewBinding.emptyView.setErrorType(9);
    }

    /**
     * Requests the page given by the inherited pageNum and pageSize, with the current vodId in the
     * parameter map. Because the presenter is created on first use, this can be the first call the
     * fragment makes.
     */
    public final void loadComments() {
        if (presenter == null) {
            presenter = new RftProgramVodListPresenter(context, this);
        }
        BaseListParam baseListParam = new BaseListParam();
        baseListParam.setPageNum(pageNum);
        baseListParam.setPageSize(pageSize);
        baseListParam.getMap().put("vodId", vodId);
        presenter.requestVodProgramCommentList(baseListParam);
    }

    public final void initBottomBar() {
        viewBinding.bbBottom.setBarState(0, false, 1, 1);
        // Collect and share are hidden. Only the comment input gets a handler, and the other bar
        // callbacks do nothing.
        viewBinding.bbBottom.showCollect(false);
        viewBinding.bbBottom.showShare(false);
        viewBinding.bbBottom.setBottomClickListener(new BottomBar.BottomBarListener() {
            @Override
            public void addCommentListener(String content) {
                // A logged-in user posts at once. For a guest, a BaseActivityKt host keeps the
                // text in the callback below. Any other host only opens the login screen, and the
                // typed text is not posted afterwards.
                if (UserSession.getInstance().hasUserId()) {
                    submitComment(content);
                } else {
                    if (activity instanceof BaseActivityKt) {
                        // Post the comment once the user has logged in
                        AppNavigator.requireLogin((BaseActivityKt) activity, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                submitComment(content);
                                return null;
                            }
                        });
                    } else {
                        AppNavigator.openLogin(activity);
                    }
                }
            }

            @Override
            public void praiseClickListener(int count) {
            }

            @Override
            public void collectClickListener(int state) {
            }

            @Override
            public void commentIconListener() {
            }

            @Override
            public void skipToCommentList() {
            }

            @Override
            public void share() {
            }
        });
    }

    /**
     * Switches to another program and reloads through onRefresh, the same path a pull-to-refresh
     * takes.
     */
    public void setVodIdAndReload(String vodId) {
        this.vodId = vodId;
        onRefresh(refreshLayout);
    }

    /**
     * Creates the fragment through the router with the "vodId" extra that initBundle reads back.
     * The cast relies on this route resolving to this class.
     */
    public static RftProgramCommentFragment newInstance(String vodId) {
        return (RftProgramCommentFragment) RouterHelper.getInstance().build("/rft/RftProgramCommentFragment").withString("vodId", vodId).navigation();
    }

}
