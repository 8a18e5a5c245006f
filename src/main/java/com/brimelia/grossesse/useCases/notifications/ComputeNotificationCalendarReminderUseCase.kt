/*
 * Plans calendar reminders from the app start date. It can add one early reminder on day 7,
 * followed by reminders every 30 days up to day 90, counted from the last calendar start. It
 * returns nothing once 90 days have passed.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.generateUUID
import com.brimelia.grossesse.extensions.daysUntil
import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.extensions.plus
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.models.notifications.NotificationData
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.useCases.application.GetAppStartUseCase
import com.brimelia.grossesse.useCases.calendar.GetCalendarLastStartUseCase
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime

class ComputeNotificationCalendarReminderUseCase(
    private val getAppStartUseCase: GetAppStartUseCase = GetAppStartUseCase(),
    private val getCalendarLastStartUseCase: GetCalendarLastStartUseCase = GetCalendarLastStartUseCase(),
    private val uuidGenerator: () -> String = { generateUUID() }
) {

    companion object {
        private const val firstDayMax = 7
        private const val dayMax = 90
        private const val dayDelta = 30
    }

    operator fun invoke(currentTime: LocalDateTime = LocalDateTime.now()): List<Notification> {
        // Without an app start date there is nothing to count from, so no reminders are made.
        val startDate = getAppStartUseCase.invoke() ?: return emptyList()
        val lastStartDate = getCalendarLastStartUseCase.invoke()
        val currentDay = startDate.daysUntil(currentTime)

        // For example, currentDay 95 returns an empty list straight away.
        if (currentDay >= dayMax) return emptyList()

        // With no last calendar start the count begins at day 0, so the loop gives days 30, 60 and
        // 90.
        val lastDay = lastStartDate?.let { startDate.daysUntil(it) } ?: 0

        // The early reminder only applies during the first week (days 0 to 6) and only while no
        // calendar start exists; it is always dated start + 7 days, even if currentDay is 5.
        val firstNotification = if (currentDay >= 0 && currentDay < firstDayMax && lastStartDate == null) {
            Notification(
                id = uuidGenerator(),
                type = NotificationType.CalendarReminder,
                data = NotificationData.EmptyData,
                date = startDate.plus(firstDayMax, DateTimeUnit.DAY)
            )
        } else null

        val nextNotifications = mutableListOf<Notification>()

        // Only future days are kept: with lastDay 0 and currentDay 40 this gives days 60 and 90.
        // With lastDay 70 the range starts at 100, past 90, so the loop adds nothing.
        for (day in lastDay + dayDelta..dayMax step dayDelta) {
            if(currentDay < day) {
                nextNotifications.add(
                    Notification(
                        id = uuidGenerator(),
                        type = NotificationType.CalendarReminder,
                        data = NotificationData.EmptyData,
                        date = startDate.plus(day, DateTimeUnit.DAY)
                    )
                )
            }
        }

        // The early reminder, if present, comes before the periodic ones.
        return firstNotification?.let {
            listOf(listOf(it), nextNotifications).flatten()
        } ?: nextNotifications
    }
}
