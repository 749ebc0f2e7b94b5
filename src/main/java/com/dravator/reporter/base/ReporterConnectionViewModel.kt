/*
 * Runs a repository call as a Flow of ResultState. If showLoading is set, Loading is emitted
 * first. Then the response's isSuccess selects Success or an Error carrying msg, and a thrown
 * exception becomes an Error carrying the throwable. The upstream work runs on Dispatchers.IO.
 * When the flow ends, completionLiveData receives Idle, unless dismissLoading is false.
 */
package com.dravator.reporter.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dravator.basic.common.base.BaseResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

open class ReporterConnectionViewModel : ViewModel() {

    val completionLiveData = MutableLiveData<ResultState.Idle>()

    val repository: ReporterRepository by lazy {
        ReporterRepository()
    }

    fun <T : BaseResponse> request(
        showLoading: Boolean = true,
        dismissLoading: Boolean = true,
        request: suspend ReporterRepository.() -> T
    ): Flow<ResultState<T>> {
        return flow {
            val response = repository.request()
            if (response.isSuccess) {
                emit(ResultState.Success(response))
            } else {
                emit(ResultState.Error(message = response.msg))
            }
        }
            .onStart {
                if (showLoading) emit(ResultState.Loading)
            }
            .catch {
                emit(ResultState.Error(throwable = it))
            }
            .onCompletion {
                // Posted rather than set because this runs on the IO dispatcher. It fires after
                // success, error or cancellation alike.
                if (dismissLoading) completionLiveData.postValue(ResultState.Idle)
            }
            .flowOn(Dispatchers.IO)
    }

}
