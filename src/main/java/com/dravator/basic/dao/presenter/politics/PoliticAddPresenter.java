/*
 * Drives a view that fetches unit and code lists and sends two kinds of submissions. Each of
 * getUnitList, getCodeList, addQa and addQuestion passes its params and a logic class to the
 * inherited request. Successful replies go to one view callback per logic class, matched by
 * comparing the tag with that class's fully qualified name. Errors are forwarded unchanged, and
 * upload progress is logged and then passed on to the view.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.politics.AddQaLogic;
import com.dravator.basic.dao.logic.politics.AddQuestionLogic;
import com.dravator.basic.dao.logic.politics.GetCodeListLogic;
import com.dravator.basic.dao.logic.politics.GetUnitListLogic;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.wrapper.politics.PoliticAddWrapper;

import click.guard.LogUtil2;

import presenter.BasePresenter;

public class PoliticAddPresenter extends BasePresenter<PoliticAddWrapper.View> implements PoliticAddWrapper.Presenter {
    public PoliticAddPresenter(Context context, PoliticAddWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getUnitList(GetUnitListParams params) {
        request(params, GetUnitListLogic.class);
    }

    @Override
    public void getCodeList(GetCodeListParams params) {
        request(params, GetCodeListLogic.class);
    }

    @Override
    public void addQa(AddQaParams params) {
        request(params, AddQaLogic.class);
    }

    @Override
    public void addQuestion(AddQuestionParams params) {
        request(params, AddQuestionLogic.class);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        mView.handleError(tokenError, tag, code, msg);
    }


    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // The four tags are checked in turn. Both add requests reply with a plain CommonResponse,
        // so only the tag tells handleAddQa apart from handleAddQuestion. A tag matching none of
        // the four gets no callback.
        if (GetUnitListLogic.class.getName().equals(tag)) {
            mView.handleGetUnitList((GetUnitListResponse) result);
        } else if (AddQaLogic.class.getName().equals(tag)) {
            mView.handleAddQa((CommonResponse) result);
        } else if (AddQuestionLogic.class.getName().equals(tag)) {
            mView.handleAddQuestion((CommonResponse) result);
        } else if (GetCodeListLogic.class.getName().equals(tag)) {
            mView.handleGetCodeList((GetCodeListResponse) result);
        }
    }

    @Override
    public void handleUploadProcess(String logicClassName, long currentSize, long totalSize, boolean isComplete) {
        // For example, currentSize 512, totalSize 2048 and isComplete false log as
        // "PoliticAddPresenter,currentSize:512,totalSize:2048,isComplete:false".
        LogUtil2.debug("PoliticAddPresenter,currentSize:" + currentSize + ",totalSize:" + totalSize + ",isComplete:" + isComplete);
        // Progress is forwarded only while a view is attached. The view receives just the two
        // sizes and the flag, not logicClassName.
        if (mView != null) {
            mView.handleUploadProcess(currentSize, totalSize, isComplete);
        }
    }
}
