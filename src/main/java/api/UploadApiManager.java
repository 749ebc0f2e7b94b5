/*
 * getInstance builds a new manager on each call instead of caching one, and the manager keeps the
 * given Context. Both methods post the params object through ApiFactory to a draft-library path
 * and return what ApiFactory.post gives, mapped to UploadNewsResult.
 */
package api;

import android.content.Context;

import com.dravator.rmcb.dao.model.response.work.UploadNewsResult;

import app.local.ApiFactory;

/**
 * Sends a reporter's manuscript with its files to the draft library.
 */
public class UploadApiManager {

    private final Context context;

    private UploadApiManager(Context context) {
        this.context = context;
    }

    public static UploadApiManager getInstance(Context context) {
        return new UploadApiManager(context);
    }

    public UploadNewsResult uploadFilesNew(Object params) {
        return ApiFactory.getInstance(context).post("draftlibapi/manuscript/uploadFilesNew", params, UploadNewsResult.class);
    }

    public UploadNewsResult fastUploadFile(Object params) {
        return ApiFactory.getInstance(context).post("draftlibapi/manuscript/fastUpload", params, UploadNewsResult.class);
    }
}
