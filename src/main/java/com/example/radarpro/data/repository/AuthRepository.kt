/*
 * Gives callers a cold flow of update-check results built from two RemoteService instances.
 */
package com.example.radarpro.data.repository

import com.example.radarpro.data.model.ResponseUpdateDto
import com.example.radarpro.data.model.ResultModel
import com.example.radarpro.remote.RemoteService
import com.example.radarpro.utils.Logger

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class AuthRepository @Inject constructor(
    private val service: RemoteService,
    private val service2: RemoteService,
    private val log: Logger
) : BaseRepository(log) {

    /**
     * The flow is cold, so the log line and both requests run only when it is collected, not when
     * this function is called.
     */
    suspend fun checkUpdate(): Flow<ResultModel<ResponseUpdateDto?>> {
        return flow {
            log.add("request checkUpdate")
            // Each service gets its own suspend lambda, and caller decides how they are used; its
            // flow is passed on unchanged.
            emitAll(caller(suspend {service.checkUpdate()}, suspend {service2.checkUpdate()}))
        }
    }

}
