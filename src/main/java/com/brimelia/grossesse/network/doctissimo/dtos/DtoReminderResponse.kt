/*
 * Serializable wrapper whose single required field carries the reminder chunks of a response.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoReminderResponse(
    val chunks: DtoReminderChunks
)
