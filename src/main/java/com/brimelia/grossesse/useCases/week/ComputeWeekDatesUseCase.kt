/*
 * Turns a week descriptor into that week's first and last dates. Postnatal weeks count from the
 * birth date and give null without one. Prenatal weeks count from the due date passed through
 * atAmonorrheaStart, or from today when there is no due date.
 */
package com.brimelia.grossesse.useCases.week

import com.brimelia.grossesse.extensions.atAmonorrheaStart
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.models.week.WeekDates
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekPeriod
import com.brimelia.grossesse.useCases.pregnancy.GetBirthDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetDueDateUseCase
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

class ComputeWeekDatesUseCase(
    private val getBirthDateUseCase: GetBirthDateUseCase = GetBirthDateUseCase(),
    private val getDueDateUseCase: GetDueDateUseCase = GetDueDateUseCase(),
) {
    operator fun invoke(weekDescriptor: WeekDescriptor, today: LocalDate = LocalDate.today()): WeekDates? {
        val initialDate = when (weekDescriptor.period) {
            WeekPeriod.Postnatal ->
                getBirthDateUseCase() ?: return null
            WeekPeriod.Prenatal ->
                getDueDateUseCase()?.atAmonorrheaStart() ?: today
        }
        // Week numbers start at 1, so week 1 begins on the initial date and week 3 begins two
        // weeks later.
        val startDate = initialDate.plus(weekDescriptor.number - 1, DateTimeUnit.WEEK)
        // The end date is inclusive: a start on day 1 plus one week is day 8, minus one day gives
        // day 7, a seven-day span.
        val endDate = startDate.plus(1, DateTimeUnit.WEEK).plus(-1, DateTimeUnit.DAY)
        return WeekDates(startDate, endDate)
    }
}
