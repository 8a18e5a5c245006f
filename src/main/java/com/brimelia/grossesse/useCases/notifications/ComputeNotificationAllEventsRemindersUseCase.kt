/*
 * Builds reminder notifications for each event that GetAllEventsPastDateUseCase returns for the
 * given time, and joins every event's reminders into one flat list.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.useCases.event.GetAllEventsPastDateUseCase
import kotlinx.datetime.LocalDateTime

class ComputeNotificationAllEventsRemindersUseCase(
    private val getAllEventsPastDateUseCase: GetAllEventsPastDateUseCase = GetAllEventsPastDateUseCase(),
    private val computeNotificationEventReminderUseCase: ComputeNotificationEventReminderUseCase = ComputeNotificationEventReminderUseCase()
) {
    /**
     * Both use cases get the same currentTime, so event selection and reminder timing use one
     * clock reading; with no events the result is empty.
     */
    operator fun invoke(currentTime: LocalDateTime  = LocalDateTime.now()): List<Notification> =
        getAllEventsPastDateUseCase.invoke(currentTime).flatMap {
            computeNotificationEventReminderUseCase.invoke(currentTime, it)
        }
}
