/*
 * Gives the remote code its three server base URLs and the tunnel check address, each with a
 * built-in default.
 */
package com.example.radarpro.remote

/**
 * Where the app's server and the tunnel's check address are. The system property
 * "radarpro.server" (a base URL ending in "/") points all three servers at one place and
 * "radarpro.tunnelPing" sets the address pinged through the tunnel, so runs and tests reach
 * the API stand-in and 127.0.0.1.
 */
object ClientConfigs {
    /**
     * Read on every access, so a property set later still takes effect.
     */
    private val server: String? get() = System.getProperty("radarpro.server")

    val serverURL: String get() = server ?: "https://api.example.com/"
    val serverURL2: String get() = server ?: "https://api2.example.com/"
    val serverURL3: String get() = server ?: "https://api3.example.com/"

    val tunnelPingAddress: String get() = System.getProperty("radarpro.tunnelPing") ?: "10.8.0.1"
}
