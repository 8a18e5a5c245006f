/*
 * Lays out the x-axis of one graph page as two bands, calendar months and pregnancy weeks, each
 * placed by start and end fractions of the page width. The page's week range becomes a date span
 * counted from the pregnancy start. Months are placed by day offsets within that span, and weeks
 * are split into equal slots.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.extensions.NativeLocale
import com.brimelia.grossesse.extensions.atEndOfMonth
import com.brimelia.grossesse.extensions.atStartOfMonth
import com.brimelia.grossesse.extensions.format
import com.brimelia.grossesse.extensions.getCurrentLocale
import com.brimelia.grossesse.models.weight.graph.WeightGraphMonth
import com.brimelia.grossesse.models.weight.graph.WeightGraphWeek
import com.brimelia.grossesse.models.weight.graph.WeightGraphXAxis
import com.brimelia.grossesse.models.weight.graph.WeightGraphXAxisLimits
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.plus

class ComputeWeightGraphXAxisUseCase {
    operator fun invoke(
        pregnancyStart: LocalDate,
        limits: WeightGraphXAxisLimits,
        currentWeek: Int,
        locale: NativeLocale = getCurrentLocale()
    ): WeightGraphXAxis {
        val firstWeek = limits.firstWeek
        val lastWeek = limits.lastWeek

        // Week n starts n - 1 weeks after pregnancyStart, and endDate is the last day of lastWeek.
        // For weeks 5 to 8 the span runs from day 28 to day 55, so daysBetween is 27.
        val startDate = pregnancyStart.plus(firstWeek - 1, DateTimeUnit.WEEK)
        val endDate = pregnancyStart.plus(lastWeek, DateTimeUnit.WEEK).plus(-1, DateTimeUnit.DAY)

        val daysBetween = startDate.daysUntil(endDate)

        val months = buildList {
            // Starting at the first day of startDate's month gives the first month a negative
            // start unless the page begins on the 1st, and the last month's end can go past 1.
            var monthStartDate = startDate.atStartOfMonth()

            while (monthStartDate < endDate) {
                val monthEndDate = monthStartDate.atEndOfMonth()

                val startOffset = startDate.daysUntil(monthStartDate)
                val endOffset = startDate.daysUntil(monthEndDate)

                add(
                    element = WeightGraphMonth(
                        label = monthStartDate.format("MMMM", locale)
                            .capitalize(),
                        start = startOffset / daysBetween.toFloat(),
                        end = endOffset / daysBetween.toFloat()
                    )
                )

                monthStartDate = monthStartDate.plus(1, DateTimeUnit.MONTH)
            }
        }

        // Each week gets an equal slot of 1/weeksBetween, so with 4 weeks the third one spans 0.5
        // to 0.75.
        val weeksBetween = lastWeek - firstWeek + 1
        val weeks = buildList {
            var start = 0
            for (week in firstWeek..lastWeek) {
                val end = start + 1

                add(
                    element = WeightGraphWeek(
                        number = week,
                        isCurrent = week == currentWeek,
                        start = start / weeksBetween.toFloat(),
                        end = end / weeksBetween.toFloat(),
                    )
                )

                start = end
            }
        }

        return WeightGraphXAxis(months = months, weeks = weeks)
    }
}
