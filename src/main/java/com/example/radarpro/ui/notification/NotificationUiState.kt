/*
 * Notification screen states: the idle start and an error holding an exception.
 */
package com.example.radarpro.ui.notification

sealed class NotificationUiState {
    object Create : NotificationUiState()
    data class Error(val exception: Exception) : NotificationUiState()
}
