/*
 * Persists the session and the user's choices as strings through SharedPreference, objects as Gson
 * JSON and numbers as decimal text. Readers never fail on absence: missing strings read as "", a
 * missing token as one with null fields, a missing wgid as 0 and a missing notification state as
 * null.
 */
package com.example.radarpro.utils

import com.example.radarpro.data.model.JwtToken
import com.example.radarpro.data.model.ResponseSettingsDto
import com.google.gson.Gson
import com.wireguard.config.InetNetwork
import javax.inject.Inject

/**
 * What the app remembers between runs: the token, the chosen server and DNS, the server's
 * settings, and the ids the server gave this tunnel.
 */
class UserManagerApp @Inject constructor(private val sharedPref: SharedPreference) {

    private val gson = Gson()

    fun saveToken(token: JwtToken) = sharedPref.setString("token", gson.toJson(token))

    /**
     * An empty stored string makes Gson return null, which falls back to a token with both fields
     * null.
     */
    fun loadToken(): JwtToken =
        gson.fromJson(sharedPref.getString("token"), JwtToken::class.java) ?: JwtToken(null, null)

    fun saveUrlSelected(url: String) = sharedPref.setString("urlSelected", url)

    fun getUrlSelected(): String = sharedPref.getString("urlSelected")

    fun saveDnsSelected(dns: String) = sharedPref.setString("dnsSelected", dns)

    fun getDnsSelected(): String = sharedPref.getString("dnsSelected")

    /**
     * getRoutes parses this same JSON back, so the route list stays empty until settings have been
     * saved once.
     */
    fun saveSettings(settings: ResponseSettingsDto) = sharedPref.setString("settings", gson.toJson(settings))

    /**
     * The networks the tunnel carries, from the saved settings.
     */
    fun getRoutes(): List<InetNetwork> =
        gson.fromJson(sharedPref.getString("settings"), ResponseSettingsDto::class.java)
            ?.routes.orEmpty().map { InetNetwork.parse(it) }

    fun saveVpnName(name: String) = sharedPref.setString("vpnName", name)

    fun loadVpnName(): String = sharedPref.getString("vpnName")

    fun saveDns(name: String, dns1: String, dns2: String) {
        sharedPref.setString("dnsName", name)
        sharedPref.setString("dns1", dns1)
        sharedPref.setString("dns2", dns2)
    }

    fun loadDnsName(): String = sharedPref.getString("dnsName")

    fun loadDns1(): String = sharedPref.getString("dns1")

    fun loadDns2(): String = sharedPref.getString("dns2")

    /**
     * The newest notification state the server gave; null until one is stored.
     */
    var notificationState: Int?
        get() = sharedPref.getString("notificationState").toIntOrNull()
        set(value) = sharedPref.setString("notificationState", value?.toString() ?: "")

    /**
     * The id is stored as text, so userWgid parses it back and yields 0 when it was never saved or
     * is not a number.
     */
    fun saveUserWgid(wgid: Int, uid: String) {
        sharedPref.setString("userWgid", wgid.toString())
        sharedPref.setString("userUid", uid)
    }

    val userUid: String get() = sharedPref.getString("userUid")

    val userWgid: Int get() = sharedPref.getString("userWgid").toIntOrNull() ?: 0
}
