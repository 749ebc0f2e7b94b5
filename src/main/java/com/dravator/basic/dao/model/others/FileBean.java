package com.dravator.basic.dao.model.others;

public class FileBean {

    public int fileType;
    public String fileName;
    public String filePath;
    public int fileSize;
    public int duration;
    public String updateTime;
    public String fileImage;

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

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setFileImage(String fileImage) {
        this.fileImage = fileImage;
    }
}
