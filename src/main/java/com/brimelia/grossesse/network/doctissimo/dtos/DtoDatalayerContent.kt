/*
 * Serializable record of four optional strings: keys missing from the input decode as null, and
 * `class` is backticked because it is a Kotlin keyword.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoDatalayerContent(
    val id: String? = null,
    val url: String? = null,
    val label: String? = null,
    val `class`: String? = null,
)
