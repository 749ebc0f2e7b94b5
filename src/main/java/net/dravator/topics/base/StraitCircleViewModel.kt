package net.dravator.topics.base

import androidx.lifecycle.ViewModel
import com.dravator.basic.common.base.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Base of the topic view models. Each request runs a block on the repository off the main thread
 * and emits Loading (when asked), Success or Error, then Finished.
 */
open class StraitCircleViewModel : ViewModel() {

    val repository = StraitCircleRepository()

    fun <T> networkFlow(showLoading: Boolean = true, block: suspend StraitCircleRepository.() -> T?): Flow<Resource<T>> =
        flow {
            if (showLoading) {
                emit(Resource.Loading)
            }
            val result = try {
                val data = repository.block()
                if (data is BaseResponse && !data.isSuccess) {
                    Resource.Error(data.status, data.msg)
                } else {
                    Resource.Success(data)
                }
            } catch (e: Exception) {
                Resource.Error(-1, e.message)
            }
            emit(result)
            emit(Resource.Finished)
        }.flowOn(Dispatchers.IO)

    fun <T> requestFlow(showLoading: Boolean = true, block: suspend StraitCircleRepository.() -> T?): Flow<Resource<T>> =
        networkFlow(showLoading, block)

    fun <T> launchRequest(block: suspend StraitCircleRepository.() -> T?): Flow<Resource<T>> =
        networkFlow(true, block)

    /** The param is the state asked for (praise or not); the request itself carries it. */
    fun <P, T> launchRequestWithParam(param: P, block: suspend StraitCircleRepository.() -> T?): Flow<Resource<T>> =
        networkFlow(false, block)
}
