/*
 * Mutable, Serializable DNS entry; equals, hashCode and copy cover id as well as the other fields.
 */
package com.example.radarpro.data.model

import java.io.Serializable

data class DnsDto(
    var id: String,
    var name: String,
    var dns1: String,
    var dns2: String,
    var default: Boolean
) : Serializable {
    constructor(name: String, dns1: String, dns2: String, default: Boolean) : this("", name, dns1, dns2, default)
}
