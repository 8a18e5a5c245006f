/*
 * Derives the pregnancy status for a given date from the stored birth date, due date, interruption
 * flag and computation date type. It checks an interruption first and returns null, then a
 * recorded birth and returns ChildBorn, then a missing due date and returns DueDateMissing.
 * Otherwise it maps the due date back to an amenorrhea start and derives the day, trimester,
 * progress and remaining days from that start.
 */
package com.brimelia.grossesse.useCases.week

import com.brimelia.grossesse.extensions.atAmonorrheaStart
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.extensions.weeksUntil
import com.brimelia.grossesse.models.preferences.weekDelta
import com.brimelia.grossesse.models.week.WeekStatus
import com.brimelia.grossesse.useCases.preferences.GetComputationDateTypeUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetBirthDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetDueDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetIsPregnancyInterruptedUseCase

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.plus

class BuildWeekStatusUseCase(
    private val getBirthDateUseCase: GetBirthDateUseCase = GetBirthDateUseCase(),
    private val getComputationDateTypeUseCase: GetComputationDateTypeUseCase =
        GetComputationDateTypeUseCase(),
    private val getDueDateUseCase: GetDueDateUseCase = GetDueDateUseCase(),
    private val isPregnancyInterruptedUseCase: GetIsPregnancyInterruptedUseCase =
        GetIsPregnancyInterruptedUseCase(),
) {

    operator fun invoke(
        today: LocalDate = LocalDate.today(),
    ): WeekStatus? {
        val birthDate = getBirthDateUseCase()

        // Because this is checked before the birth date, an interrupted pregnancy yields null even
        // when a birth date is stored.
        if (isPregnancyInterruptedUseCase()) {
            return null
        }

        if (birthDate != null) {
            return WeekStatus.ChildBorn
        }

        val dueDate: LocalDate = getDueDateUseCase() ?: return WeekStatus.DueDateMissing
        val amonorrheaStart = dueDate.atAmonorrheaStart()

        // Day of pregnancy counted from the amenorrhea start, clamped to the 287-day term
        val days = amonorrheaStart.daysUntil(other = today) + 1
        val daysCorrected = days.coerceIn(minimumValue = 1, maximumValue = 287)

        // The trimesters end the day before week 16 and week 29 from the start, so days 1–112 form
        // the first trimester, days 113–203 the second, and later dates the third.
        val firstTrimesterEnd = amonorrheaStart.plus(value = 16, unit = DateTimeUnit.WEEK).minus(value = 1, unit = DateTimeUnit.DAY)
        val secondTrimesterEnd = amonorrheaStart.plus(value = 29, unit = DateTimeUnit.WEEK).minus(value = 1, unit = DateTimeUnit.DAY)
        val firstTrimester = amonorrheaStart..firstTrimesterEnd
        val secondTrimester = amonorrheaStart.plus(value = 16, unit = DateTimeUnit.WEEK)..secondTrimesterEnd
        // For example, day 144 gives 144/287 ≈ 0.50; because of the clamp, the value stays between
        // 1/287 and 1.
        val progress = daysCorrected.toFloat() / 287
        // A date before the start counts as the first trimester, matching the clamped progress.
        val trimester = when {
            today < amonorrheaStart || firstTrimester.contains(value = today) -> 1
            secondTrimester.contains(value = today) -> 2
            else -> 3
        }

        // Unlike the day count, this week number is not clamped, so dates past term still count as
        // week 38 or later.
        val startWeek = amonorrheaStart.weeksUntil(today) + 1

        val isBirthButtonVisible = startWeek >= weekBirthVisibilityMin

        val weekDelta = getComputationDateTypeUseCase().weekDelta
        // The day is shifted by whole weeks taken from the date type's weekDelta; for example, day
        // 100 with weekDelta 2 becomes 86.
        val pregnancyDay = (daysCorrected - weekDelta * 7)
        // This uses the clamped days, so it stays between 0 and 286; for example, day 280 leaves
        // 7.
        val remainingDays = 287 - daysCorrected

        return WeekStatus.PregnancyProgress(
            dayNumber = pregnancyDay,
            remainingDays = remainingDays,
            quarter = trimester,
            quarterPercent = progress,
            isBirthButtonVisible = isBirthButtonVisible,
        )
    }

    companion object {

        private const val weekBirthVisibilityMin = 38
    }
}
