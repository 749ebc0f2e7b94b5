package net.dravator.topics.viewmodel

import androidx.lifecycle.asLiveData
import net.dravator.topics.base.StraitCircleViewModel

/** Publishing a post: the chosen files are uploaded first, then the post is saved (or edited). */
class CreateDynamicsViewModel : StraitCircleViewModel() {

    fun uploadFiles(paths: List<String?>, plateCode: String) = networkFlow {
        uploadFiles(paths, plateCode)
    }.asLiveData()

    /** recordId is the post being edited, or null for a new one; fileId lists the files' ids. */
    fun saveOrUpdateMyContent(
        recordId: String?,
        plateCode: String?,
        topicId: String?,
        snapShot: String,
        content: String,
        fileId: String?
    ) = networkFlow {
        val params = HashMap<String, String>()
        recordId?.let { params["id"] = it }
        plateCode?.let { params["plateCode"] = it }
        topicId?.let { params["topicId"] = it }
        params["snapShot"] = snapShot
        params["content"] = content
        params["fileId"] = fileId ?: ""
        saveOrUpdateMyContent(params)
    }.asLiveData()
}
