/*
 * Immutable value for one event: its EventType, a local date-time without a time zone, and
 * free-text details.
 */
package com.brimelia.grossesse.models.event

import kotlinx.datetime.LocalDateTime

data class Event(
    val id: String,
    val type: EventType,
    val dateTime: LocalDateTime,
    val title: String,
    val practitioner: String,
    val address: String,
    val note: String
)
