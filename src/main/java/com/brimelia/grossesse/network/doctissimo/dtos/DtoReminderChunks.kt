/*
 * Serializable wrapper holding a single DtoReminder in its appointment property.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoReminderChunks(
    val appointment: DtoReminder
)
