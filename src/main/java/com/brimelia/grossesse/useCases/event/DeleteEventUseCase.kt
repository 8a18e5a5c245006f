/*
 * Deletes an event by id and then deletes the ignored-task entry with the same id. The event's
 * type is mapped to the matching TaskType for that second step.
 */
package com.brimelia.grossesse.useCases.event

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.models.task.TaskType
import com.brimelia.grossesse.storage.database.daos.EventDao
import com.brimelia.grossesse.useCases.task.DeleteTaskIgnoredUseCase

class DeleteEventUseCase(
    private val eventDao: EventDao = Injection.Storage.Database.eventDao(),
    private val deleteTaskIgnoredUseCase: DeleteTaskIgnoredUseCase = DeleteTaskIgnoredUseCase()
) {
    operator fun invoke(eventId: String, eventType: EventType) {
        // The event row goes first. If this call throws, the ignored-task entry is left in place.
        eventDao.deleteEvent(eventId)
        deleteTaskIgnoredUseCase(
            eventId,
            when (eventType) {
                EventType.Appointment -> TaskType.Appointment
                EventType.Note -> TaskType.Note
            }
        )
    }
}
