/*
 * Computes the single next weight reminder. It is placed weekDelta weeks after either the last
 * recorded weight's week or the current week, then one extra day in, at 08:00. Like the new-week
 * notifications, it returns an empty list when a birth or interruption date is recorded or when no
 * due date exists. The current week is clamped to the range firstWeek..prenatalWeekCount before
 * use. When no weight has been recorded, the reminder is counted from the current week.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.extensions.atAmonorrheaStart
import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.extensions.weeksUntil
import com.brimelia.grossesse.generateUUID
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.models.notifications.NotificationData
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.models.preferences.firstWeek
import com.brimelia.grossesse.models.week.WeekConstants
import com.brimelia.grossesse.useCases.preferences.GetComputationDateTypeUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetBirthDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetDueDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetPregnancyInterruptionDateUseCase
import com.brimelia.grossesse.useCases.weight.GetLastWeightUseCase
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime
import kotlinx.datetime.plus

class ComputeNotificationWeightReminderUseCase(
    private val getBirthDateUseCase: GetBirthDateUseCase = GetBirthDateUseCase(),
    private val getComputationDateTypeUseCase: GetComputationDateTypeUseCase = GetComputationDateTypeUseCase(),
    private val getDueDateUseCase: GetDueDateUseCase = GetDueDateUseCase(),
    private val getPregnancyInterruptionDateUseCase: GetPregnancyInterruptionDateUseCase = GetPregnancyInterruptionDateUseCase(),
    private val getLastWeightUseCase: GetLastWeightUseCase = GetLastWeightUseCase(),
    private val uuidGenerator: () -> String = { generateUUID() },
) {
    companion object {
        private const val notificationHour = 8
        private const val notificationMinute = 0
        /**
         * weekDelta is the spacing between reminders in weeks. dayDelta pushes the reminder one
         * day past the week boundary.
         */
        private const val weekDelta = 3
        private const val dayDelta = 1
    }

    operator fun invoke(currentTime: LocalDateTime = LocalDateTime.now()): List<Notification> {
        // If the pregnancy is over or interrupted, don't notify the user
        if (getBirthDateUseCase() != null || getPregnancyInterruptionDateUseCase() != null) {
            return emptyList()
        }

        val computationDateType = getComputationDateTypeUseCase()
        val dueDate = getDueDateUseCase() ?: return emptyList()
        val amonorrheaStart = dueDate.atAmonorrheaStart()

        val firstWeek = computationDateType.firstWeek

        // Clamping means a date before firstWeek counts as firstWeek, and a date past the end
        // counts as prenatalWeekCount.
        val currentWeek = (amonorrheaStart.weeksUntil(currentTime.date) + 1)
            .coerceIn(firstWeek..WeekConstants.prenatalWeekCount)

        // With no recorded weight, the reminder lands weekDelta weeks after the current week.
        val lastReminderWeek = getLastWeightUseCase()?.week ?: currentWeek
        // If the last weight is more than weekDelta weeks old, the reminder is counted from the
        // current week instead. For example, last 10 and current 15 gives 15 > 13, so 18. Last 10
        // and current 12 gives 12 > 13 false, so 13.
        val nextReminderWeek = if (currentWeek > lastReminderWeek + weekDelta) {
            currentWeek
        } else {
            lastReminderWeek
        } + weekDelta

        return listOf(
            Notification(
                id = uuidGenerator(),
                type = NotificationType.WeightReminder,
                data = NotificationData.EmptyData,
                date = amonorrheaStart
                    .plus(nextReminderWeek, DateTimeUnit.WEEK)
                    .plus(dayDelta, DateTimeUnit.DAY)
                    .atTime(notificationHour, notificationMinute),
            )
        )
    }
}
