/*
 * Top-level week response whose only field is the required chunks object.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoWeekResponse(
    val chunks: DtoWeekChunks,
)
