/*
 * Serializable holder for one text value; DtoReminderBody lists these as its blocks.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoReminderBlock(
    val text: String
)
