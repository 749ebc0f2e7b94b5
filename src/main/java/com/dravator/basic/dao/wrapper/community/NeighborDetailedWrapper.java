package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

/**
 * The contract between the community post detail screen and NeighborDetailedPersenter.
 */
public interface NeighborDetailedWrapper {

    interface View extends IBaseView<Presenter> {

        /** The post; isPull pages of its comments follow. */
        void setNeighborDetailedInfo(CommunityDetailResponse communityListResponse);

        /** The post could not be had. */
        void setNeighborDetailedFailure(String errorMsg);

        /** One page of comments: isPull true for the first page, false for a further one. */
        void setNeighborDetailedCommentData(boolean isPull, List<NeighborDetailedBean> data);
    }

    interface Presenter extends IBasePresenter {

        void setNeighborDetailedInfo(String id);

        void setAddReadCount(String id);

        void setNeighborDetailedComment(boolean isPull, String contentId);

        void setAddCommentPraise(String commentId);

        void setDelCommentPraise(String commentId);

        int getTotalSize();
    }
}
