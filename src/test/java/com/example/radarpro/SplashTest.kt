/*
 * Opens SplashActivity under Robolectric against a local ApiServer whose version limits a test may
 * set. It then reads the latest dialog through ShadowDialog and taps its buttons. dialogTexts and
 * tap always act on the most recent dialog, so a new dialog becomes the target of the next tap.
 * The splash either goes on to MainActivity, checked with AppDriver.follow, or finishes, checked
 * with isFinishing.
 */
package com.example.radarpro

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import com.example.radarpro.stub.ApiServer
import com.example.radarpro.ui.main.MainActivity
import com.example.radarpro.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** The splash, its update check, and MainActivity from the built resources. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = AppDriver.startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun openSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun dialogTexts(): List<String> {
        // The splash raises its dialog after its checks, so this waits until one is showing. The
        // texts come back in view order, title first.
        AppDriver.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    private fun tap(id: Int) = ShadowDialog.getLatestDialog().findViewById<android.view.View>(id).performClick()

    @Test
    fun splashReachesMainActivityOnCurrentVersions() {
        val splash = openSplash()
        assertTrue(AppDriver.screenTexts(splash).contains("1.1.9"))
        val main = AppDriver.follow(splash, MainActivity::class.java)
        assertTrue(splash.isFinishing)
        assertTrue(AppDriver.screenTexts(main).containsAll(listOf("VPN", "DNS")))
    }

    @Test
    fun aMinimumVersionAboveTheAppsForcesTheUpdate() {
        // A minimum of 200, above the app's own version, forces the update: the dialog offers only
        // Exit and Update.
        server.setMinVersion(200)
        val splash = openSplash()
        assertEquals(listOf("Update", "A new version of the app is available. Please update.", "Exit", "Update"), dialogTexts())
        tap(R.id.positive)
        // The Update tap starts an activity whose data is the server URL, because the served
        // update link is empty.
        val viewer = shadowOf(splash).nextStartedActivity
        assertEquals("an empty link opens serverURL", server.url(), viewer.dataString)
        assertTrue(splash.isFinishing)

        // With the minimum at 100 the update is no longer forced, while a current version of 200
        // still offers it. So the dialog adds Enter the program, and the negative button leads on.
        server.setMinVersion(100)
        server.setCurrentVersion(200)
        val optional = openSplash()
        assertTrue(dialogTexts().contains("Enter the program"))
        tap(R.id.negative)
        AppDriver.follow(optional, MainActivity::class.java)
    }

    @Test
    fun anotherVpnListedBeforeAnOrdinaryNetworkIsAskedAbout() {
        val app = RuntimeEnvironment.getApplication()
        val networks = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Removes Robolectric's default networks so only the two below exist, with the VPN listed
        // first.
        networks.clearAllNetworks()
        for ((id, transport) in listOf(1 to NetworkCapabilities.TRANSPORT_VPN, 2 to NetworkCapabilities.TRANSPORT_WIFI)) {
            val network = ShadowNetwork.newInstance(id)
            networks.addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            networks.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addTransportType(transport)
                // Only the ordinary network gets NET_CAPABILITY_NOT_VPN, so the first network is a
                // VPN by both transport and capabilities.
                if (transport != NetworkCapabilities.TRANSPORT_VPN) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            })
        }
        val splash = openSplash()
        assertTrue(dialogTexts().contains(app.getString(R.string.other_vpn_active_msg)))
        // Accepting the warning lets the splash go on to MainActivity.
        tap(R.id.positive)
        AppDriver.follow(splash, MainActivity::class.java)
    }

    @Test
    fun serverDownShowsTheErrorDialogAndTryAgainAsksAgain() {
        server.stop()
        val splash = openSplash()
        assertTrue(dialogTexts().containsAll(listOf("Error", "Server error", "Try again", "Exit")))
        val first = ShadowDialog.getLatestDialog()
        tap(R.id.positive)
        // Compared by identity: Try again must raise a new dialog instance rather than leave the
        // first on screen.
        assertTrue(AppDriver.waitFor { ShadowDialog.getLatestDialog() !== first && ShadowDialog.getLatestDialog().isShowing })
        tap(R.id.negative)
        assertTrue(splash.isFinishing)
    }
}
