/*
 * Sends the institution-page and departments-by-label queries, built from the callers' BaseParam
 * maps, and passes each reply's list to its own view method. Both go through the private subscribe
 * helper. It runs the call on an io thread, returns the reply on the main thread and casts its
 * data page's list to the element type. An error reaches the view with code 500 and the request
 * method's name as tag.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.wrapper.main.InstitutionListWrapper;

import java.util.List;

import app.api.MainApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenter.BasePresenter;

/**
 * Loads the institution labels and a label's departments from the city card server.
 */
public class InstitutionListPresenter extends BasePresenter<InstitutionListWrapper.View> implements InstitutionListWrapper.Presenter {

    public InstitutionListPresenter(Context context, InstitutionListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestInstitutionListResult(BaseParam params) {
        // The MainApi proxy is created from RetrofitManager on each call, and the param's map form
        // becomes the query.
        subscribe(RetrofitManager.getInstance().create(MainApi.class).getInstitutionPage(params.getMapNotNull()),
                "requestInstitutionListResult", items -> mView.handleInstitutionListResult((List<InstitutionBean>) items));
    }

    @Override
    public void requestOrganListResult(BaseParam params) {
        subscribe(RetrofitManager.getInstance().create(MainApi.class).getDeptsByLabel(params.getMapNotNull()),
                "requestOrganListResult", items -> mView.handleOrganListResult((List<OrganBean>) items));
    }

    /** Hands the list of the reply's data page to the view on the main thread. */
    private <T> void subscribe(Observable<SearchBaseListResponse<T>> call, String tag, io.reactivex.functions.Consumer<List<?>> onList) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Replies without a data page are dropped silently, and mView is checked again
                    // because the reply lands after the network round trip.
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
