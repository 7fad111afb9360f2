/*
 * Robolectric does not run the main looper, start queued services or open started activities by
 * itself, so these helpers do it. startServer resets shared state and starts ApiServer before each
 * test. waitFor drives the looper and the services until a condition holds. follow turns a
 * started-activity intent into a live activity, and screenTexts reads what is visible. The
 * services map is shared by runStartedServices and the tests' tearDown, which destroys whatever is
 * still running.
 */
package com.example.radarpro

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.radarpro.services.dns.DnsService
import com.example.radarpro.services.wireguard.WireGuardService
import com.example.radarpro.stub.ApiServer
import com.example.radarpro.utils.ServiceState
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import java.time.Duration

/**
 * Does the host's part for the start and the tests: the API stand-in, the main looper, and the
 * activities and services the app starts, as Android would.
 */
object AppDriver {

    fun startServer(): ApiServer {
        // Frames run only as the looper's clock advances, so the splash's endless rotation cannot
        // keep an idle looper busy forever.
        ShadowChoreographer.setPaused(true)
        // The user allows the app's notifications and its VPN when Android asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A null prepare result makes VpnService.prepare report that consent is already given, so
        // no consent activity is needed.
        ShadowVpnService.setPrepareResult(null)
        // Each test is a new process: no service is running yet, and the last one's service
        // threads (which end within a second of a stop) are gone.
        Thread.getAllStackTraces().keys.filter { it.name.startsWith("RadarPlus") }.forEach { it.join(3000) }
        // WireGuardService.state and DnsService.state are static and outlive a test in the same
        // JVM, so they are set back to disconnected here, together with the map of live services.
        services.clear()
        WireGuardService.state = ServiceState.Disconnect
        DnsService.state = ServiceState.Disconnect
        // With port 0 the server takes any free port; serve reads the real one back from url().
        val server = ApiServer(0)
        server.start()
        // The server's base URL and a loopback ping host are published as system properties for
        // the code under test to read.
        System.setProperty("radarpro.server", server.url())
        System.setProperty("radarpro.tunnelPing", "127.0.0.1")
        return server
    }

    /** Serves the stand-in's data changed by [edit] in place of [server], on the same port. */
    fun serve(server: ApiServer, edit: (String) -> String): ApiServer {
        val port = server.url().substringAfter("127.0.0.1:").substringBefore("/").toInt()
        val file = File.createTempFile("data", ".json").apply { writeText(edit(File(ApiServer.DEFAULT_DATA).readText())) }
        // The old server is stopped first because the new one binds the same port.
        server.stop()
        return ApiServer(port, file.path).apply { start() }
    }

    /** Runs the main looper, advancing its clock, until [done] holds or [timeoutMs] of real time pass. */
    fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // The looper's clock keeps pace with real time, so the app's delays and its network
            // calls happen in the order they would on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Services the app started during this slice are created and run before the condition
            // is tested.
            runStartedServices()
            if (done()) return true
            // The real-time sleep lets background threads, such as network calls and service
            // threads, make progress between looper slices.
            Thread.sleep(50)
        }
        return false
    }

    /** Creates and starts each service the app asked to start, and delivers each stop. */
    fun runStartedServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            // Drains the started-service queue, so a service started from another's onStartCommand
            // is also run within this loop.
            val intent = app.nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Service>
            // At most one instance per class, as on Android: a second start of a running service
            // only calls onStartCommand again.
            val service = services.getOrPut(cls) { Robolectric.buildService(cls, intent).create().get() }
            service.onStartCommand(intent, 0, 1)
        }
        while (true) {
            val intent = app.nextStoppedService ?: break
            // A stop removes and destroys the instance, so the next start creates a fresh one;
            // stopping a service not in the map does nothing.
            services.remove(Class.forName(intent.component!!.className))?.onDestroy()
        }
    }

    val services = HashMap<Class<*>, Service>()

    /** Opens the activity [from] started last, as Android would, and returns it. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        var intent: Intent? = null
        // Polls until the activity has started something, since the start may follow a delay or a
        // network reply.
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        check(intent?.component?.className == cls.name) { "expected ${cls.name}, started $intent" }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts a person sees: the shown dialog's, else the activity's visible views'. */
    fun screenTexts(activity: Activity): List<String> {
        val dialog = ShadowDialog.getLatestDialog()
        val root = if (dialog?.isShowing == true) dialog.window!!.decorView else activity.window.decorView
        return texts(root)
    }

    /**
     * Walks depth first in child order; a hidden view hides its whole subtree, buttons count
     * because they are TextViews, and blank texts are dropped.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
