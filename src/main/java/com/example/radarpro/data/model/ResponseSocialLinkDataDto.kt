/*
 * A named link, where both name and link may be null.
 */
package com.example.radarpro.data.model

data class ResponseSocialLinkDataDto(val name: String?, val link: String?)
