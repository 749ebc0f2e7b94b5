/*
 * Pages through the current user's collected news and deletes entries. refresh always asks for
 * page 1 and loadMore asks for the inherited pageNum, both with the session user id and pageSize
 * through CollectionListByUserLogic. handleSuccessReply sets pageNum from the page each reply
 * answered. deleteCollection sends CancelNewsCollectionLogic, and its reply is reported with the
 * content ids held in the request params.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.CancelNewsCollectionLogic;
import com.dravator.basic.dao.logic.user.CollectionListByUserLogic;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.dao.model.params.user.CancelNewsCollectionParams;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.model.response.user.CollectionResponse;
import com.dravator.basic.dao.wrapper.user.CollectionWrapper;

import auth.UserSession;

import presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CollectionPresenter extends BasePresenter<CollectionWrapper.View> implements
        CollectionWrapper.Presenter {

    public CollectionPresenter(Context context, CollectionWrapper.View view) {
        super(context, view);
    }

    @Override public void handleError(boolean tokenError, String logicTag, int code, String msg) {
        mView.handleError(tokenError, logicTag, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag,
            T result, P params) {
        if (TextUtils.equals(CollectionListByUserLogic.class.getName(), logicTag)) {
            // The page is read from the reply's params: page 1 sets pageNum to 2 for the next
            // loadMore, and any later page adds one, so replies for pages 1, 2 and 3 leave pageNum
            // at 4.
            if (((MineCollectionParams) params).getPageNum() == 1) {
                List<CollectionBean> tempList = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    CollectionBean bean = new CollectionBean();
                    tempList.add(bean);
                }
                pageNum = 2;
                mView.handleRefreshList(((CollectionResponse) result).getList());
            } else {
                pageNum++;
                mView.handleLoadMoreList(((CollectionResponse) result).getList());
            }
        } else if (TextUtils.equals(logicTag, CancelNewsCollectionLogic.class.getName())) {
            CancelNewsCollectionParams param = (CancelNewsCollectionParams) params;
            mView.handleDeleteSuccess((CommonResponse) result, param.getContentIds());
        }
    }

    @Override public void loadMore() {
        request(new MineCollectionParams(UserSession.getInstance().getUserId(), pageNum, pageSize),
                CollectionListByUserLogic.class);
    }

    /**
     * Unlike loadMore, refresh passes 1 directly and leaves the field alone; pageNum changes only
     * when the page-1 reply arrives.
     */
    @Override public void refresh() {
        request(new MineCollectionParams(UserSession.getInstance().getUserId(), 1, pageSize),
                CollectionListByUserLogic.class);
    }

    @Override public void deleteCollection(String contentId) {
        // The params pair the content id with the session user id; the success branch reads the
        // ids back from these params.
        CancelNewsCollectionParams param = new CancelNewsCollectionParams(contentId,
                UserSession.getInstance().getUserId());
        request(param, CancelNewsCollectionLogic.class);

    }
}
