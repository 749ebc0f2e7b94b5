/*
 * Wraps API calls made through a lazily created GyQmpApiService into cold flows of RequestResult
 * that run on the IO dispatcher. Each flow can emit Idle first, then Success or Error based on the
 * response, turns thrown exceptions into Error, and, when it finishes, posts Loading to
 * completionLiveData so observers learn that a request ended.
 */
package net.dravator.gyqmp.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.gyqmp.GyQmpBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

open class GyQmpViewModel : ViewModel() {

    val repository by lazy { GyQmpApiService() }

    /**
     * Written with postValue because flowOn moves the completion step onto an IO thread. The
     * completion step also runs after errors and cancellation.
     */
    val completionLiveData = MutableLiveData<RequestResult.Loading>()

    /**
     * Success ignores the response body and carries the value the caller passed in. For example,
     * value = "saved" yields Success("saved").
     */
    fun <T> requestWithValue(
        emitIdle: Boolean = true,
        postLoading: Boolean = true,
        value: T,
        request: suspend GyQmpApiService.() -> BaseResponse
    ): Flow<RequestResult<T>> = flow {
        val response = repository.request()
        if (response.isSuccess) {
            emit(RequestResult.Success(value))
        }else {
            emit(RequestResult.Error(response.msg))
        }
    }.onStart {
        // With emitIdle set to false, the first emission is the result itself.
        if (emitIdle) emit(RequestResult.Idle)
    }.catch { e ->
        emit(RequestResult.Error(e = e))
    }.onCompletion {
        if (postLoading) completionLiveData.postValue(RequestResult.Loading)
    }.flowOn(Dispatchers.IO)
    
    /**
     * Unlike requestWithValue, Success carries response.data, and Error reads message instead of
     * msg.
     */
    fun <T> request(
        emitIdle: Boolean = true,
        postLoading: Boolean = true,
        request: suspend GyQmpApiService.() -> GyQmpBaseResponse<T>
    ): Flow<RequestResult<T>> = flow {
        val response = repository.request()
        if (response.isSuccess) {
            emit(RequestResult.Success(response.data))
        }else {
            emit(RequestResult.Error(response.message))
        }
    }.onStart {
        if (emitIdle) emit(RequestResult.Idle)
    }.catch { e ->
        emit(RequestResult.Error(e = e))
    }.onCompletion {
        if (postLoading) completionLiveData.postValue(RequestResult.Loading)
    }.flowOn(Dispatchers.IO)
}
