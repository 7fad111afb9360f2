/*
 * Wraps a suspending Retrofit call in a Flow of ResultModel states for the caller to collect:
 * first Loading(true), then Loading(false) once the response arrives, then a single Success or
 * Error. A successful HTTP reply whose envelope reports isSuccess true yields its result.
 * Otherwise the Error carries the envelope's message, a message parsed from the error body, or an
 * exception chosen from the status code. Exceptions thrown while running the request are turned
 * into network exception types by the catch stage.
 */
package com.example.radarpro.remote

import com.example.radarpro.data.model.ResponseModel
import com.example.radarpro.data.model.ResultModel
import com.example.radarpro.remote.exceptions.NoInternetException
import com.example.radarpro.remote.exceptions.NotFoundException
import com.example.radarpro.remote.exceptions.ServerException
import com.example.radarpro.remote.exceptions.UnAuthorizedException
import com.example.radarpro.remote.exceptions.UnKnownException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response

class BaseRemote @Inject constructor(val service: RemoteService) {
    /**
     * The flow is cold, so the request runs again on each collection and not when call itself
     * returns.
     */
    suspend fun <T> call(function:suspend ()->Response<ResponseModel<T>>):Flow<ResultModel<T>> =flow {
        //call executed here
        emit(ResultModel.Loading(isLoading = true))//start progress

        val response=function.invoke()

        emit(ResultModel.Loading(isLoading = false))

        if(response.isSuccessful && response.body() != null){
            with(response.body()!!)
            {
                // isSuccess is nullable, and null is treated as a failure just like false.
                if(isSuccess == true){
                    emit(ResultModel.Success( model = result))
                }else{
                    // A null or empty envelope message falls back to an HttpException that carries
                    // the whole response.
                    if(message?.isNotEmpty() == true){
                        emit(
                            ResultModel.Error(exception =ServerException(message),
                                code = response.code()))
                    }else{
                        emit(
                            ResultModel.Error(exception = HttpException(response),
                                code = response.code()))
                    }
                }
            }
        }else{
            if(response.errorBody() != null){
                // A body that is not JSON, such as an HTML page, counts as one without a message.
                var messageBody=runCatching { Gson().fromJson<ResponseModel<T>>(
                    response.errorBody()!!.charStream(),
                    object : TypeToken<ResponseModel<T>>() {}.type
                )?.message }.getOrNull() ?: NotFoundException().message
                emit(
                    ResultModel.Error(exception = ServerException(
                        messageBody
                    ), code = response.code())
                )
            }else
            emit(ResultModel.Error(exception = getException(response.code()), code = response.code()))
        }
    }.catch { t ->
        // catch sees only this flow's own failures; a collector's exception or cancellation
        // passes through.
        t.printStackTrace()
        // Loading(false) is emitted here because a throw from function happens before the first
        // Loading(false); a later failure lets collectors see it twice.
        emit(ResultModel.Loading(isLoading = false))//end progress
        emit(ResultModel.Error(exception = mapToNetworkError(t)))
    }

    /**
     * Within this class, this is used only for unsuccessful responses that carry no error body.
     */
    internal fun getException(code: Int): Exception {
        return when (code) {
            401 -> UnAuthorizedException()
            404 -> NotFoundException()
            else -> UnKnownException()
        }
    }

    /**
     * A timeout keeps its type with a fixed message, and an unknown host or refused connection
     * both count as no internet. Anything else, such as a body conversion error, becomes
     * UnKnownException.
     */
    private fun mapToNetworkError(t: Throwable): Exception {
        return when (t) {
            is SocketTimeoutException -> SocketTimeoutException("Connection Timed Out")
            is UnknownHostException -> NoInternetException()
            is ConnectException -> NoInternetException()
            else -> UnKnownException()
        }
    }
}
