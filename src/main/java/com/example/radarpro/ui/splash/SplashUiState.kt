/*
 * Splash outcomes: stay idle, go to the main screen, offer an update with its force flag and link,
 * or show an error.
 */
package com.example.radarpro.ui.splash

/**
 * Not sealed: the splash reacts only to the states it shows, and Create is the idle start.
 */
abstract class SplashUiState {
    object Create : SplashUiState()
    object GoToMain : SplashUiState()
    data class ShowDialogUpdate(val isForce: Boolean, val link: String) : SplashUiState()
    data class Error(val exception: Exception) : SplashUiState()
}
