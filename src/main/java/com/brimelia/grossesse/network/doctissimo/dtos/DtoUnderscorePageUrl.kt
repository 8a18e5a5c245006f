/*
 * Serializable record of three required strings; serial names keep their leading underscores.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoUnderscorePageUrl(
    val _siteId: String,
    val _hostId: String,
    val _path: String
)
