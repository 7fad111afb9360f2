/*
 * Holds a notification response: a nullable state code and a nullable list of messages,
 * serializable through Java serialization.
 */
package com.example.radarpro.data.model

import java.io.Serializable

data class ResponseNotificationDto(
    var newState: Int?,
    var messages: List<ResponseNotificationMessageDto>?
) : Serializable
