/*
 * Builds an OkHttp client whose interceptor adds a bearer Authorization header to every request.
 * The token is read from the user manager on each request rather than when the client is built,
 * and each get call creates a new client.
 */
package com.example.radarpro.utils

import javax.inject.Inject
import okhttp3.OkHttpClient

class HttpClient @Inject constructor(private val userManager: UserManagerApp) {
    fun get(): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor { chain ->
            val newRequest = chain.request().newBuilder()
                .addHeader(
                    "Authorization",
                    "Bearer ${userManager.loadToken().accessToken}"
                )
                .build()
            return@addInterceptor chain.proceed(newRequest)
        }
            .build()
    }
}
