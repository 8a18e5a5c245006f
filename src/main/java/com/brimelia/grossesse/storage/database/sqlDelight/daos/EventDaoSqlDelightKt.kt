/*
 * Converts between the Event model and its DbEvent row in both directions, storing the event type
 * as an integer and the date-time as a millisecond timestamp, and reversing both when reading
 * back.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.brimelia.grossesse.converters.EventTypeConverter
import com.brimelia.grossesse.converters.LocalDateTimeConverter
import com.brimelia.grossesse.db.DbEvent
import com.brimelia.grossesse.models.event.Event

fun Event.toDbEvent(): DbEvent {
    return DbEvent(
        id = id,
        type = EventTypeConverter.toInt(type),
        dateTimeMs = LocalDateTimeConverter.toTimestampMs(dateTime),
        title = title,
        practitioner = practitioner,
        address = address,
        note = note
    )
}

/**
 * Maps each row in order, so the result keeps the query's ordering and size; an empty list gives
 * an empty list.
 */
fun List<DbEvent>.toEvents(): List<Event> = map { it.toEvent() }

fun DbEvent.toEvent(): Event = Event(
    id = id,
    type = EventTypeConverter.toEventType(type),
    dateTime = LocalDateTimeConverter.toLocalDateTime(dateTimeMs),
    title = title,
    practitioner = practitioner,
    address = address,
    note = note
)
