/*
 * Requests the institution list and the organ list, each with a plain BaseParam, and hands each
 * list to its own View callback. Both callbacks are empty defaults, so a screen that shows only
 * one list can override just that one; the other result then goes nowhere.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

/**
 * The contract between the institutions screen and InstitutionListPresenter.
 */
public interface InstitutionListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleInstitutionListResult(List<InstitutionBean> institutions) {
        }

        default void handleOrganListResult(List<OrganBean> organs) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestInstitutionListResult(BaseParam params);

        void requestOrganListResult(BaseParam params);
    }
}
