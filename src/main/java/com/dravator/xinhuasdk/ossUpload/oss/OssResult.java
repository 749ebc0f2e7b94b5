/*
 * Holds the outcome of one object-storage upload: the task id, the local file and the final URL,
 * plus the endpoint, bucket, object key and access values used. Plain setters fill it, and
 * Parcelable lets it pass between Android components. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.os.Parcel;
import android.os.Parcelable;

public class OssResult implements Parcelable {

    private String taskId;
    private String localUrl;
    /**
     * URL of the stored object after the upload; localUrl holds the file it came from.
     */
    private String completeResultUrl;
    private String ossAccessId;
    private String ossAccessKey;
    private String ossEndPoint;
    private String ossBucketName;
    private String ossObjectKey;

    public String getCompleteResultUrl() {
        return completeResultUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getOssAccessId() {
        return ossAccessId;
    }

    public String getOssAccessKey() {
        return ossAccessKey;
    }

    public String getOssBucketName() {
        return ossBucketName;
    }

    public String getOssEndPoint() {
        return ossEndPoint;
    }

    public String getOssObjectKey() {
        return ossObjectKey;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setCompleteResultUrl(String completeResultUrl) {
        this.completeResultUrl = completeResultUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setOssAccessId(String ossAccessId) {
        this.ossAccessId = ossAccessId;
    }

    public void setOssAccessKey(String ossAccessKey) {
        this.ossAccessKey = ossAccessKey;
    }

    public void setOssBucketName(String ossBucketName) {
        this.ossBucketName = ossBucketName;
    }

    public void setOssEndPoint(String ossEndPoint) {
        this.ossEndPoint = ossEndPoint;
    }

    public void setOssObjectKey(String ossObjectKey) {
        this.ossObjectKey = ossObjectKey;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public OssResult() {
    }

    @Override
    public String toString() {
        // Concatenates all eight fields in declaration order; a null field prints as null.
        return "OssResult{" +
                "taskId='" + taskId + '\'' +
                ", localUrl='" + localUrl + '\'' +
                ", completeResultUrl='" + completeResultUrl + '\'' +
                ", ossAccessId='" + ossAccessId + '\'' +
                ", ossAccessKey='" + ossAccessKey + '\'' +
                ", ossEndPoint='" + ossEndPoint + '\'' +
                ", ossBucketName='" + ossBucketName + '\'' +
                ", ossObjectKey='" + ossObjectKey + '\'' +
                '}';
    }

    /**
     * Parcelable requires this static field named CREATOR; Android uses it to rebuild single
     * instances and arrays when reading a Parcel.
     */
    public static final Creator<OssResult> CREATOR = new Creator<OssResult>() {
        @Override
        public OssResult createFromParcel(Parcel in) {
            return new OssResult(in);
        }

        @Override
        public OssResult[] newArray(int size) {
            return new OssResult[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight strings in a fixed order: taskId, localUrl, completeResultUrl, then the
        // access id, access key, endpoint, bucket and object key; flags are ignored. A new field
        // must be appended here and in the Parcel constructor at the same position.
        dest.writeString(this.taskId);
        dest.writeString(this.localUrl);
        dest.writeString(this.completeResultUrl);
        dest.writeString(this.ossAccessId);
        dest.writeString(this.ossAccessKey);
        dest.writeString(this.ossEndPoint);
        dest.writeString(this.ossBucketName);
        dest.writeString(this.ossObjectKey);
    }

    public OssResult(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. A mismatch would fail silently because
        // every value is a string: if the first two reads were swapped, the local path would land
        // in taskId.
        this.taskId = in.readString();
        this.localUrl = in.readString();
        this.completeResultUrl = in.readString();
        this.ossAccessId = in.readString();
        this.ossAccessKey = in.readString();
        this.ossEndPoint = in.readString();
        this.ossBucketName = in.readString();
        this.ossObjectKey = in.readString();
    }
}
