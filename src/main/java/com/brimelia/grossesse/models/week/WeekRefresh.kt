/*
 * Pairs a week descriptor with a zone-less kotlinx LocalDateTime.
 */
package com.brimelia.grossesse.models.week

import kotlinx.datetime.LocalDateTime

data class WeekRefresh(
    val descriptor: WeekDescriptor,
    val dateTime: LocalDateTime
)
