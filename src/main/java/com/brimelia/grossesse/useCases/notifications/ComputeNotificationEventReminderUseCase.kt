/*
 * Turns one appointment into reminder notifications. One is set for 17:00 the day before, and one
 * for two hours before the appointment. Which of them are returned depends on where the current
 * time falls. If the two-hour point has already passed, it returns one immediate reminder instead.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.generateUUID
import com.brimelia.grossesse.extensions.minusHour
import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.extensions.plusMinute
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.models.notifications.NotificationData
import com.brimelia.grossesse.models.notifications.NotificationType
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime
import kotlinx.datetime.minus

class ComputeNotificationEventReminderUseCase(
    private val uuidGenerator: () -> String = { generateUUID() }
) {
    companion object {
        private const val notificationHour = 17
        private const val notificationMinute = 0
        private const val hourDelta = 2
        private const val dayDelta = 1
    }

    operator fun invoke(currentTime: LocalDateTime = LocalDateTime.now(), event: Event): List<Notification> {

        // Only appointments get reminders; any other event type returns an empty list.
        if(event.type != EventType.Appointment) return emptyList()

        val twoHoursBeforeTime = event.dateTime.minusHour(hourDelta)
        // Uses the previous calendar date at 17:00, not 24 hours earlier. For an event on the 12th
        // at 10:00 this is the 11th at 17:00, and the two-hour point is the 12th at 08:00.
        val dayBeforeTime = event.dateTime.date.minus(dayDelta, DateTimeUnit.DAY).atTime(notificationHour, notificationMinute)

        val twoHoursBeforeNotif = Notification(
            id = uuidGenerator(),
            type = NotificationType.EventReminder,
            data = NotificationData.EventData(
                eventId = event.id,
                title = event.title,
                isSameDay = true
            ),
            date = twoHoursBeforeTime
        )

        // Before 17:00 the day before, both reminders are returned, the day-before one first; for
        // example, the 11th at 12:00 in the example above.
        if (currentTime < dayBeforeTime) {
            return listOf(
                Notification(
                    id = uuidGenerator(),
                    type = NotificationType.EventReminder,
                    data = NotificationData.EventData(
                        eventId = event.id,
                        title = event.title,
                        isSameDay = false
                    ),
                    date = dayBeforeTime
                ),
                twoHoursBeforeNotif
            )
        } else if (currentTime >= dayBeforeTime && currentTime <= twoHoursBeforeTime) {
            // Between the two points only the same-day reminder is left; at exactly
            // twoHoursBeforeTime this branch wins over the next one.
            return listOf(
                twoHoursBeforeNotif
            )
        } else if (currentTime >= twoHoursBeforeTime && currentTime <= event.dateTime) {

            // Too late for the two-hour reminder but the event has not started: the reminder is
            // scheduled one minute after now, for example 09:01 for a current time of 09:00 on the
            // 12th.
            return listOf(
                Notification(
                    id = uuidGenerator(),
                    type = NotificationType.EventReminder,
                    data = NotificationData.EventData(
                        eventId = event.id,
                        title = event.title,
                        isSameDay = true
                    ),
                    date = currentTime.plusMinute(1)
                )
            )
        }

        // Reached only when the event time has already passed.
        return emptyList()
    }
}
