package com.example.radarpro.data.model

/**
 * type "0": disconnect everyone, "1": no new connections, "2" or other: keep connected.
 */
data class ResponseKillSwitchDto(val type: String?)
