/*
 * Backs an add-or-edit DNS form whose selected position picks an entry from
 * repository.getForAddNewDns() and loads it into the bound fields. Two callbacks on
 * selectLocationPos react to each change. One decides whether the entry is a new slot, a default
 * entry or a user entry, and sets the form's mode and buttons to match. The other updates the
 * displayed name from the cached dnsList. saveDns validates the input and then updates or adds the
 * entry, reporting the result through uiState. Every save or removal goes back through
 * updateReselect, which reloads the list before resetting the position to 0.
 */
package com.example.radarpro.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.example.radarpro.R
import com.example.radarpro.data.model.DnsDto
import com.example.radarpro.data.repository.DnsRepository
import com.example.radarpro.extension.convertToEnglishNumber
import com.example.radarpro.extension.isDns
import com.example.radarpro.ui.addDns.AddDnsUiState
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AddDnsViewModel @Inject constructor(private val repository: DnsRepository) : BaseViewModel(), LifecycleObserver {

    private val _uiState = MutableStateFlow<AddDnsUiState>(AddDnsUiState.Create)
    val uiState: StateFlow<AddDnsUiState> = _uiState

    /**
     * Cached by loadDns so the text callback can map a position back to an entry; positions must
     * stay within its size.
     */
    private var dnsList = ArrayList<DnsDto>()
    val dnsListString = ObservableField<List<String>>(emptyList())
    val selectLocationPos = ObservableField(0)
    val selectLocationText = ObservableField("")
    val modeEdit = ObservableField(false)
    val showSubmit = ObservableField(true)
    val showDelete = ObservableField(false)
    val name = ObservableField("")
    val dns1 = ObservableField("")
    val dns2 = ObservableField("")
    val defaultDns = ObservableField(false)
    init {
        updateReselect()
        // if a new DNS is selected, leave edit mode and clear the name
        selectLocationPos.addOnPropertyChangedCallback(object :
            androidx.databinding.Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                val selectedPos = selectLocationPos.get() ?: 0
                // The fields are filled from the entry first, and the branches below then adjust
                // mode, buttons and, for a new slot, the name.
                val selectedItem = repository.getForAddNewDns()[selectedPos]

                name.set(selectedItem.name)
                dns1.set(selectedItem.dns1)
                dns2.set(selectedItem.dns2)
                defaultDns.set(selectedItem.default)

                if (repository.isNewDns(selectedItem.id)) {
                    modeEdit.set(false)
                    showSubmit.set(true)
                    showDelete.set(false)
                    name.set("")
                } else if (repository.isDefaultDns(selectedItem.id)) {
                    showSubmit.set(false)
                    showDelete.set(false)
                } else {
                    // Any other entry is a user entry: saving updates it in place and it may be
                    // deleted.
                    modeEdit.set(true)
                    showSubmit.set(true)
                    showDelete.set(true)
                }
            }
        })
        // Keeps the shown text in step with the position, reading from dnsList rather than the
        // repository.
        selectLocationPos.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
                val selectedIndex = selectLocationPos.get() ?: 0
                selectLocationText.set(dnsList[selectedIndex].name)
            }
        })

    }

    fun getSelected(): DnsDto? {
        return repository.getByPos(selectLocationPos.get() ?: 0)
    }

    fun isDefaultDns(id: String): Boolean {
        return repository.isDefaultDns(id)
    }

    fun saveDns() {
        // Both addresses are normalised with convertToEnglishNumber before being checked and
        // stored.
        val firstDns = dns1.get()?.convertToEnglishNumber()
        val secondDns = dns2.get()?.convertToEnglishNumber()

        if (name.get().isNullOrEmpty()) {
            _uiState.value = AddDnsUiState.ErrorValidation(R.string.incorrect_name)
            return
        }

        // The first address is required and must pass isDns.
        if (!firstDns.isDns()) {
            _uiState.value = AddDnsUiState.ErrorValidation(R.string.incorrect_dns)
            return
        }
        // The second address is optional: for example, an empty dns2 passes and is stored as "",
        // while "abc" is rejected with the same message as the first address.
        if (!secondDns.isNullOrEmpty() && !secondDns.isDns()) {
            _uiState.value = AddDnsUiState.ErrorValidation(R.string.incorrect_dns)
            return
        }

        // DnsDto takes its arguments by position: name, first address, second address, default
        // flag.
        val newDns = DnsDto(name.get() ?: "", firstDns ?: "", secondDns ?: "", defaultDns.get() ?: false)

        // In edit mode the id comes from the entry at the current position, so that entry is
        // replaced instead of a new one being added.
        if (modeEdit.get() == true) {
            val id = repository.getForAddNewDns()[selectLocationPos.get() ?: 0].id
            repository.update(id, newDns)
            _uiState.value = AddDnsUiState.UpdateItem
            updateReselect()
        } else {
            repository.add(newDns)
            _uiState.value = AddDnsUiState.SaveItem
            updateReselect()
        }
    }

    /**
     * Stores the full entries for position lookups but publishes only their names to the binding.
     */
    private fun loadDns() {
        val list = mutableListOf<String>()
        dnsList = repository.getForAddNewDns()
        dnsList.forEach { item ->
            list.add(item.name)
        }
        dnsListString.set(list)
    }

    fun removeItem(id: String) {
        repository.removeItem(id)
        updateReselect()
    }

    /**
     * After a 100 ms delay on viewModelScope, the list is reloaded before the position is set, so
     * the position callbacks read the refreshed dnsList; callers here always use the default
     * position 0.
     */
    private fun updateReselect(pos: Int = 0) {
        viewModelScope.launch {
            delay(100)
            loadDns()
            selectLocationPos.set(pos)
        }
    }
}
