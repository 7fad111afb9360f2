/*
 * Home DNS screen states: the idle start and an error holding an exception.
 */
package com.example.radarpro.ui.home_dns

sealed class HomeDnsUiState {
    object Create : HomeDnsUiState()
    data class Error(val exception: Exception) : HomeDnsUiState()
}
