/*
 * Exercises the VPN page and the objects behind it (the VPN util, the user manager, the
 * kill-switch check and the WireGuard repository) against a local ApiServer that tests may edit.
 * UI tests open MainActivity and reach the page through HomeFragment, then drive it by clicks.
 * They read results from the util's state, the server's event log, AppDriver.services and shadowed
 * notifications. Connecting and reporting finish after the triggering call returns, so checks poll
 * with AppDriver.waitFor. tunnelUp reads the backend by reflection and so depends on private field
 * names.
 */
package com.example.radarpro

import android.app.NotificationManager
import androidx.recyclerview.widget.RecyclerView
import com.example.radarpro.data.model.ResponseLocationDto
import com.example.radarpro.data.model.ResponseModel
import com.example.radarpro.data.model.ResultModel
import com.example.radarpro.remote.exceptions.ServerException
import com.example.radarpro.services.wireguard.KillSwitchStatus
import com.example.radarpro.services.wireguard.KillSwitchStatus.*
import com.example.radarpro.services.wireguard.WireGuardService
import com.example.radarpro.stub.ApiServer
import com.example.radarpro.ui.home.HomeFragment
import com.example.radarpro.ui.home_vpn.HomeVpnFragment
import com.example.radarpro.ui.main.MainActivity
import com.example.radarpro.utils.PingUtil
import com.example.radarpro.utils.ServiceState
import java.net.ConnectException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import retrofit2.Response

/** The VPN page against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class VpnTest {
    private lateinit var server: ApiServer
    private val app = RuntimeEnvironment.getApplication()
    private val component get() = RadarApp.component(app)
    private val util get() = component.provideVpnUtilProvider.get()
    private val user get() = component.provideUserManagerAppProvider.get()
    private val killMessage get() = app.getString(R.string.Kill_switch_not_connect_message)

    @Before
    fun setUp() {
        server = AppDriver.startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun openVpnPage(): HomeVpnFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vpn = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().homeVpnFragment
        // The page counts as ready once a row ends in " ms)", meaning the latency list is filled.
        assertTrue(AppDriver.waitFor { AppDriver.screenTexts(main).any { it.endsWith(" ms)") } })
        return vpn
    }

    private fun tapStart(vpn: HomeVpnFragment) = vpn.binding.btnStart.performClick()

    /** Taps start until Connected; returns the states the page went through. */
    private fun connect(vpn: HomeVpnFragment): List<ServiceState> {
        // Thread-safe, because the collector appends on whichever thread sets the state while the
        // test thread reads.
        val seen = CopyOnWriteArrayList<ServiceState>()
        // Unconfined runs the collector in the emitting thread, so each state is recorded as it is
        // set. The first value recorded is the state held when collection starts.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { util.state.collect { seen += it } }
        tapStart(vpn)
        assertTrue(AppDriver.waitFor { util.state.value == ServiceState.Connected && AppDriver.services.isNotEmpty() })
        job.cancel()
        return seen
    }

    private fun events(prefix: String) = server.events().filter { it.startsWith(prefix) }

    /** Whether the GoBackend stand-in holds a tunnel up. */
    private fun tunnelUp(): Boolean {
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        // A by-lazy property keeps its Lazy in the field backend$delegate. Reading value creates
        // the backend if it was not yet made, and the tunnel is up while currentTunnel is
        // non-null. getDeclaredField sees only that exact class, so a rename breaks this.
        return (util.field("backend\$delegate") as Lazy<*>).value!!.field("currentTunnel") != null
    }

    /**
     * Example: "Frankfurt" gives "fra", so the URL is server.url() + "wg/fra/getWGKey".
     */
    private fun keyUrl(loc: String) = server.url() + "wg/" + loc.take(3).lowercase() + "/getWGKey"

    @Test
    fun listIsShownSortedByLatencyAndAnotherChoiceIsShownAndSaved() {
        val vpn = openVpnPage()
        val rows = vpn.viewModel.locationList.get()!!
        // A row reads like "Paris (12 ms)": the name is the part before " (", and the latency is
        // 12.
        val locs = rows.map { it.substringBefore(" (") }
        val ms = rows.map { it.substringAfter(" (").removeSuffix(" ms)").toLong() }
        assertEquals(setOf("Frankfurt", "Amsterdam", "Paris"), locs.toSet())
        // Ascending latency, so the fastest location comes first and is the one selected by
        // default.
        assertEquals(ms.sorted(), ms)
        val shown = { i: Int -> AppDriver.screenTexts(vpn.requireActivity()).containsAll(listOf(locs[i], "(${ms[i]} ms)")) }
        assertTrue(shown(0))
        assertEquals(keyUrl(locs[0]), user.getUrlSelected())
        assertEquals("127.0.0.1", user.getDnsSelected())
        assertTrue(AppDriver.waitFor { user.getRoutes().map { it.toString() } == listOf("0.0.0.0/0") })

        vpn.binding.txtSelection.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val recycler = dialog.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(AppDriver.waitFor { recycler.childCount == 3 })
        // The dialog lists its title, then the rows in the page's order; picking the third row
        // must close it and store that row's key URL.
        assertEquals(listOf("Select VPN server") + rows, AppDriver.texts(dialog.window!!.decorView))
        recycler.getChildAt(2).performClick()
        assertTrue(AppDriver.waitFor { !dialog.isShowing && shown(2) })
        assertEquals(keyUrl(locs[2]), user.getUrlSelected())
    }

    @Test
    fun connectReachesConnectedWithTheServiceNotificationAndItsStopAction() {
        val vpn = openVpnPage()
        // distinct() drops repeats; what remains must be exactly Disconnect, Connecting,
        // Connected.
        assertEquals(listOf(ServiceState.Disconnect, ServiceState.Connecting, ServiceState.Connected), connect(vpn).distinct())
        assertTrue(tunnelUp())
        assertEquals(R.drawable.ic_vpn_connected, shadowOf(vpn.binding.btnStart.drawable).createdFromResId)
        assertFalse(vpn.binding.txtSelection.isEnabled || vpn.binding.refreshLayout.isEnabled)
        val note = shadowOf(AppDriver.services[WireGuardService::class.java]).lastForegroundNotification
        assertEquals("Activated", note.extras.getString("android.title"))
        assertEquals(vpn.viewModel.selectLocationText.get(), note.extras.getString("android.text"))
        assertEquals("Stop", note.actions.single().title)
        // Disconnects and waits for the server's report, so nothing is in flight when tearDown
        // stops the server.
        util.deactivate()
        AppDriver.waitFor { events("disconnect").isNotEmpty() }
    }

    @Test
    fun killSwitchTypeZeroRefusesWithTheMessageAndNoKey() {
        server.setKillSwitchType("0")
        val vpn = openVpnPage()
        tapStart(vpn)
        assertTrue(AppDriver.waitFor { ShadowToast.showedToast(killMessage) })
        // No key request, no issued peer and no service: the refusal comes before any tunnel
        // setup.
        assertTrue(events("key").isEmpty() && server.issuedPeers().isEmpty() && AppDriver.services.isEmpty())
        assertEquals(ServiceState.Disconnect, util.state.value)
        assertEquals("the progress stops", false, vpn.viewModel.progress.get())
    }

    @Test
    fun disconnectTakesTheTunnelDownStopsTheServiceAndReportsOnce() {
        val vpn = openVpnPage()
        connect(vpn)
        // Read while connected, so the expected report carries the id this tunnel used.
        val wgId = user.userWgid
        vpn.binding.btnStart.performClick()
        assertTrue(AppDriver.waitFor { util.state.value == ServiceState.Disconnect && events("disconnect").isNotEmpty() })
        // Waits further on a condition that never holds, so a second disconnect report would break
        // the exact list below.
        AppDriver.waitFor(1500) { false }
        assertEquals(listOf("disconnect $wgId ${user.userUid}"), events("disconnect"))
        assertFalse(tunnelUp())
        assertTrue(AppDriver.services.isEmpty())
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        assertEquals(R.drawable.ic_vpn_disconnect, shadowOf(vpn.binding.btnStart.drawable).createdFromResId)
    }

    @Test
    fun anUnreachableTunnelRetriesThreeTimesWithNewKeysThenDisconnects() {
        // A link-local address on an interface that does not exist, set before the page opens, so
        // the tunnel's reachability check cannot succeed.
        System.setProperty("radarpro.tunnelPing", "fe80::1%nosuchif")
        tapStart(openVpnPage())
        val message = app.getString(R.string.conection_not_reachable)
        assertTrue(AppDriver.waitFor { ShadowToast.showedToast(message) && util.state.value == ServiceState.Disconnect })
        AppDriver.waitFor(1500) { false }
        // One key for the first attempt and one for each of three retries gives 1 + 3 = 4,
        // followed by a single disconnect report.
        assertEquals(4, events("key").size)
        assertEquals(1, events("disconnect").size)
        assertFalse(tunnelUp())
    }

    @Test
    fun aDnsThatCannotBeParsedIsReportedAndLeavesTheTunnelDown() {
        server = AppDriver.serve(server) { it.replace("\"dns\": \"127.0.0.1\"", "\"dns\": \"not-an-address\"") }
        val vpn = openVpnPage()
        tapStart(vpn)
        assertTrue(AppDriver.waitFor { util.error.value != null && util.state.value == ServiceState.Disconnect })
        assertTrue(AppDriver.waitFor { ShadowToast.showedToast(util.error.value!!.message) })
        assertFalse(tunnelUp())
        assertTrue(AppDriver.services.isEmpty())
    }

    @Test
    fun aServerThatCannotBeResolvedStillCompletesTheLatencyList() {
        val pings = CopyOnWriteArrayList<List<Pair<String?, Long>>>()
        // The .invalid top-level domain is reserved and never resolves.
        val locations = listOf("127.0.0.1", "nosuchhost.invalid").map { ResponseLocationDto(it, it, "", "", it) }
        PingUtil(component.provideLoggerProvider.get()).getLatency(locations) { list -> pings += list.map { it.first.loc to it.second } }
        assertTrue(AppDriver.waitFor { pings.isNotEmpty() })
        // The callback runs once with the whole list; only the unresolvable location gets -1.
        assertEquals(listOf("nosuchhost.invalid" to -1L), pings.single().filter { it.second < 0 })
    }

    @Test
    fun killSwitchTypesZeroAndOneRefuseTwoAndOtherGoOn() {
        // Types "0" and "1" map to refusing statuses, while "2" and any other value keep
        // connecting; the type doubles as the assertion message.
        for ((type, status) in listOf("0" to AllDisconnect, "1" to NotConnecting, "2" to KeepConnect, "other" to KeepConnect)) {
            server.setKillSwitchType(type)
            var got: KillSwitchStatus? = null
            component.provideKillSwitchServerProvider.get().getKillSwitch({ got = it }, {})
            assertTrue(AppDriver.waitFor { got != null })
            assertEquals(type, status, got)
        }
        server.setKillSwitchType("1")
        val results = CopyOnWriteArrayList<ResultModel<Any?>>()
        util.activate { results += it }
        assertTrue(AppDriver.waitFor { results.any { it is ResultModel.Error } })
        assertEquals(killMessage, (results.last() as ResultModel.Error).error.message)
        assertTrue(events("key").isEmpty())
    }

    @Test
    fun callerFallsBackOnlyWhenTheFirstThrowsAndMapsHttpErrors() = runBlocking {
        val repository = component.provideWireGuardRepositoryProvider.get()
        fun ok(data: String) = Response.success(ResponseModel(true, "ok", data))
        var seconds = 0
        // toList().last() keeps only the final emission, the outcome after any Loading values.
        suspend fun run(first: suspend () -> Response<ResponseModel<String>>) =
            repository.caller(first, { seconds++; ok("second") }).toList().last()

        assertEquals("first", (run { ok("first") } as ResultModel.Success).data)
        // An HTTP 503 is returned, not thrown. It maps to a ServerException with the body's
        // message and the code, and the fallback is not called.
        val http = run { Response.error(503, """{"isSuccess":false,"message":"busy"}""".toResponseBody()) } as ResultModel.Error
        assertEquals(Triple(ServerException::class, "busy", 503), Triple(http.error::class, http.error.message, http.code))
        assertEquals(0, seconds)
        // Only a thrown ConnectException runs the fallback, once, and its data becomes the result.
        assertEquals("second", (run { throw ConnectException() } as ResultModel.Success).data)
        assertEquals(1, seconds)
        // first() stops collecting after the opening Loading value, whose show is true.
        assertTrue("a collector may stop early", (repository.caller({ ok("first") }, { ok("second") }).first() as ResultModel.Loading).show)

        // When both calls throw, the flow ends with a hidden Loading and then an Error holding a
        // ServerException.
        val both = repository.caller<String>({ throw ConnectException() }, { throw ConnectException() }).toList().takeLast(2)
        assertEquals(false, (both[0] as ResultModel.Loading).show)
        assertTrue((both[1] as ResultModel.Error).error is ServerException)
    }
}
