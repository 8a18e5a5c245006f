/*
 * Returns, as a one-time list rather than a flow, the events EventDao.getAllEventsPastDate gives
 * for the moment passed in. How events are compared with date is up to the DAO.
 */
package com.brimelia.grossesse.useCases.event

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.storage.database.daos.EventDao
import kotlinx.datetime.LocalDateTime

class GetAllEventsPastDateUseCase(
    private val eventDao: EventDao = Injection.Storage.Database.eventDao(),
) {
    operator fun invoke(date: LocalDateTime): List<Event> = eventDao.getAllEventsPastDate(date)
}
