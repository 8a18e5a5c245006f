/*
 * Serializable wrapper whose only field nests one week object under the key week.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoWeekChunks(
   val week: DtoWeek
)
