package com.example.radarpro.data.model

/**
 * The server's envelope around every answer.
 */
data class ResponseModel<T>(
    val isSuccess: Boolean?,
    val message: String?,
    val result: T?
)
