/*
 * Declares storage for events keyed by a string id, with one-off reads and Flow variants for
 * observers.
 */
package com.brimelia.grossesse.storage.database.daos

import com.brimelia.grossesse.models.event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime

interface EventDao {
    fun addEvent(event: Event)
    fun deleteEvent(eventId: String)
    fun getEvent(eventId: String): Event?
    fun getEventFlow(eventId: String): Flow<Event?>
    /**
     * Lists hold no null Events.
     */
    fun getAllEvents(): List<Event>
    fun getAllEventsFlow(): Flow<List<Event>>
    /**
     * Takes a LocalDateTime range with no time zone, as getAllEventsPastDate does with its lower
     * bound.
     */
    fun getAllEventsInPeriodFlow(dateMin: LocalDateTime, dateMax: LocalDateTime): Flow<List<Event>>
    fun getAllEventsPastDate(dateMin: LocalDateTime): List<Event>
}
