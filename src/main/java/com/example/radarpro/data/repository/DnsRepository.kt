/*
 * Keeps user DNS entries as one string in shared preferences and also stores the id of the last
 * active entry. Every change loads the whole list, edits a copy and rewrites the full string.
 * Saving an entry flagged default first clears the flag on all stored entries. get() puts a fixed
 * entry with id "-1" at index 0, and getForAddNewDns() adds an "add new" entry with id "-2" ahead
 * of that, so the same index points at different entries in the two lists.
 */
package com.example.radarpro.data.repository

import android.content.Context

import com.example.radarpro.R
import com.example.radarpro.data.model.DnsDto
import com.example.radarpro.utils.SharedPreference

import java.util.ArrayList
import java.util.UUID

import javax.inject.Inject

class DnsRepository @Inject constructor(
    private val context: Context,
    private val sharedPref: SharedPreference
) {
    private val dns = "dnsUser"
    private val idDnsRadar = "-1"
    private val idNewDns = "-2"

    private val lastActiveDnsId = "idLastActiveDns"

    fun add(data: DnsDto) {
        val uuid = UUID.randomUUID().toString()
        // Any id the caller set is overwritten with a fresh UUID.
        data.id = uuid
        val dnsDtos = if (data.default) loadDataClearDefault() else loadData()
        dnsDtos.add(data)
        saveData(dnsDtos)
    }

    fun update(id: String, data: DnsDto) {
        val newList = ArrayList<DnsDto>()
        val oldList = if (data.default) loadDataClearDefault() else loadData()
        for (dns in oldList) {
            if (dns.id == id) {
                // The matching entry keeps its id and takes every other field from data. If no
                // entry matches, nothing is added.
                newList.add(DnsDto(id, data.name, data.dns1, data.dns2, data.default))
            } else {
                newList.add(dns)
            }
        }
        saveData(newList)
    }

    fun setDefault(id: String) {
        // The fixed entry is never stored, so choosing it just clears every flag.
        // getDefaultDnsPosition then returns 0, which is the fixed entry.
        if (isDefaultDns(id)) {
            clearDefault()
        } else {
            val newList = ArrayList<DnsDto>()
            val oldList = loadDataClearDefault()
            for (dns in oldList) {
                if (dns.id == id) {
                    newList.add(DnsDto(id, dns.name, dns.dns1, dns.dns2, true))
                } else {
                    newList.add(dns)
                }
            }
            saveData(newList)
        }
    }

    fun getForAddNewDns(): ArrayList<DnsDto> {
        val list = get()
        list.add(
            0,
            DnsDto(idNewDns, context.getString(R.string.add_new_dns), "", "", false)
        )
        return list
    }

    fun get(): ArrayList<DnsDto> {
        val list = loadData()
        list.add(
            0,
            DnsDto(
                idDnsRadar,
                context.getString(R.string.app_name_fa),
                "10.202.10.10",
                "10.202.10.11",
                false
            )
        )
        return list
    }

    fun isDefaultDns(id: String): Boolean {
        return id == idDnsRadar
    }

    fun isNewDns(id: String): Boolean {
        return id == idNewDns
    }

    private fun loadData(): ArrayList<DnsDto> {
        val list = ArrayList<DnsDto>()
        val stored = sharedPref.getString(this.dns)
        val split = stored.split("#")
        if (split.isEmpty()) return list
        for (item in split) {
            // The trailing "#" leaves an empty last piece, which is skipped. A piece that does not
            // split into exactly five "*" fields is dropped.
            if (item.isNotEmpty()) {
                val fields = item.split("*")
                if (fields.size == 5) {
                    // Only the exact text "true" counts as default.
                    list.add(DnsDto(fields[0], fields[1], fields[2], fields[3], fields[4] == "true"))
                }
            }
        }
        return list
    }

    fun loadDataClearDefault(): ArrayList<DnsDto> {
        val tempList = ArrayList<DnsDto>()
        val oldList = loadData()
        for (dns in oldList) {
            tempList.add(DnsDto(dns.id, dns.name, dns.dns1, dns.dns2, false))
        }
        return tempList
    }

    /**
     * for default:
     * - clean all (make not default)
     */
    fun clearDefault() {
        saveData(loadDataClearDefault())
    }

    /**
     * Serializes the list as "id*name*dns1*dns2*default#" entries and stores it.
     */
    private fun saveData(data: ArrayList<DnsDto>?): String {
        var result = ""
        if (data != null) {
            // Walking backwards while prepending keeps the stored order. For example, [A, B] gives
            // "B#" and then "A#B#".
            for (item in data.reversed()) {
                val part = item.id + "*" + item.name + "*" + item.dns1 + "*" + item.dns2 + "*" + item.default + "#"
                result = part + result
            }
        }

        /**
         * save data
         */
        sharedPref.setString(dns, result)
        return result
    }

    /**
     * The result is an index into the get() list, not the getForAddNewDns list.
     */
    fun getPosById(id: String): Int? {
        val list = get()
        for (i in 0 until list.size) {
            if (list[i].id == id) return i
        }
        return null
    }

    fun getByPos(pos: Int): DnsDto? {
        // In this list, 0 is the "add new" entry, 1 is the fixed entry and stored entries start at
        // 2. An index out of range gives null.
        val list = getForAddNewDns()
        for (i in 0 until list.size) {
            if (pos == i) return list[i]
        }
        return null
    }

    fun removeItem(id: String) {
        val newList = ArrayList<DnsDto>()
        val oldList = loadData()
        for (item in oldList) {
            if (item.id != id) {
                newList.add(item)
            }
        }
        saveData(newList)
    }

    fun getDefaultDnsPosition(): Int {
        val dnsList = get()
        for (i in 0 until dnsList.size) {
            // The fixed entry is never flagged, so only stored entries can match here. If none is
            // flagged, the result is 0.
            if (dnsList[i].default) {
                return i
            }
        }
        return 0
    }

    fun setLastActiveDns(id: String?) {
        // A null id is stored as "-5".
        sharedPref.setString(lastActiveDnsId, id ?: "-5")
    }

    fun getLastActiveDns(): String? {
        // An empty or "-5" value is read back as null.
        val tempId = sharedPref.getString(lastActiveDnsId).ifEmpty { "-5" }
        if (tempId == "-5")
            return null
        else
            return tempId
    }
}
