/*
 * Keeps only the month dates lying between min and max, with both ends inclusive, and preserves
 * the input order.
 */
package com.brimelia.grossesse.useCases.calendar

import kotlinx.datetime.LocalDate

class FilterCalendarMonthsUseCase {
    operator fun invoke(
        months: List<LocalDate>,
        min: LocalDate,
        max: LocalDate
    ) = months
        .filter { month ->
            (month >= min && month <= max)
        }
}
