/*
 * Loads a live's goods through three request paths, an anchor list, a customer list and a list for
 * one shop id, each tagged by its logic class. Every success reply, whichever path sent it, is
 * cast to ShopListResponse and goes to the same handleShopList, so the view sees one kind of
 * result; errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.AnchorShopListLogic;
import com.dravator.basic.dao.logic.allive.CustomerShopListLogic;
import com.dravator.basic.dao.logic.allive.ShopListLogic;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.wrapper.allive.ALLiveShopWrapper;
import presenter.BasePresenter;

/**
 * Loads the goods shown in a live for LiveShopFragment.
 */
public class ALLiveShopPresenter extends BasePresenter<ALLiveShopWrapper.View> implements ALLiveShopWrapper.Presenter {

    public ALLiveShopPresenter(Context context, ALLiveShopWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getAnchorShopList(Parcelable params) {
        request(params, AnchorShopListLogic.class);
    }

    @Override
    public void getCustomerShopList(Parcelable params) {
        request(params, CustomerShopListLogic.class);
    }

    @Override
    public void requestShopList(Parcelable params) {
        request(params, ShopListLogic.class);
    }

    @Override
    public void getShopList(String shopId) {
        // getShopList wraps the bare id in ShopIdParams and goes through requestShopList, so both
        // entry points end in the same ShopListLogic request.
        ShopIdParams params = new ShopIdParams();
        params.shopId = shopId;
        requestShopList(params);
    }

    /** The id of the shop whose goods are asked for. */
    public static class ShopIdParams extends BaseParam {
        public String shopId;

        /**
         * Built by BaseParam's creator helper for this class, so ShopIdParams can be passed as the
         * Parcelable that request takes.
         */
        public static final Creator<ShopIdParams> CREATOR = creator(ShopIdParams.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        // The three branches do the same thing; the tag only decides whether the reply belongs to
        // this presenter at all.
        if (equalClass(tag, AnchorShopListLogic.class)) {
            mView.handleShopList((ShopListResponse) result);
        } else if (equalClass(tag, CustomerShopListLogic.class)) {
            mView.handleShopList((ShopListResponse) result);
        } else if (equalClass(tag, ShopListLogic.class)) {
            mView.handleShopList((ShopListResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
