/*
 * Sends one file per call by HTTP PUT to the address paired with its object name in the upload
 * config. The upload runs off the main thread, and the outcome reaches the listener on the main
 * thread. The single instance holds one config, so withConfig replaces it for every caller.
 */
package oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.OnUploadListener;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a local file to object storage: the upload config names the objects and the addresses
 * they are stored at; the file is put at the address of its object name.
 */
public class OssUploader {

    private static final OssUploader INSTANCE = new OssUploader();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OSSConfigBean config;

    public static OssUploader getInstance() {
        return INSTANCE;
    }

    public OssUploader withConfig(OSSConfigBean config) {
        this.config = config;
        return this;
    }

    public void upload(Context context, int id, String objectName, String filePath, OnUploadListener listener) {
        OSSConfigBean current = config;
        // The name's index in the config's name list picks the URL at the same index: names
        // ["a","b"] with URLs ["u1","u2"] send "b" to "u2". A missing config, an absent name or a
        // too-short URL list ends in onConfigFailure.
        int index = current == null || current.getObjectName() == null ? -1 : current.getObjectName().indexOf(objectName);
        if (index < 0 || current.getFileUrl() == null || index >= current.getFileUrl().size()) {
            mainHandler.post(listener::onConfigFailure);
            return;
        }
        String url = current.getFileUrl().get(index);
        File file = new File(filePath);
        new Thread(() -> {
            boolean ok;
            try (Response response = client.newCall(new Request.Builder().url(url)
                    .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build()).execute()) {
                ok = response.isSuccessful();
            } catch (IOException | IllegalArgumentException e) {
                ok = false;
            }
            boolean success = ok;
            mainHandler.post(() -> {
                if (success) {
                    // Progress is reported only once, as complete, just before success; there are
                    // no partial updates.
                    listener.onProgress(id, file.length(), file.length());
                    listener.onSuccess(id, objectName, url);
                } else {
                    listener.onFailure(id);
                }
            });
        }).start();
    }
}
