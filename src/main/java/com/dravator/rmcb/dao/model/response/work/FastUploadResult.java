package com.dravator.rmcb.dao.model.response.work;

import com.dravator.basic.common.base.BaseResponse;

/**
 * The result of a fast upload: obj holds the stored file's id and address.
 */
public class FastUploadResult extends BaseResponse {
    public FastFileData obj = new FastFileData("", "");
}
