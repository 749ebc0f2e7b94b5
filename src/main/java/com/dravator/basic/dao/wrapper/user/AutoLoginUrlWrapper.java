/*
 * Declares a presenter with a single request taking AutologinUrlParams; its View declares no
 * callbacks beyond the ones it inherits from IBaseView<Presenter>.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.AutologinUrlParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and AutoLoginUrlPresenter.
 */
public interface AutoLoginUrlWrapper {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {

        void requestAutoLoginUrl(AutologinUrlParams params);
    }
}
