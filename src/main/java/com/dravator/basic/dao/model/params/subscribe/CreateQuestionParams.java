package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

/**
 * Holds what a create request sends: content text, file ids, a media id, a pid, an int type, a
 * separate questionMediaId, an int duration and an int openIntention. Each value is kept exactly
 * as set, with plain accessors and no validation.
 */
public class CreateQuestionParams extends BaseParam {

    private String content;
    /**
     * One String rather than a list; nothing here splits or counts the ids in it.
     */
    private String fileIds;
    private String mediaId;
    private String pid;
    private int type;
    /**
     * Separate from mediaId; the two are set independently, and neither defaults to the other.
     */
    private String questionMediaId;
    /**
     * No unit or range is fixed here, and it is 0 until set.
     */
    private int duration;
    /**
     * An int rather than a boolean, so values other than 0 and 1 are not rejected here.
     */
    private int openIntention;

    public CreateQuestionParams() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileIds() {
        return fileIds;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQuestionMediaId() {
        return questionMediaId;
    }

    public void setQuestionMediaId(String questionMediaId) {
        this.questionMediaId = questionMediaId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getOpenIntention() {
        return openIntention;
    }

    public void setOpenIntention(int openIntention) {
        this.openIntention = openIntention;
    }

    public static final Creator<CreateQuestionParams> CREATOR = creator(CreateQuestionParams.class);
}
