package com.example.radarpro.data.model

/**
 * routes: the networks sent through the tunnel, such as "0.0.0.0/0".
 */
data class ResponseSettingsDto(val routes: List<String>?)
