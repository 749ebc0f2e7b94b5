/*
 * Pairs an institute-list request taking MyPermissionParams with a View callback receiving
 * MyInstituteResponse. The callback is an empty default, so a screen overrides it only if it shows
 * that list.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.MyPermissionParams;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and MyPermissionPresenter.
 */
public interface MyPermissionWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleInstituteList(MyInstituteResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestMyInstituteList(MyPermissionParams params);
    }
}
