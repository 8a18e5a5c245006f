/*
 * Serializable video record whose five string fields are all nullable and default to null when
 * omitted.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoDatalayerVideo(
    val id: String? = null,
    val place: String? = null,
    val context: String? = null,
    val title: String? = null,
    val url: String? = null,
)
