/*
 * Wraps two remote endpoints as cold flows of ResultModel. Each method logs the request, then on
 * collection passes BaseRepository's caller two request lambdas, one on service and one on
 * service2, and re-emits everything caller's flow yields.
 */
package com.example.radarpro.data.repository

import com.example.radarpro.data.model.ResponseNotificationDto
import com.example.radarpro.data.model.ResponseSocialLinkDataDto
import com.example.radarpro.data.model.ResultModel
import com.example.radarpro.remote.RemoteService
import com.example.radarpro.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MainRepository @Inject constructor(
    val service: RemoteService,
    val service2: RemoteService,
    private val log: Logger,
) : BaseRepository(log) {

    suspend fun getNotification(state: Int): Flow<ResultModel<ResponseNotificationDto>> {
        // This runs when the method is called, whereas no request is made until the returned flow
        // is collected.
        log.add("request getNotification")
        return flow {
            caller({
                service.getNotification(state)
            }, {
                service2.getNotification(state)
            }).collect {
                emit(it)
            }
        }
    }

    suspend fun getSocialLink(): Flow<ResultModel<List<ResponseSocialLinkDataDto>>> {
        log.add("request getSocialLink")
        return flow {
            caller({
                service.getSocialLink()
            }, {
                service2.getSocialLink()
            }).collect {
                emit(it)
            }
        }
    }
}
