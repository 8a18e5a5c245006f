/*
 * Pairs EventType entries with fixed Ints in a single list that is read in both directions.
 */
package com.brimelia.grossesse.converters

import com.brimelia.grossesse.models.event.EventType

object EventTypeConverter {

    private val mapping = listOf(
        Value(EventType.Appointment, 0),
        Value(EventType.Note, 1),
    )

    /**
     * Both lookups throw NoSuchElementException when no pair matches.
     */
    fun toInt(type: EventType): Int = mapping.first { it.type == type }.int
    fun toEventType(number: Int): EventType = mapping.first { it.int == number }.type

    private data class Value(val type: EventType, val int: Int)
}
