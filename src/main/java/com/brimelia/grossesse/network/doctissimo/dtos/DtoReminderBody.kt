/*
 * Serializable holder for an ordered list of DtoReminderBlock text entries.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoReminderBody(
    val blocks: List<DtoReminderBlock>
)
