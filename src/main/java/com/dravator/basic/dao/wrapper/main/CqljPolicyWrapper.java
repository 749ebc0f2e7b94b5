/*
 * Loads policy labels, and one page of policies for a given label. The labels arrive as
 * InstitutionBean, the same type InstitutionListWrapper uses for institutions. requestList selects
 * the page by number and the label by a plain string.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

/**
 * The contract between the policy screens (labels as tabs, a label's policies) and
 * CqljPolicyPresenter.
 */
public interface CqljPolicyWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleLabel(List<InstitutionBean> items) {
        }

        default void handleList(List<CqljPolicyBean> items) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestLabel();

        void requestList(int pageNum, String label);
    }
}
