/*
 * Serializable notification; showMessage is mutable, defaults to false and takes part in equals.
 */
package com.example.radarpro.data.model

import java.io.Serializable

data class ResponseNotificationMessageDto(
    val id: Int?,
    val title: String?,
    val message: String?,
    val date: String?,
    var showMessage: Boolean = false
) : Serializable
