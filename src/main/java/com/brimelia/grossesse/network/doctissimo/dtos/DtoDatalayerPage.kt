/*
 * Serializable page section and subsection; either one defaults to null when missing.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoDatalayerPage(
    val section: String? = null,
    val subSection: String? = null,
)
