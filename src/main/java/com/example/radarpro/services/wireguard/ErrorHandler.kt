package com.example.radarpro.services.wireguard

import com.example.radarpro.data.model.ResultModel

/**
 * Hears the progress and errors of a tunnel activation.
 */
typealias ErrorHandler = (ResultModel<Any?>) -> Unit
