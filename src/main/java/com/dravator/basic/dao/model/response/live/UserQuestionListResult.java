/*
 * Holds a public list of LiveQuestionsBean items, the type nested in LiveQuestionsListResponse,
 * next to the fields inherited from BaseResponse.
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.train.LiveQuestionsListResponse.LiveQuestionsBean;

import java.util.List;

public class UserQuestionListResult extends BaseResponse {

    public List<LiveQuestionsBean> list;
}
