/*
 * Runs the app from SplashActivity to MainActivity against a local ApiServer, printing what each
 * screen shows; it holds no assertions.
 */
package com.example.radarpro

import com.example.radarpro.ui.main.MainActivity
import com.example.radarpro.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start (see README): the stand-in, then the app from its launcher under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = AppDriver.startServer()
        println("API stand-in at ${server.url()}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("Splash shows: ${AppDriver.screenTexts(splash)}")
        val main = AppDriver.follow(splash, MainActivity::class.java)
        // Waits for a row ending in " ms)", the latency text, before printing.
        AppDriver.waitFor { AppDriver.screenTexts(main).any { it.endsWith(" ms)") } }
        println("MainActivity shows: ${AppDriver.screenTexts(main)}")
        server.stop()
    }
}
