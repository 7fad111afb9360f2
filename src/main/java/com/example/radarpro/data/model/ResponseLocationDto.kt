/*
 * Location entry in which only domainData and dns are declared non-null.
 */
package com.example.radarpro.data.model

data class ResponseLocationDto(
    val loc: String?,
    val domain: String?,
    val domainData: String,
    val dns: String,
    val ping_ip: String?
)
