/*
 * Drives the VPN home screen by loading VPN locations from the repository, measuring each one's
 * latency with PingUtil, and exposing the results as observable list and selection fields. The
 * repository load triggers the ping, the ping fills locationList and selects index 0, and the
 * position callback saves the chosen location's domain data and DNS through UserManagerApp.
 * Settings are fetched after a non-empty location list is accepted. The location and
 * locationLatency lists are shared between the first load and refreshLocation. The inherited
 * progress flag is set by every flow.
 */
package com.example.radarpro.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.example.radarpro.data.model.ResponseLocationDto
import com.example.radarpro.data.model.ResultModel
import com.example.radarpro.data.repository.WireGuardRepository
import com.example.radarpro.remote.exceptions.ServerDataException
import com.example.radarpro.services.dns.DnsUtil
import com.example.radarpro.services.wireguard.KillSwitchServer
import com.example.radarpro.services.wireguard.WireGuardUtil
import com.example.radarpro.ui.home_vpn.HomeVpnUiState
import com.example.radarpro.utils.PingUtil
import com.example.radarpro.utils.UserManagerApp
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeVpnViewModel @Inject constructor(
    private val repository: WireGuardRepository,
    private val userManager: UserManagerApp,
    private val killSwitchServer: KillSwitchServer,
    val dnsUtil: DnsUtil,
    val wireGuardUtil: WireGuardUtil,
    private val pingUtil: PingUtil
) : BaseViewModel(), LifecycleObserver {

    private val _uiState = MutableStateFlow<HomeVpnUiState>(HomeVpnUiState.Create)
    val uiState: StateFlow<HomeVpnUiState> = _uiState

    val locationList = ObservableField<List<String>>(emptyList())
    private var location: List<ResponseLocationDto> = arrayListOf()
    /**
     * Each location is paired with its measured milliseconds, and this list's order sets the
     * indices used by selectLocationPos and locationList.
     */
    private var locationLatency: List<Pair<ResponseLocationDto, Long>> = arrayListOf()

    /**
     * Index into locationLatency, and -1 fails the range check, so no location is chosen until the
     * first ping result arrives.
     */
    val selectLocationPos = ObservableField(-1)
    val selectLocationText = ObservableField("")
    val selectLocationLatencyText = ObservableField("")

    val showRetry = ObservableField(false)

    var selectPackageName: String = ""
    init {
        // Runs on every change of the position, so the label, latency text, saved URL and saved
        // DNS always follow the current index.
        selectLocationPos.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Nothing to select until latencies are loaded
                if ((selectLocationPos.get() ?: 0) !in locationLatency.indices) return

                // A null position is read as 0 here, so it passes the check whenever
                // locationLatency is non-empty.
                selectLocationText.set(locationLatency[selectLocationPos.get() ?: 0].first.loc ?: "")
                selectLocationLatencyText.set("(${locationLatency[selectLocationPos.get() ?: 0].second} ms)")

                userManager.saveUrlSelected(locationLatency[selectLocationPos.get() ?: 0].first.domainData)
                userManager.saveDnsSelected(locationLatency[selectLocationPos.get() ?: 0].first.dns)
            }
        })

        init()
    }

    fun init() {
        getListLocation()
    }

    private fun getListLocation() {
        viewModelScope.launch {
            repository.getListLocation().collect {
                when (it) {
                    is ResultModel.Success -> {
                        // Only the first entry's domain is checked, so a list whose later entries
                        // lack a domain is still accepted.
                        if (it.data.isNullOrEmpty() || it.data.firstOrNull()?.domain.isNullOrEmpty()) {
                            _uiState.value = HomeVpnUiState.Error(ServerDataException())
                        } else {
                            location = it.data

                            // Stays true until the latency callback clears it.
                            progress.set(true)
                            pingUtil.getLatency(it.data) {
                                progress.set(false)
                                this@HomeVpnViewModel.locationLatency = it

                                val data = arrayListOf<String>()
                                locationLatency.forEach {
                                    data.add("${it.first.loc ?: ""} (${it.second} ms)")
                                }

                                locationList.set(data)
                                // The change to 0 fires the callback above, which selects the
                                // first measured location. If the position was already 0,
                                // ObservableField does not notify.
                                selectLocationPos.set(0)
                            }

                            // Settings are requested only after a non-empty location list passes
                            // the check above.
                            getSettings()
                        }
                    }

                    is ResultModel.Loading -> {
                        progress.set(it.show)
                    }

                    is ResultModel.Error -> {
                        _uiState.value = HomeVpnUiState.Error(it.error)
                        showRetry.set(true)
                    }
                }
            }
        }
    }

    private fun getSettings() {
        viewModelScope.launch {
            repository.getSettings().collect {
                when (it) {
                    is ResultModel.Success -> {
                        if (it.data != null) {
                            // The retry flag is cleared only when non-null settings arrive, and a
                            // null payload leaves it unchanged.
                            showRetry.set(false)
                            userManager.saveSettings(it.data)
                        }
                    }

                    is ResultModel.Loading -> {
                        progress.set(it.show)
                    }

                    is ResultModel.Error -> {
                        _uiState.value = HomeVpnUiState.Error(it.error)
                        showRetry.set(true)
                    }
                }
            }
        }
    }

    fun disconnect() {
        wireGuardUtil.deactivate()
    }

    fun connect(){
        // An empty string is stored if no location label has been set yet.
        userManager.saveVpnName(selectLocationText.get() ?: "")
        // Success needs no handling here, so only loading state and errors are published.
        wireGuardUtil.activate {
            when (it) {
                is ResultModel.Success -> {
                }

                is ResultModel.Loading -> {
                    progress.set(it.show)
                }

                is ResultModel.Error -> {
                    _uiState.value = HomeVpnUiState.Error(it.error)
                }
            }
        }
    }

    fun refreshLocation() {
        viewModelScope.launch {
            progress.set(true)
            // Clearing the position first makes the later set(0) a real change, so the callback
            // runs again with the new latencies.
            selectLocationPos.set(null)
            // Pings the list kept from the last successful load, which is still empty if that load
            // never succeeded.
            pingUtil.getLatency(location) {
                this@HomeVpnViewModel.locationLatency = it

                val data = arrayListOf<String>()
                locationLatency.forEach {
                    data.add("${it.first.loc ?: ""} (${it.second} ms)")
                }

                locationList.set(data)
                selectLocationPos.set(0)
                progress.set(false)
            }
        }
    }
}
