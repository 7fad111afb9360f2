/*
 * Requests locations, WireGuard key config, settings, disconnect and keep-alive reports, and the
 * kill switch from RemoteService, logging each request. Location and kill switch pass one lambda
 * per service to caller; the rest use only the first service, through call or callSync. Key and
 * status URLs come from userManager's selected URL.
 */
package com.example.radarpro.data.repository

import com.example.radarpro.data.model.ResponseKillSwitchDto
import com.example.radarpro.data.model.ResponseLocationDto
import com.example.radarpro.data.model.ResponseSettingsDto
import com.example.radarpro.data.model.ResponseWGKeyConfigDto
import com.example.radarpro.data.model.ResultModel
import com.example.radarpro.remote.RemoteService
import com.example.radarpro.utils.Logger
import com.example.radarpro.utils.UserManagerApp

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WireGuardRepository @Inject constructor(
    private val service: RemoteService,
    private val service2: RemoteService,
    private val userManager: UserManagerApp,
    private val log: Logger
) : BaseRepository(log) {


    /**
     * The log line runs when this method is called, but the request runs only when the returned
     * flow is collected. Each item from caller is emitted unchanged.
     */
    suspend fun getListLocation(): Flow<ResultModel<List<ResponseLocationDto>?>> {
        log.add("request get List")
        return flow {
            caller({ service.getListLocation() }, { service2.getListLocation() }).collect {
                emit(it)
            }
        }
    }

    suspend fun getWGKey(): Flow<ResultModel<ResponseWGKeyConfigDto?>> = call {
        log.add("request getWGKey")
        service.getWGKey(userManager.getUrlSelected())
    }

    /**
     * Same request as getWGKey, but through callSync instead of call.
     */
    suspend fun getWGKeySync() = callSync {
        log.add("request getWGKey Sync")
        service.getWGKey(userManager.getUrlSelected())
    }

    suspend fun getSettings(): Flow<ResultModel<ResponseSettingsDto?>> = call {
        log.add("request getSettings")
        service.getSettings()
    }

    suspend fun sendDisconnectStatus(uuid: String, wgId: Int): Flow<ResultModel<Any?>> = call {
        // Every "getWGKey" in the selected URL becomes "disconnect". For example, "base/getWGKey"
        // with uuid "abc" and wgId 7 gives "base/disconnect/abc/7". A URL without "getWGKey" stays
        // as it is.
        val url = userManager.getUrlSelected().replace("getWGKey", "disconnect")
        log.add("request Disconnect ->$url/$uuid/$wgId")
        service.sendDisconnectStatus("$url/$uuid/$wgId")
    }

    suspend fun sendKeepAliveStatus(uuid: String, wgId: Int): Flow<ResultModel<Any?>> = call {
        // Built the same way as the disconnect URL, with "keepalive" in place of "getWGKey".
        val url = userManager.getUrlSelected().replace("getWGKey", "keepalive")
        log.add("request KeepAlive ->$url/$uuid/$wgId")
        service.sendKeepAliveStatus("$url/$uuid/$wgId")
    }

    suspend fun killSwitch(): Flow<ResultModel<ResponseKillSwitchDto?>> {
        log.add("request killSwitch")
        return flow {
            caller({ service.killSwitch() }, { service2.killSwitch() }).collect {
                emit(it)
            }
        }
    }

    /**
     * Unlike killSwitch, this uses only the first service.
     */
    suspend fun killSwitchSync() = callSync {
        log.add("request killSwitch Sync")
        service.killSwitch()
    }
}
