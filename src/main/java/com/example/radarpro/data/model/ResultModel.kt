/*
 * Only Success carries T; Error and Loading extend ResultModel<Nothing>, and because of out T they
 * fit any ResultModel<T>, so a ResultModel<DnsDto> can hold Loading(true).
 */
package com.example.radarpro.data.model

/**
 * Result of a remote or local call: Loading(show), Success(data) or Error(error, code).
 */
sealed class ResultModel<out T> {
    class Success<out T>(model: T?) : ResultModel<T>() {
        val data: T? = model
    }

    class Error(exception: Exception, val code: Int? = null) : ResultModel<Nothing>() {
        val error: Exception = exception
    }

    class Loading(isLoading: Boolean) : ResultModel<Nothing>() {
        val show: Boolean = isLoading
    }
}
