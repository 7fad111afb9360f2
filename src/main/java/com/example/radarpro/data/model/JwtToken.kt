/*
 * Access and refresh token pair, either of which may be null.
 */
package com.example.radarpro.data.model

data class JwtToken(
    val accessToken: String?,
    val refreshToken: String?
)
