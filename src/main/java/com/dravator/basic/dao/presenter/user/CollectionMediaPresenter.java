/*
 * Pages through the current user's media collections and deletes single ones. refresh and loadMore
 * build MineCollectionParams from the session user id and the inherited pageNum and pageSize, then
 * request CollectionMediaListByUserLogic. handleSuccessReply advances pageNum from the page the
 * reply was for and sends the list to the refresh or load-more callback. deleteCollection sends
 * CancelMediaCollectionLogic, and its reply is reported with the content id from the request
 * params.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.CancelMediaCollectionLogic;
import com.dravator.basic.dao.logic.user.CollectionMediaListByUserLogic;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.dao.model.params.user.CancelMediaCollectionParams;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;
import com.dravator.basic.dao.wrapper.user.CollectionMediaWrapper;

import auth.UserSession;

import presenter.BasePresenter;

public class CollectionMediaPresenter extends BasePresenter<CollectionMediaWrapper.View> implements
        CollectionMediaWrapper.Presenter {

    public CollectionMediaPresenter(Context context, CollectionMediaWrapper.View view) {
        super(context, view);
    }
    
    @Override
    public void deleteCollection(String contentId, String mediaId) {
        CancelMediaCollectionParams param = new CancelMediaCollectionParams(contentId,
                UserSession.getInstance().getUserId(), mediaId);
        request(param, CancelMediaCollectionLogic.class);
    }

    @Override public void handleError(boolean tokenError, String logicTag, int code, String msg) {
        mView.handleError(tokenError, logicTag, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag,
            T result, P params) {
        if (TextUtils.equals(CollectionMediaListByUserLogic.class.getName(), logicTag)) {
            // The page number is read from the params that produced this reply, not from the
            // field. A page-1 reply resets pageNum to 2, and any other reply advances it by one;
            // for example, refresh followed by two loadMore calls requests pages 1, 2 and 3.
            if (((MineCollectionParams) params).getPageNum() == 1) {
                pageNum = 2;
                mView.handleRefreshList(((CollectionMediaResponse) result).getList());
            } else {
                pageNum++;
                mView.handleLoadMoreList(((CollectionMediaResponse) result).getList());
            }
        } else if (TextUtils.equals(logicTag, CancelMediaCollectionLogic.class.getName())) {
            // The content id comes from the params that produced this reply, which tells the view
            // which item was deleted.
            CancelMediaCollectionParams param = (CancelMediaCollectionParams) params;
            mView.handleDeleteSuccess((CommonResponse) result, param.getContentId());
        }
    }

    @Override public void loadMore() {
        request(new MineCollectionParams(UserSession.getInstance().getUserId(), pageNum, pageSize),
                CollectionMediaListByUserLogic.class);
    }

    @Override public void refresh() {
        pageNum = 1;
        request(new MineCollectionParams(UserSession.getInstance().getUserId(), pageNum, pageSize),
                CollectionMediaListByUserLogic.class);
    }
}
