/*
 * Requests entry search results for the keyword in the arguments, then fills a header card and a
 * two-column grid of related entries. initData sends the request once. Its result reaches
 * bindEntry on the main thread, which fills the card and the paragraph titles and appends related
 * entries to entryList. The paging code here only swaps grid contents taken from entryList, ten at
 * a time through getEntryPage. Taps on the card, a grid item or the more link open the web page
 * route with a WebBean.
 */
package search2;

import search.SearchEntryAdapter;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.EntrySearchParams;
import com.dravator.basic.dao.model.response.search.SearchEntryResponse;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSearchEntryBinding;

import app.api.MainApi;

import app.imageloader.ImageLoaderFacade;

import advert.DateUtils2;
import advert.RxLifecycleUtils;

import click.guard.DensityUtils;
import click.guard.StringUtils2;
import click.guard.ToastUtils2;

import io.reactivex.schedulers.Schedulers;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rx.ResultObserver;
import router.RouterHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import decoration.SpaceItemDecoration;

import org.jetbrains.annotations.NotNull;

public class SearchEntryFragment extends BaseRecyclerFragment<FragmentSearchEntryBinding> {

    /**
     * Keyword read from the arguments. It is sent with the request and, when non-empty, used to
     * highlight matches in the abstract.
     */
    public String searchKey;


    /**
     * All related entries received so far. bindEntry appends to this list and getEntryPage slices
     * it, so every grid page comes from here.
     */
    public List<SearchEntryResponse.EntryBean.EntryListBean> entryList = new ArrayList<>();


    /**
     * Stores the keyword under search_key, which initData reads back. Without arguments, initData
     * sends no request.
     */
    public static SearchEntryFragment newInstance(String searchKey) {
        Bundle args = new Bundle();
        args.putString("search_key", searchKey);

        SearchEntryFragment fragment = new SearchEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {

        // Spacing of 11 dp between grid cells, converted to pixels for the current density.
        return new SpaceItemDecoration((int) DensityUtils.dp2px(context, 11.0F),0);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {

        return new GridLayoutManager(context,2);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new SearchEntryAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            searchKey = getArguments().getString("search_key");

            // The call runs on the IO scheduler and its results are delivered on the main thread,
            // which bindEntry needs because it updates views.
            BaseParam param = new EntrySearchParams(searchKey);
            // onNext passes the response to bindEntry and onError shows the error view. The other
            // callbacks are empty.
            RetrofitManager.getInstance()
                    .create(MainApi.class)
                    .searchEntries(param.getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindContext(context))
                    .subscribe(new ResultObserver<SearchEntryResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SearchEntryResponse entryResponse) {
                            bindEntry(entryResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            emptyLoad.showError(0, getString(R.string.network_request_error));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);

        // The detail URL fills entry_detail_url with the base address, the creation time formatted
        // as yyyy/MM/dd and the id. Unlike the header card click, this route also sets
        // getHtmlTitle to true.
        SearchEntryResponse.EntryBean.EntryListBean listBean = (SearchEntryResponse.EntryBean.EntryListBean) adapter.getItem(position);
        String url = getString(R.string.entry_detail_url, "https://portal.example/",
                DateUtils2.format(listBean.getCreateTime(), "yyyy/MM/dd"), listBean.getId());
        RouterHelper.getInstance()
                .build("/main/url")
                .withParcelable("web_bean", new WebBean(15, listBean.getTitle(), url))
                .withBoolean("getHtmlTitle",true)
                .navigation();
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);

        // Shows page pageNum - 1 of entryList, using whatever pageNum the base onLoadMore leaves.
        // The grid is replaced rather than extended, so each call shows one page of at most ten
        // entries.
        List<SearchEntryResponse.EntryBean.EntryListBean> xxx = getEntryPage(pageNum - 1);
        // A null or empty page means the offset ran past entryList or nothing was received. Only a
        // no-more-data toast appears, and the grid keeps its current page.
        if (xxx == null || xxx.isEmpty()) {
            ToastUtils2.show("没有更多数据了");
        }else {
            adapter.setList(xxx);
        }
    }

    //本地分页，每页10条
    public final List<SearchEntryResponse.EntryBean.EntryListBean> getEntryPage(int pageNum) {
        // Returns null rather than an empty list when entryList is empty or the page starts past
        // its end.
        if (entryList.isEmpty()){
            return null;
        }
        int size = entryList.size();
        // Pages are zero-based and ten long. With 23 entries, page 2 gives start 20 and end 30,
        // which is not below 23, so entries 20 to 22 are returned. Page 3 starts at 30 and yields
        // null.
        int startIndex = pageNum * 10;
        if (startIndex < size) {
            int endIndex = startIndex + 10;
            if (endIndex < size) {
                return   entryList.subList(startIndex, endIndex);
            }else {
                return   entryList.subList(startIndex, size);
            }
        }
        return null;
    }

    public final void bindEntry(SearchEntryResponse baseResponse) {
        // An absent or unsuccessful response is shown as an empty result with the no-results
        // message, not as an error.
        if (baseResponse == null || !baseResponse.isSuccess()) {
            //无数据
            emptyLoad.showEmpty(getString(R.string.error_search_no));
            return;
        }
        SearchEntryResponse.EntryBean entry = baseResponse.getData();
        if (entry == null) {
            //无数据
            emptyLoad.showEmpty(getString(R.string.error_search_no));
            return;
        }
        viewBinding.cvEntry.setVisibility(View.VISIBLE);
        viewBinding.cvEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on tap from the entry captured here. It uses the same first WebBean
                // argument, 15, as grid items, but does not set the HTML title flag.
                String url = getString(R.string.entry_detail_url, "https://portal.example/",
                        DateUtils2.format(entry.getCreateTime(), "yyyy/MM/dd"), entry.getId());
                RouterHelper.getInstance()
                        .build("/main/url")
                        .withParcelable("web_bean", new WebBean(15, entry.getName(), url))
                        .navigation();
            }
        });
        //名称
        viewBinding.tvTitle.setText(entry.getName());
        //描述
        CharSequence desc = "";
        String abstracts = entry.getAbstracts();
        // There are three cases. No abstract clears the text, and no keyword shows the abstract
        // rendered as HTML. Otherwise the HTML is reduced to plain text and passed with the theme
        // color and keyword to StringUtils2.highlight, so markup is dropped when highlighting.
        if (TextUtils.isEmpty(abstracts)) {
            viewBinding.tvDesc.setText(desc);
        }
        else {
            if (TextUtils.isEmpty(searchKey)){
                viewBinding.tvDesc.setText(Html.fromHtml(abstracts));
            }
            else {
                viewBinding.tvDesc.setText(StringUtils2.highlight(AppThemeInstance.getInstance().getThemeColorString(),String.valueOf(Html.fromHtml(abstracts)), searchKey));
            }
        }

        //图片
        ImageLoaderFacade.newBuilder(context)
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(entry.getCoverImg())
                .into(viewBinding.ivImg);

        List<SearchEntryResponse.EntryBean.EntryListBean> xxx = entry.getEntryList();
        List<SearchEntryResponse.EntryBean.ParagraphVosBean> paragraphVos = entry.getParagraphVos();
        // Up to three paragraph titles fill tvSub1 to tvSub3 in order, and further paragraphs are
        // ignored. Views for missing positions are never hidden here, so with two paragraphs
        // tvSub3 keeps whatever visibility it already had.
        if (paragraphVos == null || paragraphVos.isEmpty()) {
            viewBinding.llEntryContainer.setVisibility(View.GONE);
        }
        else {
            viewBinding.llEntryContainer.setVisibility(View.VISIBLE);
            int size = paragraphVos.size();
            if (size >= 3) {
                viewBinding.tvSub3.setVisibility(View.VISIBLE);
                viewBinding.tvSub3.setText(paragraphVos.get(2).getTitle());
            }
            if (size >= 2) {
                viewBinding.tvSub2.setVisibility(View.VISIBLE);
                viewBinding.tvSub2.setText(paragraphVos.get(1).getTitle());
            }
            if (size >= 1) {
                viewBinding.tvSub1.setVisibility(View.VISIBLE);
                viewBinding.tvSub1.setText(paragraphVos.get(0).getTitle());
            }
        }

        if (xxx == null || xxx.isEmpty()) {
            viewBinding.cvRelatedTerm.setVisibility(View.GONE);
        }
        else {
            // New entries are appended before the first page is taken, so that page is cut from
            // everything received so far.
            entryList.addAll(xxx);
            adapter.setList(getEntryPage(pageNum - 1));
            viewBinding.cvRelatedTerm.setVisibility(View.VISIBLE);
            viewBinding.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelper.getInstance()
                            .build("/main/url")
                            .withParcelable("web_bean",
                                    new WebBean(17, "词条", "https://portal.example/statics/h5-lemma/index.html#/pages/lemma/entry-list/entry-list"))
                            .navigation();
                }
            });
        }
        // The change button goes through onLoadMore, so a tap pages the grid exactly like a
        // load-more gesture, including the toast once pages run out.
        viewBinding.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoadMore(viewBinding.refreshLayout);
            }
        });
    }


}
