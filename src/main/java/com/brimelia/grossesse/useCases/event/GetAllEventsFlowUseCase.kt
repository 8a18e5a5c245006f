/*
 * Passes on EventDao's flow of all events unchanged, so collectors get every list that
 * getAllEventsFlow emits.
 */
package com.brimelia.grossesse.useCases.event

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.storage.database.daos.EventDao
import kotlinx.coroutines.flow.Flow

class GetAllEventsFlowUseCase(
    private val eventDao: EventDao = Injection.Storage.Database.eventDao(),
) {
    operator fun invoke(): Flow<List<Event>> = eventDao.getAllEventsFlow()
}
