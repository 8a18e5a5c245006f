/*
 * Serializable page address split into site id, host id and path strings, none of them optional.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoPageUrl(
    val siteId: String,
    val hostId: String,
    val path: String,
)
