/*
 * Serializable reminder whose single required field wraps its DtoReminderBody content.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoReminder(
    val body: DtoReminderBody,
)
