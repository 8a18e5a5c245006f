package com.brimelia.grossesse.useCases.date

import com.brimelia.grossesse.models.date.DateLimits
import com.brimelia.grossesse.models.preferences.ComputationDateType
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class DueDateRulesTest {

    @Test
    fun lastPeriodDateGivesDueDate41WeeksLater() {
        // 2024-01-01 + 287 days
        assertEquals(
            LocalDate(2024, 10, 14),
            ComputeDueDateUseCase()(LocalDate(2024, 1, 1), ComputationDateType.Amonorrhea)
        )
    }

    @Test
    fun conceptionDateGivesDueDate39WeeksLater() {
        // Conception two weeks after the last period: the same due date, 2024-01-15 + 273 days
        assertEquals(
            LocalDate(2024, 10, 14),
            ComputeDueDateUseCase()(LocalDate(2024, 1, 15), ComputationDateType.Pregnancy)
        )
    }

    @Test
    fun computationDateMustLieBetween42And4WeeksAgo() {
        assertEquals(
            DateLimits(start = LocalDate(2023, 8, 26), end = LocalDate(2024, 5, 18)),
            ComputeDueDateLimitsWithComputationUseCase()(LocalDate(2024, 6, 15))
        )
    }

    @Test
    fun enteredDueDateMustLieBetweenTodayAnd38WeeksAhead() {
        assertEquals(
            DateLimits(start = LocalDate(2024, 6, 15), end = LocalDate(2025, 3, 8)),
            ComputeDueDateLimitsWithInputUseCase()(LocalDate(2024, 6, 15))
        )
    }
}
