/*
 * Polls a repository for a kill switch setting and maps its type code to a KillSwitchStatus for a
 * listener. start launches a coroutine that schedules jobIn, which waits 30000 ms, fetches and
 * reschedules itself until stop cancels both jobs. Listener callbacks run on Dispatchers.IO
 * threads, so setStatusListener should be called before results arrive, or Success results are
 * dropped. The callback overload of getKillSwitch and getKillSwitchSync are one-off fetches apart
 * from the polling loop.
 */
package com.example.radarpro.services.wireguard

import com.example.radarpro.data.model.ResponseKillSwitchDto
import com.example.radarpro.data.model.ResultModel
import com.example.radarpro.data.repository.WireGuardRepository
import com.example.radarpro.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class KillSwitchServer @Inject constructor(
	private val repository: WireGuardRepository,
) {
	/**
	 * Only the polling path reads this, so the callback overload of getKillSwitch ignores it.
	 */
	private var statusListener: ((KillSwitchStatus) -> Unit)? = null
	private val tag = "KillSwitchServer"
	private var job: Job? = null
	private var jobIn: Job? = null
	fun setStatusListener(status: (KillSwitchStatus) -> Unit) {
		statusListener = status
	}
	/**
	 * Interval in milliseconds, so the first fetch happens 30000 ms after start, not at once.
	 */
	private val delay = 30000L
	fun start(){
		Logger.i(tag,"startKillSwitch>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
		job = CoroutineScope(Dispatchers.IO).launch {
			startKillSwitch()
		}
	}

	fun stop(){
		Logger.i(tag,"stopKillSwitch>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
		// Cancelling job alone would not stop polling, because jobIn is launched in its own scope
		// rather than as a child of job.
		job?.cancel()
		jobIn?.cancel()
	}
	// Polls the kill switch state every [delay] ms by rescheduling itself
	private fun startKillSwitch(): Unit {
		// A repeated start replaces the pending wait instead of adding a second loop.
		jobIn?.cancel()
		jobIn = CoroutineScope(Dispatchers.IO).launch {
			delay(delay)
			getKillSwitch()
			// This call must stay the last step, because startKillSwitch cancels jobIn, which is
			// this coroutine. After stop() has cancelled it, no new loop starts.
			if (isActive) startKillSwitch()
		}
	}
	private fun getKillSwitch(): Unit {
		Logger.i(tag,"getKillSwitch>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
		// Loading and Error emissions are ignored here, and every Success emission of the flow
		// notifies the listener again.
		CoroutineScope(Dispatchers.IO).launch {
			repository.killSwitch().collect {
				when (it) {
					is ResultModel.Loading -> {

					}

					is ResultModel.Success -> {
						val action = processResponse(it.data)
						statusListener?.invoke(action)
					}

					is ResultModel.Error -> {

					}
				}


			}
		}

	}
	/**
	 * Success is mapped and passed to status, and every other emission, Loading or Error, goes
	 * unmapped to stateRequest.
	 */
	fun getKillSwitch(status: (KillSwitchStatus)->Unit, stateRequest: (ResultModel<ResponseKillSwitchDto?>)->Unit){
		CoroutineScope(Dispatchers.IO).launch {
			repository.killSwitch().collect {
				when (it) {
					is ResultModel.Success -> {
						val action = processResponse(it.data)
						status.invoke(action)
					}
					else -> {
						stateRequest.invoke(it)
					}
				}
			}
		}

	}

	/**
	 * Suspends until the repository answers and returns the raw result, with no mapping to
	 * KillSwitchStatus.
	 */
	suspend fun getKillSwitchSync(): ResultModel<ResponseKillSwitchDto> {
		return repository.killSwitchSync()
	}

	// Unknown or missing types fall back to KeepConnect
	private fun processResponse(it: ResponseKillSwitchDto?): KillSwitchStatus {
		// For example, type "1" gives NotConnecting, and a null DTO makes it?.type null, which
		// takes the else branch.
		return when (it?.type) {
			"0" -> {
				Logger.i(tag, "Success>>>>>>>>>>>>>>>>>>>>>>AllDisconnect")
				KillSwitchStatus.AllDisconnect
			}

			"1" -> {
				Logger.i(tag, "Success>>>>>>>>>>>>>>>>>>>>>>NotConnecting")
				KillSwitchStatus.NotConnecting
			}

			"2" -> {
				Logger.i(tag, "Success>>>>>>>>>>>>>>>>>>>>>>KeepConnect")
				KillSwitchStatus.KeepConnect
			}

			else -> {
				Logger.i(tag, "Success>>>>>>>>>>>>>>>>>>>>>>Other")
				KillSwitchStatus.KeepConnect
			}
		}
	}
}
