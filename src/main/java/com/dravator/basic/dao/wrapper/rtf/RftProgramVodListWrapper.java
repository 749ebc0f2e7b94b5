/*
 * Declares five requests for on-demand programs, their snippets, detail and comments, each taking
 * a Parcelable. Five View callbacks do nothing by default. Program lists and snippet lists share
 * VodProgramListResult, so the callback name separates them. Adding a comment reports back as a
 * BaseResponse, not the CommonResponse that other contracts here use.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.common.base.BaseResponse;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and RftProgramVodListPresenter.
 */
public interface RftProgramVodListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleVodProgramList(VodProgramListResult data) {
        }

        default void handleVodProgramSnippetList(VodProgramListResult data) {
        }

        default void handleVodProgramCommentList(RftProgramCommentResult data) {
        }

        default void handleAddProgramComment(BaseResponse data) {
        }

        default void handleVodSnippetData(VodProgramBean data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestVodProgramList(Parcelable params);

        void requestVodProgramSnippetList(Parcelable params);

        /**
         * One request covers both program and snippet detail; the only callback here that takes
         * VodProgramBean is handleVodSnippetData.
         */
        void requestVodAndSnippetDetail(Parcelable params);

        void requestVodProgramCommentList(Parcelable params);

        void requestAddProgramComment(Parcelable params);
    }
}
