package com.dravator.basic.dao.wrapper;

/**
 * The progress and outcome of one file upload to object storage; id tells the uploads apart.
 */
public interface OnUploadListener {

    void onProgress(int id, long current, long total);

    void onSuccess(int id, String objectName, String url);

    void onFailure(int id);

    void onConfigFailure();
}
