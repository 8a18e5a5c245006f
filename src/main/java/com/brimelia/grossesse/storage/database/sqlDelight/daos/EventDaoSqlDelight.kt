/*
 * Implements EventDao on top of SQLDelight queries, turning each database row into an Event on
 * read and each Event into a row on insert. Plain reads run their query once, while the Flow
 * variants emit again whenever the query's result changes. Date bounds are converted to
 * millisecond timestamps before being passed to a query.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import com.brimelia.grossesse.converters.LocalDateTimeConverter
import com.brimelia.grossesse.db.DbEventQueries
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.storage.database.daos.EventDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime

class EventDaoSqlDelight(
    private val queries: DbEventQueries
) : EventDao {
    override fun getEvent(eventId: String): Event? {
        // Returns null when no row matches; SQLDelight throws if the query yields more than one
        // row.
        return queries.getEvent(eventId).executeAsOneOrNull()?.toEvent()
    }

    override fun getEventFlow(eventId: String): Flow<Event?> {
        // mapToOneOrNull emits null for a missing or deleted id, so the flow keeps running instead
        // of failing.
        return queries.getEvent(eventId).asFlow().mapToOneOrNull().map {
            it?.toEvent()
        }
    }

    override fun getAllEventsInPeriodFlow(dateMin: LocalDateTime, dateMax: LocalDateTime): Flow<List<Event>> {
        // The bounds become millisecond timestamps so the query can compare them as numbers.
        val dbDateMin = LocalDateTimeConverter.toTimestampMs(dateMin)
        val dbDateMax = LocalDateTimeConverter.toTimestampMs(dateMax)
        return queries.getAllEventsInPeriod(dbDateMin, dbDateMax).asFlow().mapToList().map {
            it.toEvents()
        }
    }

    override fun getAllEvents(): List<Event> {
        return queries.getAllEvents().executeAsList().toEvents()
    }

    override fun getAllEventsFlow(): Flow<List<Event>> {
        return queries.getAllEvents().asFlow().mapToList().map {
            it.toEvents()
        }
    }

    override fun getAllEventsPastDate(dateMin: LocalDateTime): List<Event> {
        val dbDateMin = LocalDateTimeConverter.toTimestampMs(dateMin)
        return queries.getAllEventsPastDate(dbDateMin).executeAsList().toEvents()
    }

    override fun deleteEvent(eventId: String) {
        queries.deleteEvent(eventId)
    }

    override fun addEvent(event: Event) {
        queries.insertEvent(event.toDbEvent())
    }

}
