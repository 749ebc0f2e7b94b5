package net.dravator.gyqmp.viewmodel

import androidx.lifecycle.asLiveData

import com.dravator.basic.dao.model.params.gyqmp.GyQmpAddQuestionParam

import net.dravator.gyqmp.base.GyQmpViewModel

/**
 * 问题提交
 */
class GyQmpQuestionSubmitViewModel : GyQmpViewModel() {
    /**
     * Each call returns a new LiveData built from a fresh flow, so a caller must observe the value
     * returned by that call to see its result.
     */
    fun addQuestion(param: GyQmpAddQuestionParam) = requestWithValue(false) {
        addQuestion(param)
    }.asLiveData()

    fun uploadPhoto(photoPath: String) = requestWithValue(false) {
        uploadPhoto(photoPath)
    }.asLiveData()

    fun uploadVideo(videoPath: String) = requestWithValue(false) {
        uploadVideo(videoPath)
    }.asLiveData()

    fun getAreaTree() = requestWithValue(false) {
        getAreaTree()
    }.asLiveData()

    fun getDeptTree() = requestWithValue(false) {
        getDeptTree()
    }.asLiveData()

    fun getQuestionType() = requestWithValue(false) {
        getQuestionType()
    }.asLiveData()
}
