/*
 * Checks the month-aligned range ComputeCalendarLimitsUseCase returns for a reference date. The
 * range runs from the first day of the month before pregnancy start to the last day of the second
 * month after the due date. Stored events widen it, and without a due date it is counted from the
 * reference date.
 */
package com.brimelia.grossesse.useCases.calendar

import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.models.calendar.CalendarLimits
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.useCases.event.AddEventUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetDueDateUseCase
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarLimitsTest {

    @Before
    fun setUp() = TestApp.start()

    private fun event(id: String, dateTime: LocalDateTime) = Event(id, EventType.Note, dateTime, id, "", "", "")

    @Test
    fun limitsRunFromTheMonthBeforePregnancyStartToTwoMonthsAfterDueDate() {
        // Pregnancy start 2024-01-02 → December 2023; due date 2024-10-14 → December 2024
        SetDueDateUseCase()(LocalDate(2024, 10, 14))
        assertEquals(
            CalendarLimits(LocalDate(2023, 12, 1), LocalDate(2024, 12, 31)),
            ComputeCalendarLimitsUseCase()(LocalDate(2024, 5, 15))
        )
    }

    @Test
    fun eventsOutsideWidenTheLimitsToTheirMonths() {
        SetDueDateUseCase()(LocalDate(2024, 10, 14))
        // The February 2025 event pushes the end to February 28, and the October 2023 event pulls
        // the start to October 1, each to the edge of its own month.
        AddEventUseCase()(event("late", LocalDateTime(2025, 2, 3, 10, 0)))
        AddEventUseCase()(event("early", LocalDateTime(2023, 10, 20, 10, 0)))
        assertEquals(
            CalendarLimits(LocalDate(2023, 10, 1), LocalDate(2025, 2, 28)),
            ComputeCalendarLimitsUseCase()(LocalDate(2024, 5, 15))
        )
    }

    @Test
    fun withoutDueDateLimitsCountFromToday() {
        // With no due date, the reference date of May 15 gives April 1 to July 31: one month
        // before and two months after its month.
        assertEquals(
            CalendarLimits(LocalDate(2024, 4, 1), LocalDate(2024, 7, 31)),
            ComputeCalendarLimitsUseCase()(LocalDate(2024, 5, 15))
        )
    }
}

