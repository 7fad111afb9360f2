/*
 * Drives the notifications tab of MainActivity under Robolectric against a local ApiServer that
 * each test starts and stops. Call openTab first: it sets main, and fragment(), rows() and
 * noData() read through main or through the view it returns. The h1000dp qualifier gives a tall
 * screen, so all three message rows are laid out as RecyclerView children and rows() can see them.
 * Results arrive after the triggering call returns, so checks poll with AppDriver.waitFor.
 * notificationState follows the highest message id loaded and drops to 0 when loading fails.
 */
package com.example.radarpro

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.radarpro.stub.ApiServer
import com.example.radarpro.ui.main.MainActivity
import com.example.radarpro.ui.notification.NotificationFragment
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The notifications tab: messages, links, developer log. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class NotificationsTest {
    private lateinit var server: ApiServer
    private lateinit var main: MainActivity
    private val component get() = RadarApp.component(RuntimeEnvironment.getApplication())
    private val userManager get() = component.provideUserManagerAppProvider.get()

    @Before
    fun setUp() {
        server = AppDriver.startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun openTab(): View {
        // Builds and starts a fresh MainActivity and clicks the navigation item. It waits until
        // the fragment is visible before handing back its view.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.navigationNotification).performClick()
        AppDriver.waitFor { fragment().isVisible }
        return fragment().requireView()
    }

    /**
     * single() throws when there is no NotificationFragment or more than one, so a stray second
     * instance fails the test.
     */
    private fun fragment() = main.supportFragmentManager.fragments.filterIsInstance<NotificationFragment>().single()
    /**
     * Only children the RecyclerView has laid out are read, one list of texts per row; an expanded
     * row gains its message as a third text.
     */
    private fun View.rows() = findViewById<RecyclerView>(R.id.recycler).let { r -> (0 until r.childCount).map { AppDriver.texts(r.getChildAt(it)) } }
    private fun View.noData() = AppDriver.texts(this).contains("No messages")
    private fun View.tap(id: Int, times: Int = 1) = repeat(times) { findViewById<View>(id).performClick() }
    /**
     * Moves the main looper's clock 3 seconds ahead and runs what falls due in that time, so the
     * next burst of taps starts apart from the previous one.
     */
    private fun passWindow() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun messagesListedArrowTogglesAndRefreshBringsOnlyNewer() {
        val tab = openTab()
        val all = listOf(listOf("Welcome", "2025-01-10"), listOf("New servers", "2025-02-14"), listOf("Maintenance", "2025-03-02"))
        assertTrue(AppDriver.waitFor { tab.rows() == all })
        // After the three served messages load, the state is 3; the refresh below adds id 4 and
        // moves it to 4.
        assertEquals(3, userManager.notificationState)

        // The first row's arrow expands it to show its message text, and a second click collapses
        // it again.
        val arrow = tab.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).findViewById<View>(R.id.arrowLayout)
        arrow.performClick()
        assertTrue(AppDriver.waitFor { tab.rows()[0] == listOf("Welcome", "2025-01-10", "Thank you for installing the app.") })
        arrow.performClick()
        assertTrue(AppDriver.waitFor { tab.rows()[0] == all[0] })

        // Puts a message with id 4 at the front of the served array; since state 3 already covers
        // the others, the refresh must list only this row.
        server = AppDriver.serve(server) { it.replace("\"notifications\": [", "\"notifications\": [\n{\"id\": 4, \"title\": \"Outage\", \"message\": \"Paris is down.\", \"date\": \"2025-04-01\"},") }
        fragment().onRefresh()
        assertTrue(AppDriver.waitFor { tab.rows() == listOf(listOf("Outage", "2025-04-01")) })
        assertEquals(4, userManager.notificationState)
        assertFalse(tab.noData())

        // With nothing newer than 4, the second refresh yields an empty list, the tab shows its
        // no-data text and the state stays 4.
        fragment().onRefresh()
        assertTrue(AppDriver.waitFor { tab.noData() })
        assertEquals(4, userManager.notificationState)
    }

    @Test
    fun eachButtonOpensItsLinkOrTheFallback() {
        // Drops the third social entry from the served links, so its button has no link of its own
        // and must open the fallback.
        server = AppDriver.serve(server) { it.replace(",\n    {\"name\": \"Virasty\", \"link\": \"https://example.org/virasty\"}", "") }
        val tab = openTab()
        val logger = component.provideLoggerProvider.get()
        // Waits until the logger records the socials request, so the links are loaded before any
        // button is tapped.
        assertTrue(AppDriver.waitFor { logger.getList().any { it.contains("/api/socials") } })
        // Taps a button and takes the Intent the activity started next; if nothing was started
        // this is null and the following check fails.
        fun opened(id: Int): Intent {
            tab.tap(id)
            return shadowOf(main).nextStartedActivity
        }
        for ((id, link) in listOf(R.id.btnWeb to "https://example.org/", R.id.btnBale to "https://example.org/panco", R.id.btnVirasty to "https://link.example")) {
            val intent = opened(id)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(link, intent.dataString)
        }
    }

    @Test
    fun fiveLogoTapsShowTheLogNewestFirstFiveMoreSwitchBackFiveNewsTapsClearIt() {
        val tab = openTab()
        assertTrue(AppDriver.waitFor { tab.rows().size == 3 })
        tab.tap(R.id.imgLogo, 5)
        assertTrue(AppDriver.waitFor { ShadowToast.showedToast("Developer mode switched") })
        AppDriver.waitFor { tab.rows().size > 3 }
        // Each log row is a single text; the prefix up to " -> " is cut off so entries compare by
        // content.
        val log = tab.rows().map { it.single().substringAfter(" -> ") }
        val request = log.indexOf("request getNotification")
        // Newest first means an entry logged later has a smaller index. The notifications URL,
        // logged after the getNotification line, must sit above it; a missing entry gives -1,
        // which lies outside the range.
        assertTrue(log.toString(), log.indexOfFirst { it.contains("/api/notifications/a?state=0") } in 0 until request)
        // Likewise, getNotification must be newer than getSocialLink; if getSocialLink is missing,
        // indexOf gives -1 and this fails.
        assertTrue(log.toString(), request < log.indexOf("request getSocialLink"))

        passWindow()
        // Five taps on the last-news text clear the log, and the tab keeps showing the now empty
        // log.
        tab.tap(R.id.txtLastNews, 5)
        assertTrue(AppDriver.waitFor { ShadowToast.showedToast("Log cleared") })
        assertTrue(AppDriver.waitFor { tab.rows().isEmpty() })

        passWindow()
        tab.tap(R.id.imgLogo, 5)
        assertTrue(AppDriver.waitFor { tab.rows().firstOrNull() == listOf("Welcome", "2025-01-10") })
    }

    @Test
    fun anErrorResetsTheStateAndShowsNoData() {
        // A nonzero state is stored and the server is stopped before the tab opens, so the failed
        // load must bring the state back to 0.
        userManager.notificationState = 2
        server.stop()
        val tab = openTab()
        assertTrue(AppDriver.waitFor { tab.noData() })
        assertEquals(0, userManager.notificationState)
        assertTrue(tab.rows().isEmpty())

        // The view is rebuilt while the fragment lives: only the new view's collector shows the error.
        ShadowToast.reset()
        val fragment = fragment()
        // commitNow runs the detach and then the attach at once, which destroys the fragment's
        // view and creates a new one on the same instance.
        main.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        main.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // Waits on a condition that never holds, giving any extra toast time to appear before the
        // count is taken.
        AppDriver.waitFor(500) { false }
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
