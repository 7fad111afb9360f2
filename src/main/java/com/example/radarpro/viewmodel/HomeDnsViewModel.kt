/*
 * Drives the home DNS screen, where the user picks one entry and turns DNS on or off. loadDns
 * fills dns from repository.get() and publishes the entry names. After a 100 ms delay it selects
 * the requested id, or the repository's default position when none is given. A callback mirrors
 * the selected position into selectLocationText. activate stores the selected entry through
 * userManager and marks it in the repository before calling dnsUtil.activate. The selection
 * readers index dns directly, so loadDns must have run and the position must be in range.
 */
package com.example.radarpro.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.example.radarpro.data.model.DnsDto
import com.example.radarpro.data.repository.DnsRepository
import com.example.radarpro.services.dns.DnsUtil
import com.example.radarpro.services.wireguard.WireGuardUtil
import com.example.radarpro.ui.home_dns.HomeDnsUiState
import com.example.radarpro.utils.UserManagerApp
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeDnsViewModel @Inject constructor(
    private val repository: DnsRepository,
    private val userManager: UserManagerApp,
    val dnsUtil: DnsUtil,
    val wireGuardUtil: WireGuardUtil,
) : BaseViewModel(), LifecycleObserver {


    private val _uiState = MutableStateFlow<HomeDnsUiState>(HomeDnsUiState.Create)
    val uiState: StateFlow<HomeDnsUiState> = _uiState

    val dnsList = ObservableField<List<String>>(emptyList())
    /**
     * The list that every position-based lookup in this class indexes.
     */
    var dns = ArrayList<DnsDto>()
    val selectLocationPos = ObservableField(0)
    val selectLocationText = ObservableField("")

    init {
        selectLocationPos.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
                val selectedIndex = selectLocationPos.get() ?: 0
                selectLocationText.set(dns[selectedIndex].name)
            }
        })
    }

    /**
     * id chooses what to select after loading: null falls back to the repository's default
     * position.
     */
    fun loadDns(id: String?) {
        dns = repository.get()
        val list = mutableListOf<String>()
        repository.get().forEach { item ->
            list.add(item.name)
        }
        dnsList.set(list)
        setDefaultDns(id)
    }

    private fun setDefaultDns(id: String?) {
        viewModelScope.launch {
            delay(100)
            // The delayed launch lets the names reach the binding before the position changes.
            if (id == null) {
                selectLocationPos.set(repository.getDefaultDnsPosition())
            } else {
                selectLocationPos.set(repository.getPosById(id))
            }
            // set() stays silent when the position is unchanged, so the name is refreshed here.
            selectLocationPos.notifyChange()
        }
    }

    fun activate() {
        saveSelectedDns()
        dnsUtil.activate()
    }

    fun deactivate() {
        dnsUtil.deactivate()
    }

    /**
     * Stores the selected entry's name and both addresses with userManager, then records its id in
     * the repository as both the default and the last active entry.
     */
    private fun saveSelectedDns() {
        val selectedItem = dns[selectLocationPos.get() ?: 0]
        userManager.saveDns(
            selectedItem.name,
            selectedItem.dns1,
            selectedItem.dns2
        )
        repository.setDefault(selectedItem.id)
        repository.setLastActiveDns(selectedItem.id)
    }

    /**
     * Answers for the entry at the current position in dns; it throws if dns has not been loaded.
     */
    fun isDefaultDnsSelected(): Boolean {
        val selectedItem = dns[selectLocationPos.get() ?: 0]
        return repository.isDefaultDns(selectedItem.id)
    }

    fun getNameDnsSelected(): String {
        return dns[selectLocationPos.get() ?: 0].name
    }

    fun setLastActiveDns() {
        // Unlike saveSelectedDns, this passes null instead of an entry id.
        repository.setLastActiveDns(null)
    }

    fun getLastActiveDns(): String? {
        return repository.getLastActiveDns()
    }

}
