/*
 * Builds the future "new week" notifications for an ongoing pregnancy, one for each remaining
 * prenatal week, each set at 08:00 on the first day of that week counted from amonorrheaStart,
 * which is derived from the due date. It returns an empty list when a birth or interruption date
 * is recorded, when no due date exists, or when no later week is left. Each week label is shifted
 * by the computation date type's weekDelta, while the dates stay on the amonorrheaStart grid. The
 * injected generator supplies one id per notification.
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
import com.brimelia.grossesse.models.preferences.weekDelta
import com.brimelia.grossesse.models.week.WeekConstants
import com.brimelia.grossesse.useCases.preferences.GetComputationDateTypeUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetBirthDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetDueDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetPregnancyInterruptionDateUseCase
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime
import kotlinx.datetime.plus

class ComputeNotificationNewWeekUseCase(
    private val getBirthDateUseCase: GetBirthDateUseCase = GetBirthDateUseCase(),
    private val getComputationDateTypeUseCase: GetComputationDateTypeUseCase = GetComputationDateTypeUseCase(),
    private val getDueDateUseCase: GetDueDateUseCase = GetDueDateUseCase(),
    private val getPregnancyInterruptionDateUseCase: GetPregnancyInterruptionDateUseCase = GetPregnancyInterruptionDateUseCase(),
    private val uuidGenerator: () -> String = { generateUUID() },
) {
    companion object {
        private const val notificationHour = 8
        private const val notificationMinute = 0
    }

    // currentTime defaults to now, so pass a fixed value to get repeatable results.
    operator fun invoke(currentTime: LocalDateTime = LocalDateTime.now()): List<Notification> {
        // If the pregnancy is over or interrupted, don't notify the user
        if (getBirthDateUseCase() != null || getPregnancyInterruptionDateUseCase() != null) {
            return emptyList()
        }

        val computationDateType = getComputationDateTypeUseCase()
        val dueDate = getDueDateUseCase() ?: return emptyList()
        val amonorrheaStart = dueDate.atAmonorrheaStart()

        val firstWeek = computationDateType.firstWeek

        // Adding 1 gives a 1-based week number, so the week that begins at amonorrheaStart is week
        // 1, matching the week - 1 offset used for the dates below.
        val currentWeek = amonorrheaStart.weeksUntil(currentTime.date) + 1

        // Don't reschedule if the current week is the last or already passed
        if (currentWeek + 1 > WeekConstants.prenatalWeekCount) {
            return emptyList()
        }

        val lastWeek = WeekConstants.prenatalWeekCount
        // The current week is skipped because its start has passed, and weeks before firstWeek are
        // never announced. For example, currentWeek 3 with firstWeek 5 gives nextWeek 6.
        val nextWeek = currentWeek.coerceAtLeast(firstWeek) + 1

        // The range is inclusive. For example, currentWeek 10 yields weeks 11 through lastWeek,
        // and week 11 fires at amonorrheaStart plus 10 weeks at 08:00. If nextWeek exceeds
        // lastWeek, the range is empty and so is the list.
        return (nextWeek..lastWeek).map { week ->
            Notification(
                id = uuidGenerator(),
                type = NotificationType.NewWeek,
                data = NotificationData.WeekData(week = week - computationDateType.weekDelta),
                date = amonorrheaStart
                    .plus(week - 1, DateTimeUnit.WEEK)
                    .atTime(notificationHour, notificationMinute),
            )
        }
    }
}
