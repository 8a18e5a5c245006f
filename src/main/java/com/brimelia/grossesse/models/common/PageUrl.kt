/*
 * Serializable site, host and path triple identifying a page.
 */
package com.brimelia.grossesse.models.common

import kotlinx.serialization.Serializable

@Serializable
data class PageUrl(
    val siteId: String,
    val hostId: String,
    val path: String
) {
    companion object {
        /**
         * All three fields are empty.
         */
        fun empty() = PageUrl("", "", "")
    }
}
