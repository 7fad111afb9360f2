/*
 * Declares the Retrofit HTTP endpoints, and every reply is typed as a ResponseModel envelope
 * around its payload. Most methods are suspend functions returning Response, which BaseRemote.call
 * wraps into a flow. refreshToken instead returns a blocking Call, so TokenAuthenticator can
 * execute it synchronously on OkHttp's thread. Annotated paths resolve against the Retrofit base
 * URL, while the @Url methods take the target URL from the caller at call time.
 */
package com.example.radarpro.remote

import com.example.radarpro.data.model.JwtToken
import com.example.radarpro.data.model.ResponseKillSwitchDto
import com.example.radarpro.data.model.ResponseLocationDto
import com.example.radarpro.data.model.ResponseModel
import com.example.radarpro.data.model.ResponseNotificationDto
import com.example.radarpro.data.model.ResponseSettingsDto
import com.example.radarpro.data.model.ResponseSocialLinkDataDto
import com.example.radarpro.data.model.ResponseUpdateDto
import com.example.radarpro.data.model.ResponseWGKeyConfigDto
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface RemoteService {

    @GET("list")
    suspend fun getListLocation(
    ): Response<ResponseModel<List<ResponseLocationDto>>>

    @GET("killswitch")
    suspend fun killSwitch(): Response<ResponseModel<ResponseKillSwitchDto>>

    @POST("v1/authentications/refresh-token")
    fun refreshToken(
        @Body model: JwtToken?
    ): Call<ResponseModel<JwtToken>>

    @GET
    suspend fun getWGKey(@Url url:String): Response<ResponseModel<ResponseWGKeyConfigDto>>

    @GET
    suspend fun sendKeepAliveStatus(@Url url:String): Response<ResponseModel<Any>>

    @GET
    suspend fun sendDisconnectStatus(@Url url:String): Response<ResponseModel<Any>>

    @GET("getSettings")
    suspend fun getSettings(): Response<ResponseModel<ResponseSettingsDto>>

    @GET("update")
    suspend fun checkUpdate(): Response<ResponseModel<ResponseUpdateDto>>

    /**
     * For example, state 1 requests notifications/a?state=1.
     */
    @GET("notifications/a")
    suspend fun getNotification(
        @Query("state") state:Int,
    ): Response<ResponseModel<ResponseNotificationDto>>

    @GET("socials")
    suspend fun getSocialLink(): Response<ResponseModel<List<ResponseSocialLinkDataDto>>>
 }
