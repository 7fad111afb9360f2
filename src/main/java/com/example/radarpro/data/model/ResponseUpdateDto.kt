/*
 * Android update info: link, minimum and current version, all nullable.
 */
package com.example.radarpro.data.model

data class ResponseUpdateDto(val android: Android?) {
    data class Android(val link: String?, val minversion: Int?, val currentversion: Int?)
}
