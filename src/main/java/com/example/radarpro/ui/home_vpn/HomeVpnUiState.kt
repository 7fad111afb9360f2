/*
 * Defines the two UI states of the VPN home screen: create, or error.
 */
package com.example.radarpro.ui.home_vpn

sealed class HomeVpnUiState {
    object Create : HomeVpnUiState()
    data class Error(val exception: Any) : HomeVpnUiState()
}
