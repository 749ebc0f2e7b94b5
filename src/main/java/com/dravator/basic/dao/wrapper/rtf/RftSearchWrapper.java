/*
 * Pairs one program search request, taking any Parcelable, with a View callback receiving
 * ChoiceListResult that does nothing unless a screen overrides it.
 */
package com.dravator.basic.dao.wrapper.rtf;

import android.os.Parcelable;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and RftSearchPresenter.
 */
public interface RftSearchWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleSearchProgramList(ChoiceListResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void searchProgram(Parcelable params);
    }
}
