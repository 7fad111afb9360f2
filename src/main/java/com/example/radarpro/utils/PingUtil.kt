/*
 * Measures whether hosts answer pings and how long they take, using the networktools Ping library.
 * Every entry point first reduces an address to its host with getAddress. getLatencyAsync then
 * blocks on one ping on the Default dispatcher, while the other methods start listener-based pings
 * whose answers arrive on callbacks. getLatency gathers one result per location and reports them
 * all together, sorted. isPing reports a Boolean for one address, and fullPing chains up to three
 * isPing calls.
 */
package com.example.radarpro.utils

import android.util.Log
import com.example.radarpro.data.model.ResponseLocationDto
import com.example.radarpro.remote.ClientConfigs
import com.stealthcopter.networktools.Ping
import com.stealthcopter.networktools.ping.PingResult
import com.stealthcopter.networktools.ping.PingStats
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PingUtil @Inject constructor(private val logger: Logger){

    /**
     * Default target for isPing and fullPing, read from ClientConfigs when the instance is
     * created.
     */
    private val ipPing = ClientConfigs.tunnelPingAddress

    suspend fun getLatencyAsync(address: String): Long {
        var result: PingResult? = null
        val time: Long = System.currentTimeMillis()
        withContext(Dispatchers.Default) {
            result = Ping.onAddress(getAddress(address)).setTimeOutMillis(1000).doPing()
        }
        val mSeconds = System.currentTimeMillis() - time
        // Prefers the library's measured time. With no result or a timeTaken of zero or less, it
        // returns the wall-clock span around the call instead, so a failed ping still yields its
        // elapsed milliseconds.
        return result?.takeIf { it.timeTaken > 0 }?.timeTaken?.toLong() ?: mSeconds
    }

    private fun getAddress(address: String): String {
        val parts = address.lowercase(Locale.ROOT).replace("https://", "").replace("http://", "").split("/")
        return if (parts.isNotEmpty()) parts[0] else ClientConfigs.serverURL
    }

    fun getLatency(data: List<ResponseLocationDto>, result: (List<Pair<ResponseLocationDto, Long>>) -> Unit) {
        val items = arrayListOf<Pair<ResponseLocationDto, Long>>()
        data.forEach {
            // A missing ping_ip is still pinged as an empty host, so every location produces
            // exactly one entry and the count can reach data.size.
            val address = it.ping_ip ?: ""
            Ping.onAddress(getAddress(address)).setTimeOutMillis(5000).doPing(object : Ping.PingListener {
                override fun onResult(pingResult: PingResult?) {
                    Log.i("", "")
                }

                // Finish callbacks come on separate threads, so each add and count is done under
                // the list's lock.
                override fun onFinished(pingStats: PingStats?) { synchronized(items) {
                    // Missing stats, including the error path through onFinished(null), record -1,
                    // so unreachable locations sort ahead of every measured one.
                    items.add(Pair(it, pingStats?.let {data -> data.averageTimeTaken.toLong() } ?: -1))
                    // The callback fires only once, when the last location arrives; an empty data
                    // list starts no ping and never calls result.
                    if (items.size == data.size) {
                        if (items.size > 1) {
                            items.sortBy { item -> item.second }
                        }

                        result(items)
                    }
                } }

                override fun onError(e: Exception?) {
                    onFinished(null)
                }
            })
        }
    }

    // Pings up to three times before reporting the address as unreachable.
    fun fullPing(address: String = ipPing, result: (Boolean) -> Unit) {
        // Each retry starts only from the previous attempt's callback, so attempts run one after
        // another, each bounded by the 5000 ms timeout.
        isPing(address) {
            if (it) {
                result(true)
            } else {
                isPing(address) {
                    if (it) {
                        result(true)
                    } else {
                        isPing(address) {
                            if (it) {
                                result(true)
                            } else {
                                result(false)
                            }
                        }
                    }
                }
            }

        }
    }

    fun isPing(address: String = ipPing, result: (Boolean) -> Unit) {
        Ping.onAddress(getAddress(address)).setTimeOutMillis(
            5000
        ).doPing(object : Ping.PingListener {
            override fun onResult(pingResult: PingResult?) {
                logger.add(pingResult?.toString() ?: "ping Result null")
                // Success needs both a non-null result and a null error.
                result(pingResult?.result != null && pingResult.error == null)
            }

            override fun onFinished(pingStats: PingStats?) {
                logger.add(pingStats?.toString() ?: "ping Stats null")
            }

            override fun onError(e: Exception?) {
                result(false)
            }
        })
    }
}
