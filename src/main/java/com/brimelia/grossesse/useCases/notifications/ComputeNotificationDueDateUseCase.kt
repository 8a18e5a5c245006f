/*
 * Plans reminders asking for a due date while none is set. It makes up to three reminders, on days
 * 3, 6 and 9 after app start, and keeps only the days that are still ahead of the current day.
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
import com.brimelia.grossesse.useCases.pregnancy.GetDueDateUseCase
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime

class ComputeNotificationDueDateUseCase(
    private val getAppStartUseCase: GetAppStartUseCase = GetAppStartUseCase(),
    private val getDueDateUseCase: GetDueDateUseCase = GetDueDateUseCase(),
    private val uuidGenerator: () -> String = { generateUUID() }
) {

    companion object {
        private const val dayFirst = 3
        private const val dayMax = 9
        private const val dayDelta = 3
    }

    operator fun invoke(currentTime: LocalDateTime = LocalDateTime.now()): List<Notification> {
        val dueDute = getDueDateUseCase.invoke()

        // Once a due date exists no reminders are needed, so the start date is not even read.
        if (dueDute != null) return emptyList()

        val startDate = getAppStartUseCase.invoke() ?: return emptyList()
        val currentDay = startDate.daysUntil(currentTime)

        // After day 9 the loop could add nothing anyway, so this returns early.
        if (currentDay >= dayMax) return emptyList()

        val nextNotifications = mutableListOf<Notification>()

        // Walks days 3, 6 and 9. With currentDay 4 only days 6 and 9 remain, both with
        // isFirstWarning false. With a negative currentDay all three are kept.
        for (day in dayFirst..dayMax step dayDelta) {
            if (currentDay < day) {
                nextNotifications.add(
                    Notification(
                        id = uuidGenerator(),
                        type = NotificationType.DueDateWarning,
                        data = NotificationData.DueDateWarningData(
                            isFirstWarning = day == dayFirst,
                            day = day
                        ),
                        date = startDate.plus(day, DateTimeUnit.DAY)
                    )
                )
            }
        }

        return nextNotifications
    }
}
