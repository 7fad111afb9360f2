/*
 * Base class for the app's activities. It offers window helpers for a layout without limits and a
 * transparent status bar, a check for VPN networks, and a convention for passing one Serializable
 * extra under the key "data". startActivity writes that key and getData reads it, so the sending
 * and receiving activities must both use these helpers.
 */
package com.example.radarpro.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

open class BaseActivity : AppCompatActivity() {

    val activity : BaseActivity = this

    val context : Context
        get() = applicationContext
    fun fullScreen(fullScreen : Boolean) {
        if (fullScreen){
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        }else{
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }
    // True when any network is a VPN; a network gone before its capabilities are read is skipped.
    fun isActiveOtherVPN(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        var isVpn = false
        for (ni in cm.allNetworks) {
            val cap = cm.getNetworkCapabilities(ni) ?: continue
            // A network counts as VPN if it has the VPN transport or lacks NOT_VPN. Once isVpn is
            // true it stays true, so the networks [Wi-Fi, VPN] give true.
            isVpn = isVpn || cap.hasTransport(NetworkCapabilities.TRANSPORT_VPN) || !cap.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_NOT_VPN
                )
        }
        return isVpn
    }

    /**
     * When data is null no extra is added, and getData on the target then returns null.
     */
    fun startActivity(to : Class<*>, data : Serializable? = null){
       Intent(this,to).apply {
           data?.let {
              this.putExtra("data",it)
           }
       }.also { startActivity(it) }
    }
    /**
     * Returns null when there are no extras or when reading the extra throws.
     */
    fun getData() : Serializable? {
        try {
            intent?.extras?.let {
                return  it.getSerializable("data")
            }
        } catch (e: Exception) {
        }
        return null
    }
    fun windowFix(){
        window.statusBarColor = Color.TRANSPARENT
    }
}
