/*
 * Provides a no-op TaskService: every callback, for single tasks and for lists, has an empty body.
 * It can serve as a default when no upload or download events need handling, or as a base class
 * whose subclasses override only the callbacks they need.
 */
package com.dravator.xinhuasdk.ossUpload.service;

import java.util.List;

import uploadtask.UploadTask;

/**
 * 描述: oss的默认上传或者下载回调服务实现
 */
public class DefaultTaskService extends TaskService {

    /**
     * see{@link TaskService#onTaskCountChanged(int)}
     */
    @Override
    public void onTaskCountChanged(int count) {

    }

    /**
     * see{@link TaskService#onTaskMerged(UploadTask)}
     */
    @Override
    public void onTaskMerged(UploadTask uploadTask) {

    }

    /**
     * Ignores the finished task; override this to react to a single success.
     */
    @Override
    public void onTaskSucceeded(UploadTask task) {

    }

    @Override
    public void onTaskFailed(UploadTask task) {

    }

    @Override
    public void onTaskCancelled(UploadTask task) {

    }

    /**
     * 任务上传合并成功回调
     */
    @Override
    public void onTasksMerged(List<UploadTask> list) {

    }

    /**
     * 所有任务成功回调
     */
    @Override
    public void onAllTasksSucceeded(List<UploadTask> list) {

    }

    /**
     * 所有任务失败回调
     */
    @Override
    public void onAllTasksFailed(List<UploadTask> list) {

    }

    /**
     * 所有任务取消上传回调
     */
    @Override
    public void onAllTasksCancelled(List<UploadTask> list) {

    }
}
