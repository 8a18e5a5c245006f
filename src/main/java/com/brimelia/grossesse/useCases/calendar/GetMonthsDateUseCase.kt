/*
 * Builds count month dates centred on initialMonth, in order.
 */
package com.brimelia.grossesse.useCases.calendar

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

class GetMonthsDateUseCase {
    operator fun invoke(initialMonth: LocalDate, count: Int): List<LocalDate> = buildList {
        // With count 5, middle is 2, so the offsets run from -2 to 2. With count 4 they run from
        // -2 to 1, and count 0 gives an empty list.
        val middle: Int = count / 2
        repeat(count) {
            add(initialMonth.plus(it - middle, DateTimeUnit.MONTH))
        }
    }
}
