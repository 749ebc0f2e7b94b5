/*
 * Wraps each question-submission server call in the inherited request(false) helper and turns the
 * resulting Flow into LiveData with asLiveData, so the work is collected only while that LiveData
 * has active observers.
 */
package net.dravator.gyqmp.viewmodel

import androidx.lifecycle.asLiveData

import com.dravator.basic.dao.model.params.gyqmp.GyQmpAddQuestionParam

import net.dravator.gyqmp.base.GyQmpViewModel

/**
 * 问题提交
 */
class GyQmpQuestionSubmitViewModel : GyQmpViewModel() {
    /**
     * Every call returns a new LiveData, so calling this again starts another request instead of
     * sharing the earlier one.
     */
    fun addQuestion(param: GyQmpAddQuestionParam) = request(false) {
        addQuestion(param)
    }.asLiveData()

    fun uploadPhoto(photoPath: String) = request(false) {
        uploadPhoto(photoPath)
    }.asLiveData()

    fun uploadVideo(videoPath: String) = request(false) {
        uploadVideo(videoPath)
    }.asLiveData()

    fun getAreaTree() = request(false) {
        getAreaTree()
    }.asLiveData()

    fun getDeptTree() = request(false) {
        getDeptTree()
    }.asLiveData()

    fun getQuestionType() = request(false) {
        getQuestionType()
    }.asLiveData()
}
