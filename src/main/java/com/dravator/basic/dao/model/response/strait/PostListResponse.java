package com.dravator.basic.dao.model.response.strait;

import java.util.List;

import com.dravator.basic.common.base.BaseResponse;

/** One page of posts (bbsapi content lists): the posts under "list". */
public class PostListResponse extends BaseResponse {
    private List<PostData> list;

    public List<PostData> getList() {
        return list;
    }

    public void setList(List<PostData> list) {
        this.list = list;
    }
}
