/*
 * OkHttp calls authenticate when a reply is a 401 challenge. It synchronously refreshes the stored
 * token through a newly built service, then retries the original request with the new bearer
 * header, or returns null to give up.
 */
package com.example.radarpro.remote

import com.example.radarpro.utils.UserManagerApp
import java.io.IOException
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit

class TokenAuthenticator @Inject constructor(
    var userManager: UserManagerApp,
    var remote: Retrofit.Builder
) : Authenticator {

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        val updatedToken = getUpdatedToken()

        return if (updatedToken != null) {
            response.request.newBuilder()
                .header("Authorization", "Bearer $updatedToken")
                .build()
        } else null
    }

    @Throws(IOException::class)
    private fun getUpdatedToken(): String? {
        val callResponse = getService().refreshToken(userManager.loadToken()).execute()

        // The stored token is replaced only when the envelope reports success with a result, yet
        // the access token is returned whenever a result is present.
        if (callResponse.body()?.isSuccess == true && callResponse.body()?.result != null) {
            userManager.saveToken(callResponse.body()?.result!!)
        }

        return callResponse.body()?.result?.accessToken
    }

    private fun getService(): RemoteService = remote.build().create(RemoteService::class.java)
}
