/*
 * Saves an event by handing it straight to EventDao.addEvent. The DAO defaults to the one from
 * Injection.Storage.Database.
 */
package com.brimelia.grossesse.useCases.event

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.storage.database.daos.EventDao

class AddEventUseCase(
    private val eventDao: EventDao = Injection.Storage.Database.eventDao(),
) {
    operator fun invoke(event: Event) {
        eventDao.addEvent(event)
    }
}
