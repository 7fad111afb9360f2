/*
 * Turns suspend Retrofit calls that return Response<ResponseModel<T>> into ResultModel values,
 * either as a Flow of Loading, Success and Error states or, in callSync, as one returned result.
 * call and calling share the same steps: emit Loading(true), run the request, emit Loading(false),
 * log the raw response, then choose Success, an error from the error body, or an error mapped from
 * the status code. caller builds on calling, which signals a thrown failure with null, to switch
 * to a second request.
 */
package com.example.radarpro.data.repository

import com.example.radarpro.data.model.ResponseModel
import com.example.radarpro.data.model.ResultModel
import com.example.radarpro.remote.exceptions.NoInternetException
import com.example.radarpro.remote.exceptions.NotFoundException
import com.example.radarpro.remote.exceptions.ServerException
import com.example.radarpro.remote.exceptions.UnAuthorizedException
import com.example.radarpro.remote.exceptions.UnKnownException
import com.example.radarpro.utils.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response

open class BaseRepository(val logger: Logger) {


    // Runs [function]; if it throws, retries once with [call2] before emitting a server error.
    suspend fun <T> caller(
        function: suspend () -> Response<ResponseModel<T>>,
        call2: suspend () -> Response<ResponseModel<T>>
    ): Flow<ResultModel<T>> {

        return flow {
            // Each non-null state from the first request is forwarded as it arrives, so the
            // collector sees Loading(true) before any fallback; only the null sent when the first
            // request throws starts call2.
            calling(function).collect { data ->

                if (data != null) {
                    emit(data)
                } else {

                    calling(call2).collect { data ->
                        if (data != null) {
                            emit(data)
                        } else {
                            // Both requests threw, so Loading is closed before the generic
                            // ServerException.
                            emit(ResultModel.Loading(false))
                            emit(ResultModel.Error(ServerException()))
                        }
                    }

                }


            }
        }

    }


    // Emits null instead of an error when the request throws, so the caller can fall back.
    internal suspend fun <T> calling(
        function: suspend () -> Response<ResponseModel<T>>,
    ): Flow<ResultModel<T>?> {

        return flow<ResultModel<T>?> {
            emit(ResultModel.Loading(true))

            val response = function.invoke()
            emit(ResultModel.Loading(false))


            // The raw response is logged for every answer that arrives, before its status is
            // checked.
            logger.add(response.raw().toString())

            // A 2xx with a body becomes Success even when its result field is null, since only the
            // body itself is checked.
            if (response.isSuccessful && response.body() != null) {
                emit(ResultModel.Success(response.body()?.result))
            } else if (response.errorBody() != null) {

                // The anonymous TypeToken keeps the generic ResponseModel type for Gson, and any
                // parse failure is swallowed so an unreadable error body still yields a
                // ServerException with the status code.
                val errormodel: ResponseModel<T>? = runCatching {
                    Gson().fromJson<ResponseModel<T>>(
                        response.errorBody()?.charStream(),
                        object : TypeToken<ResponseModel<T>>() {}.type
                    )
                }.getOrNull()

                // This falls back to NotFoundException's message when the error body has no
                // message, parses to null or is not JSON, such as an HTML page.
                val message = errormodel?.message ?: NotFoundException().message
                emit(ResultModel.Error(ServerException(message), response.code()))
            } else {
                // A failed response without an error body maps its code: 401 gives
                // UnAuthorizedException, 404 gives NotFoundException, and any other code gives
                // UnKnownException.
                emit(ResultModel.Error(getException(response.code()), response.code()))
            }
        }.catch { t ->
            // catch sees only this flow's own failures; a collector's exception or
            // cancellation passes through.
            // When a throwable has no message, the text "null" is logged.
            logger.add(t.message.toString())
            t.printStackTrace()

            // Loading(false) is not sent here, so caller either closes it or lets the second
            // request emit its own states.
            emit(null)
        }
    }

    /**
     * Same steps as calling, but a thrown failure ends the flow with Loading(false) and a
     * ServerException instead of null, so there is no fallback.
     */
    suspend fun <T> call(
        function: suspend () -> Response<ResponseModel<T>>,
    ): Flow<ResultModel<T>> {

        return flow {
            emit(ResultModel.Loading(true))

            val response = function.invoke()
            emit(ResultModel.Loading(false))


            logger.add(response.raw().toString())

            if (response.isSuccessful && response.body() != null) {
                emit(ResultModel.Success(response.body()?.result))
            } else if (response.errorBody() != null) {

                val errormodel: ResponseModel<T>? = runCatching {
                    Gson().fromJson<ResponseModel<T>>(
                        response.errorBody()?.charStream(),
                        object : TypeToken<ResponseModel<T>>() {}.type
                    )
                }.getOrNull()

                val message = errormodel?.message ?: NotFoundException().message
                emit(ResultModel.Error(ServerException(message), response.code()))
            } else {
                emit(ResultModel.Error(getException(response.code()), response.code()))
            }
        }.catch { t ->
            // catch sees only this flow's own failures; a collector's exception or
            // cancellation passes through.
            logger.add(t.message.toString())
            t.printStackTrace()

            emit(ResultModel.Loading(false))
            emit(ResultModel.Error(ServerException()))
        }
    }

    suspend fun <T> callSync(
        function: suspend () -> Response<ResponseModel<T>>,
    ): ResultModel<T> {


        return try {
            val response = function.invoke()
            logger.add(response.raw().toString())

            // Unlike call, a 2xx counts as Success only when body.result is non-null; otherwise a
            // non-empty body message becomes a ServerException, else an HttpException wraps the
            // response.
            if (response.isSuccessful) {
                response.body()?.result?.let {
                    return ResultModel.Success(it)
                }

                if (response.body()?.message?.isNotEmpty() == true) {
                    return ResultModel.Error(ServerException(response.body()?.message))
                } else {
                    return ResultModel.Error(HttpException(response))
                }

            }
            // A 404 with an error body gives NotFoundException, while a failed response without
            // one maps code 0 and so gives UnKnownException.
            if (response.errorBody() != null)
                ResultModel.Error(mapApiException(response.code()))
            else
                ResultModel.Error(mapApiException(0))


        } catch (t: Throwable) {
            logger.add(t.message.toString())
            t.printStackTrace()
            ResultModel.Error(mapToNetworkError(t))
        }

    }

    private fun mapApiException(code: Int): Exception {
        return when (code) {
            401 -> UnAuthorizedException()
            404 -> NotFoundException()
            else -> UnKnownException()
        }
    }

    internal fun getException(code: Int): Exception {
        return when (code) {
            401 -> UnAuthorizedException()
            404 -> NotFoundException()
            else -> UnKnownException()
        }
    }

    /**
     * Timeouts keep their type with a fixed message, unknown host and refused connection both
     * become NoInternetException, and anything else is UnKnownException.
     */
    private fun mapToNetworkError(t: Throwable): Exception {
        return if (t is SocketTimeoutException) {
            SocketTimeoutException("Connection Timed Out")
        } else if (t is UnknownHostException) {
            NoInternetException()
        } else if (t is ConnectException) {
            NoInternetException()
        } else {
            UnKnownException()
        }
    }
}
