/*
 * Reports the VPN session's status to a backend through WireGuardRepository, using the user's uid
 * and wgid. start() begins a loop that sends a keep-alive every 60 seconds on the IO dispatcher.
 * stop() cancels that loop and sends one disconnect status. Each send runs in its own new
 * coroutine scope and only logs the collected result, ignoring Loading.
 */
package com.example.radarpro.services.wireguard

import com.example.radarpro.data.model.ResultModel
import com.example.radarpro.data.repository.WireGuardRepository
import com.example.radarpro.utils.Logger
import com.example.radarpro.utils.UserManagerApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendStatusServer @Inject constructor(
    private val userManager: UserManagerApp,
    private val repository: WireGuardRepository,
) {
    val tag: String = "SendStatusServer"
    private var job: Job? = null
    private var jobIn: Job? = null
    /**
     * Milliseconds between rounds, so the first keep-alive goes out one minute after start().
     */
    private val delay: Long = 60000L
    fun start() {
        Logger.i(tag, "startJobKeepAlive>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
        job = CoroutineScope(Dispatchers.IO).launch {
            startKeepAlive()
        }
    }
    fun stop() {
        Logger.i(tag, "stopJobKeepAlive>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
        job?.cancel()
        jobIn?.cancel()
        // The disconnect report launches in its own scope, so the two cancels just before it do
        // not stop it.
        sendDisconnectStatus()
    }
    // Waits, sends a keep-alive and then schedules the next round.
    private fun startKeepAlive() {
        jobIn?.cancel()
        jobIn = CoroutineScope(Dispatchers.IO).launch {
            delay(delay)
            sendKeepAlive()
            // The recursive call cancels this finishing coroutine and stores the next round in
            // jobIn, so jobIn always holds the pending wait that stop() cancels.
            startKeepAlive()
        }
    }
    private fun sendKeepAlive() {
        Logger.i(tag, "sendKeepAlive>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
        CoroutineScope(Dispatchers.IO).launch {
            repository.sendKeepAliveStatus(userManager.userUid, userManager.userWgid).collect {
                when (it) {
                    is ResultModel.Error -> Logger.i(tag, "sendKeepAlive>> Error>>>>>>>>>>>${it.error.message}")
                    is ResultModel.Loading -> {}
                    is ResultModel.Success -> Logger.i(tag, "sendKeepAlive>> SuccessSend>>>>>>>${it.data}")
                }
            }
        }
    }
    private fun sendDisconnectStatus() {
        Logger.i(tag, "sendDisconnectStatus")
        CoroutineScope(Dispatchers.IO).launch {
            repository.sendDisconnectStatus(userManager.userUid, userManager.userWgid).collect {
                when (it) {
                    is ResultModel.Error -> Logger.i(tag, "DisconnectStatus>> Error>>${it.error.message}")
                    is ResultModel.Loading -> {}
                    is ResultModel.Success -> Logger.i(tag, "DisconnectStatus>> SuccessSend>>${it.data}")
                }
            }
        }
    }
}
