/*
 * Looks up one event by id through EventDao once, and returns null when none is found.
 */
package com.brimelia.grossesse.useCases.event

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.storage.database.daos.EventDao

class GetEventUseCase(
    private val eventDao: EventDao = Injection.Storage.Database.eventDao(),
) {
    operator fun invoke(eventId: String): Event? = eventDao.getEvent(eventId)
}
