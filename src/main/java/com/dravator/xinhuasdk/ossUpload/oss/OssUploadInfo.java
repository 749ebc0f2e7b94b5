/*
 * Upload callback data for one file: the local path, the resulting network URL and the task id.
 * The BaseUploadInfo getters getSourcePath, getResultUrl and getTaskId expose them, and the object
 * parcels as three strings.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.os.Parcel;
import android.os.Parcelable;

import uploadinfo.BaseUploadInfo;

/**
 * 描述: oss上传的回调信息由于
 */
public class OssUploadInfo extends BaseUploadInfo implements Parcelable {

    private String localPath;
    private String netUrl;
    private String taskId;
    public OssUploadInfo() {
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public String getSourcePath() {
        // The source path that BaseUploadInfo callers see is the same localPath that setLocalPath
        // stores.
        return localPath;
    }

    @Override
    public String getResultUrl() {
        return netUrl;
    }

    public static final Creator<OssUploadInfo> CREATOR = new Creator<OssUploadInfo>() {
        @Override
        public OssUploadInfo createFromParcel(Parcel in) {
            return new OssUploadInfo(in);
        }

        @Override
        public OssUploadInfo[] newArray(int size) {
            return new OssUploadInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order localPath, netUrl, taskId must match the Parcel constructor; only these three
        // strings are written.
        dest.writeString(this.localPath);
        dest.writeString(this.netUrl);
        dest.writeString(this.taskId);
    }

    public OssUploadInfo(Parcel in) {
        // Reads the strings back in the order they were written.
        this.localPath = in.readString();
        this.netUrl = in.readString();
        this.taskId = in.readString();
    }
}
