/*
 * Runs a suspend repository call on Dispatchers.IO as a flow of Result2 states: optional Idle
 * first, then Success or Error from the response, or Error from any thrown exception.
 */
package net.dravator.live_train.base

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

open class LiveTrainViewModel : ViewModel() {

    /**
     * Shared by all requests of this view model.
     */
    val completionLiveData: MutableLiveData<Result2.RequestCompletion> = MutableLiveData()

    val repository: LiveRepository by lazy { LiveRepository() }

    fun <T : BaseResponse> request(
        emitIdle: Boolean = true,
        notifyCompletion: Boolean = true,
        block: suspend LiveRepository.(LiveRepository) -> T
    ): Flow<Result2<T>> {
        return flow {
            // The repository is both receiver and argument, so the block may use either form.
            val response = block(repository, repository)
            if (response.isSuccess()) {
                Result2.Success(response)
            } else {
                Result2.Error(message = response.msg)
            }.let { emit(it) }
        }
            .onStart {
                if (emitIdle) {
                    emit(Result2.Idle)
                }
            }
            .catch { throwable ->
                Result2.Error(throwable = throwable).let { emit(it) }
            }
            .onCompletion {
                // onCompletion sits before flowOn, so it runs on the IO dispatcher, hence
                // postValue; it fires after success, error or cancellation.
                if (notifyCompletion) {
                    completionLiveData.postValue(Result2.RequestCompletion)
                }
            }
            .flowOn(Dispatchers.IO)
    }

}
