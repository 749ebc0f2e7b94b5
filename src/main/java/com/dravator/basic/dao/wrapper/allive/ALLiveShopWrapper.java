/*
 * The contract for a live's shop list. All four presenter requests answer through the single
 * handleShopList callback with a ShopListResponse.
 */
package com.dravator.basic.dao.wrapper.allive;

import android.os.Parcelable;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ALLiveShopPresenter.
 */
public interface ALLiveShopWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleShopList(ShopListResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getAnchorShopList(Parcelable params);

        void getCustomerShopList(Parcelable params);

        void requestShopList(Parcelable params);

        /**
         * This request alone takes a shop id string instead of Parcelable params.
         */
        void getShopList(String shopId);
    }
}
