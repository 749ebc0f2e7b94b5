/*
 * Mutable holder for one file's type, name, path, size, duration, update time and a Bitmap
 * preview. The fields are public and can also be assigned through setters.
 */
package com.dravator.basic.dao.model.others;

public class FileBean {

    public int fileType;
    public String fileName;
    public String filePath;
    public long fileSize;
    public long duration;
    public String updateTime;
    /**
     * Holds a decoded Bitmap in memory, which stays reachable for as long as this object is.
     */
    public android.graphics.Bitmap fileImage;

    public FileBean() {
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setFileImage(android.graphics.Bitmap fileImage) {
        this.fileImage = fileImage;
    }
}
