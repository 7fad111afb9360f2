// Stand-in (a Robolectric shadow) for VpnService.Builder: the JVM lacks the libcore call behind addAddress and the system service behind establish.
package com.example.radarpro.stub

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetAddress

/**
 * Registered for every run in robolectric.properties. establish() records the interface's DNS
 * servers in [established] and gives a descriptor on a temporary file in place of the tun device.
 */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @RealObject
    lateinit var real: VpnService.Builder
    private val dns = ArrayList<String>()

    /**
     * Ignores both arguments, while Android's Builder throws IllegalArgumentException for a
     * non-numeric address or a bad prefix.
     */
    @Implementation
    fun addAddress(address: String, prefix: Int) = real

    /**
     * Accepts any address, while Android's Builder rejects loopback and any-local addresses with
     * IllegalArgumentException.
     */
    @Implementation
    fun addDnsServer(address: InetAddress) = real.also { dns.add(address.hostAddress!!) }

    /** Like Android, gives no descriptor until the user has allowed the app's VPN. */
    @Implementation
    fun establish(): ParcelFileDescriptor? {
        if (VpnService.prepare(RuntimeEnvironment.getApplication()) != null) return null
        established = dns
        return ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    companion object {
        @Volatile
        var established: List<String>? = null
    }
}
