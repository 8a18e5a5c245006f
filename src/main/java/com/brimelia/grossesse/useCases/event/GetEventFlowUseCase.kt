/*
 * Gives a flow of one event looked up by id. Its Event? type lets it emit null when the DAO has no
 * such event.
 */
package com.brimelia.grossesse.useCases.event

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.storage.database.daos.EventDao
import kotlinx.coroutines.flow.Flow

class GetEventFlowUseCase(
    private val eventDao: EventDao = Injection.Storage.Database.eventDao(),
) {
    operator fun invoke(eventId: String): Flow<Event?> = eventDao.getEventFlow(eventId)
}
