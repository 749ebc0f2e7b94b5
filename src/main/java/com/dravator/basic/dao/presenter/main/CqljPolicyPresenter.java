/*
 * Builds query maps for the policy-label list and for one label's paged policies, sends each
 * through a MainApi proxy made fresh on every call, and funnels both replies through one generic
 * subscribe helper. The helper runs the call on an io thread, delivers on the main thread, unwraps
 * the data page's list and casts it for the matching view callback. Any failure reaches the view
 * as code 500, tagged with the requesting method's name.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;

import java.util.HashMap;
import java.util.List;

import app.api.MainApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenter.BasePresenter;

/**
 * Loads the policy labels and a label's policies from the city card server.
 */
public class CqljPolicyPresenter extends BasePresenter<CqljPolicyWrapper.View> implements CqljPolicyWrapper.Presenter {

    public CqljPolicyPresenter(Context context, CqljPolicyWrapper.View view) {
        super(context, view);
    }

    private MainApi api() {
        return RetrofitManager.getInstance().create(MainApi.class);
    }

    @Override
    public void requestLabel() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1"); // the policy labels (InstitutionsActivity asks for type 2, the institutions)
        // The items arrive as List<?> and are cast unchecked to the label type.
        subscribe(api().getInstitutionPage(params), "requestLabel", items -> mView.handleLabel((List<InstitutionBean>) items));
    }

    @Override
    public void requestList(int pageNum, String label) {
        HashMap<String, String> params = new HashMap<>();
        // A null label is sent as an empty labelId; for example requestList(2, "7") sends labelId
        // 7, pageNum 2 and the pageSize inherited from BasePresenter.
        params.put("labelId", label == null ? "" : label);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe(api().getPolicyListByLabel(params), "requestList", items -> mView.handleList((List<CqljPolicyBean>) items));
    }

    /** Hands the list of the reply's data page to the view on the main thread. */
    private <T> void subscribe(Observable<SearchBaseListResponse<T>> call, String tag, io.reactivex.functions.Consumer<List<?>> onList) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A reply with no data page is dropped without telling the view, so the screen
                    // gets neither a list nor an error.
                    if (mView != null && response.getData() != null) {
                        onList.accept(response.getData().getList());
                    }
                }, e -> handleError(false, tag, 500, e.getMessage()));
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
