package com.dravator.rmcb.work.network.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.params.work.UploadAccessoryParams
import com.dravator.basic.dao.model.response.user.UserDeptResult
import com.dravator.basic.dao.model.response.work.UploadAccessoryResponse
import com.dravator.rmcb.dao.model.params.FastUploadParams
import com.dravator.rmcb.dao.model.response.work.ChannelResponse
import com.dravator.rmcb.dao.model.response.work.ColumnResponse
import com.dravator.rmcb.dao.model.response.work.FastUploadResult
import com.dravator.rmcb.work.network.Result
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.params.CheckParams
import com.dravator.rmcb.work.network.params.CreateNewMediaParams
import com.dravator.rmcb.work.network.params.FastNewMediaParams
import com.dravator.rmcb.work.network.params.SignBatchBean
import com.dravator.rmcb.work.network.params.SignChannelBean
import com.dravator.rmcb.work.network.params.SubNewsParams
import com.dravator.rmcb.work.network.response.AuditUserListResult
import com.dravator.rmcb.work.network.response.ChannelListResult
import com.dravator.rmcb.work.network.response.DepartmentListResult
import com.dravator.rmcb.work.network.response.FastManuscriptDetailResult
import com.dravator.rmcb.work.network.response.LesseeResult
import com.dravator.rmcb.work.network.response.ManuscriptListResult
import com.dravator.rmcb.work.network.response.TagListResult
import kotlinx.coroutines.Dispatchers

/**
 * The workbench screens' view model. Each call runs its WorkRepository request off the main
 * thread and hands one Result to the returned LiveData: Success with the reply when the server
 * says so, else Error with the server's or the exception's message. completionLiveData fires
 * after every call, whatever its outcome, so a screen can close its progress dialog.
 */
class CentralViewModel : ViewModel() {

    private val repository = WorkRepository()

    val completionLiveData = MutableLiveData<Boolean>()

    /** The label list, loaded once when first observed. */
    val tagList: LiveData<Result<TagListResult>> by lazy { request { tagList(repository) } }

    private fun <T : Any> request(call: suspend () -> T): LiveData<Result<T>> = liveData(Dispatchers.IO) {
        val result = try {
            val reply = call()
            if (reply is BaseResponse && !reply.isSuccess) {
                Result.Error(reply.msg ?: "", reply.status)
            } else {
                Result.Success(reply)
            }
        } catch (e: Exception) {
            Result.Error(e.message ?: e.toString())
        }
        emit(result)
        completionLiveData.postValue(true)
    }

    /** The lessees a manuscript may be supplied to, loaded once when first observed. */
    val lesseeData: LiveData<Result<LesseeResult>> by lazy { request { repository.lesseeData() } }

    /** The current user of the draft library (name and department), loaded once. */
    val draftLibUser: LiveData<Result<UserDeptResult>> by lazy { request { repository.draftLibUser() } }

    /** The departments the user may act for, loaded once. */
    val deptPrivilege: LiveData<Result<DepartmentListResult>> by lazy { request { repository.deptPrivilege() } }

    fun createNewMedia(params: CreateNewMediaParams): LiveData<Result<BaseResponse>> =
        request { repository.createNewMedia(params) }

    fun createAtlasMedia(params: CreateNewMediaParams): LiveData<Result<BaseResponse>> =
        request { repository.createAtlasMedia(params) }

    fun uploadAttachFile(params: UploadAccessoryParams): LiveData<Result<UploadAccessoryResponse>> =
        request { UploadAttachRequest(params)(repository) }

    fun editSaveManuscript(params: CreateNewMediaParams): LiveData<Result<BaseResponse>> =
        request { repository.editSaveManuscript(params) }

    /** Tells the observers of completionLiveData that a saved manuscript is done with. */
    suspend fun editSaveManuscriptCoroutine() {
        completionLiveData.postValue(true)
    }

    fun doManuscriptCheck(params: CheckParams): LiveData<Result<BaseResponse>> =
        request { repository.doManuscriptCheck(params) }

    fun fastUpload(params: FastUploadParams): LiveData<Result<FastUploadResult>> =
        request { repository.fastUploadRequest(params) }

    fun getAuditUserList(): LiveData<Result<AuditUserListResult>> =
        request { repository.getAuditUserListRequest() }

    fun getAvailableChannelList(contentType: Int): LiveData<Result<ChannelResponse>> =
        request { repository.getAvailableChannelListRequest(contentType) }

    fun getChannelList(): LiveData<Result<ChannelListResult>> =
        request { repository.getChannelListRequest() }

    fun getColumnList(channelId: String, contentType: Int, keyword: String): LiveData<Result<ColumnResponse>> =
        request { repository.getColumnListRequest(channelId, contentType, keyword) }

    fun addContentToSignChannel(newsId: String, columns: List<SignChannelBean>): LiveData<Result<BaseResponse>> =
        request { manuscriptSign(repository, SignBatchBean(newsId, columns)) }

    fun deleteManuscript(ids: String): LiveData<Result<BaseResponse>> =
        request { repository.deleteManuscript(ids) }

    /** The reply carries the new content's id and channel, which a submit right after needs. */
    fun fastCreateContent(params: FastNewMediaParams): LiveData<Result<FastManuscriptDetailResult>> =
        request { repository.fastSaveContent(params) }

    fun fastGetContentDetail(id: String): LiveData<Result<FastManuscriptDetailResult>> =
        request { repository.fastGetContentDetail(id) }

    fun fastPublish(contentIds: String, time: String): LiveData<Result<BaseResponse>> =
        request { repository.fastPublishRequest(contentIds, time) }

    fun fastRefuseReview(contentIds: String, opinion: String): LiveData<Result<BaseResponse>> =
        request { repository.fastRefuseReviewRequest(contentIds, opinion) }

    fun fastSubmit(contentId: String, channelId: String): LiveData<Result<BaseResponse>> =
        request { repository.fastSubmitRequest(contentId, channelId) }

    fun getManuscriptList(channelId: String, types: String, state: String, pageNum: Int): LiveData<Result<ManuscriptListResult>> =
        request { repository.manuscriptList(channelId, types, state, pageNum) }

    fun submitNewsCheck(params: SubNewsParams): LiveData<Result<BaseResponse>> =
        request { submitNewsCheck(repository, params) }

    fun transferReview(contentIds: String, id: String, name: String): LiveData<Result<BaseResponse>> =
        request { transferReview(repository, contentIds, id, name) }
}
