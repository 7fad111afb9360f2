/*
 * Key setup answer: wgid and uid are required, while ip, keys and the nested endpoint settings may
 * be null.
 */
package com.example.radarpro.data.model

data class ResponseWGKeyConfigDto(
    val wgid: Int,
    val uid: String,
    val ip: String?,
    val private_key: String?,
    val psk: String?,
    val settings: Settings?
) {
    data class Settings(val endpoint: String?, val public_key: String?)
}
