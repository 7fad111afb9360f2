// Stand-in (a Robolectric shadow) for VpnService.Builder: the JVM lacks the libcore call behind addAddress and the system service behind establish.
package com.example.radarpro.stub

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.net.InetAddress

/**
 * Registered for every run in robolectric.properties. establish() records the interface's DNS
 * servers in [established] and gives no descriptor (closing a real one needs java.io opened to
 * Robolectric).
 */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @RealObject
    lateinit var real: VpnService.Builder
    private val dns = ArrayList<String>()

    @Implementation
    fun addAddress(address: String, prefix: Int) = real

    @Implementation
    fun addDnsServer(address: InetAddress) = real.also { dns.add(address.hostAddress!!) }

    @Implementation
    fun establish(): ParcelFileDescriptor? = null.also { established = dns }

    companion object {
        @Volatile
        var established: List<String>? = null
    }
}
