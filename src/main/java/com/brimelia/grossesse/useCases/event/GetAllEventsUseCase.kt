/*
 * Reads all events from EventDao once, as a plain List that does not update later.
 */
package com.brimelia.grossesse.useCases.event

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.storage.database.daos.EventDao

class GetAllEventsUseCase(
    private val eventDao: EventDao = Injection.Storage.Database.eventDao(),
) {
    operator fun invoke(): List<Event> = eventDao.getAllEvents()
}
