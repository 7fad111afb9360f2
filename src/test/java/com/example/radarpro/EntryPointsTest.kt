/*
 * Covers the ways into the app besides a plain launch: quick-settings tiles, the notification's
 * actions and the status-bar broadcast, launcher shortcuts, and a MainActivity recreated from
 * saved state, plus bottom navigation, back handling and the one-time tours. Most tests store a
 * server and DNS choice, act through the entry point, then wait with AppDriver.waitFor, which also
 * runs the services the app starts, until the VPN or DNS reaches the expected state.
 */
package com.example.radarpro

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.example.radarpro.services.StatusBarBroadcastReceiver
import com.example.radarpro.services.dns.DnsService
import com.example.radarpro.services.dns.DnsTileService
import com.example.radarpro.services.wireguard.WireGuardService
import com.example.radarpro.services.wireguard.WireGuardTileService
import com.example.radarpro.stub.ApiServer
import com.example.radarpro.ui.bottom_sheet.BottomSheetAddDns
import com.example.radarpro.ui.home.HomeFragment
import com.example.radarpro.ui.main.MainActivity
import com.example.radarpro.ui.notification.NotificationFragment
import com.example.radarpro.ui.splash.SplashActivity
import com.getkeepsafe.taptargetview.TapTargetView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** MainActivity's navigation and the ways Android enters the app. */
@RunWith(RobolectricTestRunner::class)
class EntryPointsTest {
    private lateinit var server: ApiServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val vpn get() = RadarApp.component(app).provideVpnUtilProvider.get()

    @Before
    fun setUp() {
        server = AppDriver.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Unlike AppDriver.waitFor this only advances the main looper's clock and does not start
     * queued services.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Collects the tour overlays attached anywhere under a view.
     */
    private fun tours(view: View): List<View> = when (view) {
        is TapTargetView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { tours(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The server and the DNS the user chose earlier on the VPN and DNS pages. */
    private fun chooseServer() = RadarApp.component(app).provideUserManagerAppProvider.get().run {
        saveUrlSelected(server.url() + "wg/fra/getWGKey")
        saveDnsSelected("127.0.0.1")
        saveDns("Home", "9.9.9.9", "")
    }

    /**
     * A null action gives a plain launch; a shortcut's action string is passed in the intent.
     */
    private fun openMain(action: String? = null) =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).setAction(action)).setup().get()

    @Test
    fun navigationAddButtonToursAndBack() {
        val main = openMain()
        // Lets the looper run long enough for the tour to appear before counting.
        idle(1500)
        assertEquals("the activity's tour", 1, tours(main.window.decorView).size)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.binding.viewPager.currentItem = 1
        idle(1500)
        assertEquals("and the DNS page's", 2, tours(main.window.decorView).size)
        assertTrue(main.binding.btnAdd.isEnabled)
        // The add button's icon follows the tab: ic_add on home, ic_add2 on notifications.
        assertEquals(R.drawable.ic_add, shadowOf(main.binding.btnAdd.drawable).createdFromResId)
        main.binding.navigation.selectedItemId = R.id.navigationNotification
        idle(500)
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<NotificationFragment>().single().isVisible)
        assertFalse(home.isVisible)
        assertEquals(R.drawable.ic_add2, shadowOf(main.binding.btnAdd.drawable).createdFromResId)

        main.onBackPressedDispatcher.onBackPressed()
        idle(100)
        // The first back press only warns; the second finishes and sends the user to the home
        // screen.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
        assertTrue(shadowOf(main).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))

        val again = openMain()
        again.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.viewPager.currentItem = 1
        idle(1500)
        // Shown tours are remembered in preferences, so a new MainActivity shows none.
        assertTrue("each tour shows once", tours(again.window.decorView).isEmpty())
    }

    @Test
    fun tilesShowTheStateAndToggle() {
        chooseServer()
        val tile = Robolectric.buildService(WireGuardTileService::class.java).create().get()
        tile.onStartListening()
        assertEquals("Activate VPN", tile.qsTile.label)
        // A tap while the VPN is off toasts, opens SplashActivity and starts connecting.
        tile.onClick()
        idle(100)
        assertEquals("Connecting, please wait…", ShadowToast.getTextOfLatestToast())
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(AppDriver.waitFor { vpn.isActive })
        // The tile reads state only in onStartListening, so it is called again to refresh the
        // label.
        tile.onStartListening()
        assertEquals("Deactivate VPN", tile.qsTile.label)

        val dnsTile = Robolectric.buildService(DnsTileService::class.java).create().get()
        dnsTile.onStartListening()
        assertEquals("Activate DNS", dnsTile.qsTile.label)
        dnsTile.onClick()
        // The two cannot run together: turning DNS on turns the VPN off.
        assertTrue("starting DNS stops the VPN", AppDriver.waitFor { !vpn.isActive && DnsService.isActivated() })
        dnsTile.onStartListening()
        assertEquals("Deactivate DNS", dnsTile.qsTile.label)
        idle(1000) // the tile takes one click a second
        dnsTile.onClick()
        assertTrue(AppDriver.waitFor { !DnsService.isActivated() })
    }

    @Test
    fun notificationActionsStopTheVpnAndOpenSettings() {
        chooseServer()
        vpn.activate()
        assertTrue(AppDriver.waitFor { vpn.isActive })
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Stop", notification.actions.single().title)
        // Sending the Stop action's PendingIntent acts as the user's tap.
        notification.actions.single().actionIntent.send()
        assertTrue(AppDriver.waitFor { !WireGuardService.isActivated })
        // Stopping also reaches the server: the peer is gone and a disconnect event is logged.
        assertTrue(AppDriver.waitFor { server.livePeers().isEmpty() && server.events().any { it.contains("disconnect") } })

        // The settings button's broadcast is addressed explicitly to the receiver.
        app.sendBroadcast(Intent(StatusBarBroadcastReceiver.STATUS_BAR_BTN_SETTINGS_CLICK_ACTION).setClass(app, StatusBarBroadcastReceiver::class.java))
        idle(100)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun shortcutsFollowTheStateAndToggleTheirPage() {
        openMain(WireGuardService.ACTION_ACTIVATE)
        assertTrue(AppDriver.waitFor { vpn.isActive })
        val shortcuts = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        // With the VPN on, its shortcut offers deactivation, while DNS, still off, offers
        // activation.
        assertEquals(listOf("Deactivate VPN", "Activate DNS"), shortcuts.map { it.shortLabel.toString() })
        assertEquals(WireGuardService.ACTION_DEACTIVATE, shortcuts[0].intent!!.action)
        openMain(WireGuardService.ACTION_DEACTIVATE)
        assertTrue(AppDriver.waitFor { !WireGuardService.isActivated && !vpn.isActive })
    }

    @Test
    fun aRecreatedMainKeepsTheShortcutsStateOneFormAndWorkingTabs() {
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).setAction(WireGuardService.ACTION_ACTIVATE)).setup()
        assertTrue(AppDriver.waitFor { vpn.isActive })
        val first = controller.get()
        // setCurrentItem without smooth scrolling switches to the DNS page at once.
        val dnsPage = first.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().also { it.binding.viewPager.setCurrentItem(1, false) }.homeDnsFragment
        assertTrue(AppDriver.waitFor { dnsPage.isResumed && first.binding.btnAdd.isEnabled })
        first.binding.btnAdd.performClick()
        // Lets the sheet open fully before the state is saved.
        AppDriver.waitFor(500) { false }
        // Recreated as after a rotation: the saved state and the same intent.
        val state = Bundle()
        // The old activity's state is captured before it is torn down, in Android's order.
        controller.saveInstanceState(state).pause().stop().destroy()
        val main = Robolectric.buildActivity(MainActivity::class.java, first.intent).setup(state).get()
        AppDriver.waitFor(1500) { false }
        // The VPN is still on after the restored activity has seen the same activate intent.
        assertTrue("the shortcut acts once", vpn.isActive)
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<BottomSheetAddDns>().single()
        // The restored sheet holds its single restored form, not a second one added on recreation.
        assertEquals("one form", 1, sheet.childFragmentManager.fragments.size)
        sheet.requireView().findViewById<View>(R.id.btnDownSheet).performClick()

        // Switching tabs away and back must still work after recreation.
        main.binding.navigation.selectedItemId = R.id.navigationNotification
        AppDriver.waitFor(500) { false }
        main.binding.navigation.selectedItemId = R.id.navigationHome
        AppDriver.waitFor(500) { false }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue(home.isVisible)
        main.binding.btnAdd.performClick()
        AppDriver.waitFor(500) { false }
        main.supportFragmentManager.fragments.filterIsInstance<BottomSheetAddDns>().single().requireView()
            .findViewById<View>(R.id.btnDownSheet).performClick()
        AppDriver.waitFor(500) { false }
        assertEquals("the shown page reloads", "Built-in DNS", home.homeDnsFragment.binding.txtSelection.text.toString())
        // Turns the VPN off so no service or tunnel outlives the test.
        vpn.deactivate()
        assertTrue(AppDriver.waitFor { !WireGuardService.isActivated })
    }
}
