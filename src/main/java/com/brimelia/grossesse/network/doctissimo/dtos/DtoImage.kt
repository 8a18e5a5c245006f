/*
 * Serializable image record holding a URL with its credits and legend; all three strings must be
 * present when decoding.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoImage(
    val imgUrl: String,
    val credits: String,
    val legend: String,
)
