/*
 * Add-DNS screen states: three steps with no data and two errors, one carrying an Int and one an
 * exception.
 */
package com.example.radarpro.ui.addDns

sealed class AddDnsUiState {
    object Create : AddDnsUiState()
    object SaveItem : AddDnsUiState()
    object UpdateItem : AddDnsUiState()
    data class ErrorValidation(val error: Int) : AddDnsUiState()
    data class Error(val exception: Exception) : AddDnsUiState()
}
