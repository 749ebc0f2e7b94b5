/*
 * Holds id, mediaId and content as public fields with no accessors, so callers assign them
 * directly; all three start null.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class EditAnswerMessageParams extends BaseParam {
    public String id;
    public String mediaId;
    public String content;



    public EditAnswerMessageParams() {
    }

    public static final Creator<EditAnswerMessageParams> CREATOR = creator(EditAnswerMessageParams.class);
}
