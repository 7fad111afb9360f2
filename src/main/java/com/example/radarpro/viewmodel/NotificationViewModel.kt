/*
 * Loads notifications, social links and logger entries for the notification screen, and exposes
 * what the views bind to. getNotification sends the stored notification state to the repository,
 * saves the state that comes back, and fills the notification adapter or raises showNoData.
 * getLinks runs once when the view model is built and fills the link fields by name. Loading
 * results from both flows drive the shared progress field from BaseViewModel. getLogger and
 * clearLogger work only on the local logger and its adapter.
 */
package com.example.radarpro.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.example.radarpro.data.model.ResultModel
import com.example.radarpro.data.repository.MainRepository
import com.example.radarpro.ui.notification.AdapterLogger
import com.example.radarpro.ui.notification.AdapterNotification
import com.example.radarpro.ui.notification.NotificationUiState
import com.example.radarpro.utils.Logger
import com.example.radarpro.utils.UserManagerApp
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NotificationViewModel @Inject constructor(
    private val repository: MainRepository,
    val adapter: AdapterNotification,
    val adapterLogger: AdapterLogger,
    val logger: Logger,
    val userManager: UserManagerApp
) : BaseViewModel(), LifecycleObserver {

    /**
     * Starts as Create, and only a failed link request moves it to Error.
     */
    private val _uiState = MutableStateFlow<NotificationUiState>(NotificationUiState.Create)
    val uiState: StateFlow<NotificationUiState> = _uiState

    /**
     * True when a notification fetch returns no messages or fails, and false after a successful
     * fetch or a logger refresh.
     */
    val showNoData = ObservableField(false)

    var radarGameLink = "https://link.example"
    var websiteLink: String? = null
    var baleLink: String? = null
    var virastyLink: String? = null
    var developerCount = 0
    var developerMode = false

    init {
        // The link fields stay null until the social link request succeeds, so readers must handle
        // null.
        getLinks()
    }


    fun getNotification() {
        viewModelScope.launch {
            // Sends the stored state, or 0 when none is stored, so a first run asks with 0.
            repository.getNotification(userManager.notificationState ?: 0).collect {
                when (it) {
                    is ResultModel.Success -> {
                        // May store null, and the next request then sends 0 again.
                        userManager.notificationState = it.data?.newState
                        // Null data, null messages and an empty list all count as no data, and the
                        // adapter keeps whatever it showed before.
                        if (it.data?.messages.isNullOrEmpty()) {
                            showNoData.set(true)
                        } else {
                            it.data?.messages?.let { messages -> adapter.submitData(messages) }
                            showNoData.set(false)
                        }
                    }

                    is ResultModel.Loading -> {
                        progress.set(it.show)
                    }

                    is ResultModel.Error -> {
                        // Resets the state so the next request starts again from 0.
                        userManager.notificationState = 0
                        showNoData.set(true)
                    }
                }
            }
        }
    }

    private fun getLinks() {
        viewModelScope.launch {
            repository.getSocialLink().collect {
                when (it) {
                    is ResultModel.Success -> {
                        // Names other than these three are ignored, and a repeated name overwrites
                        // the earlier link.
                        it.data?.forEach { response ->
                            when (response.name) {
                                "Website" -> {
                                    websiteLink = response.link
                                }
                                "Panco" -> {
                                    baleLink = response.link
                                }
                                "Virasty" -> {
                                    virastyLink = response.link
                                }
                            }
                        }
                    }
                    is ResultModel.Loading -> {
                       progress.set(it.show)
                    }
                    is ResultModel.Error -> {
                      // Link errors reach the UI through uiState, while notification errors only
                      // set showNoData.
                      _uiState.value=NotificationUiState.Error(it.error)
                    }
                }
            }
        }
    }

    fun getLogger() {
        // Replaces the adapter content with the logger's current list and clears showNoData even
        // when that list is empty.
        adapterLogger.submitData(logger.getList())
        showNoData.set(false)
    }

    fun clearLogger() {
        // The clear runs first so the refresh shows the emptied list.
        logger.clear()
        getLogger()
    }
}
