package com.brimelia.grossesse.useCases.week

import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.week.WeekDates
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekPeriod
import com.brimelia.grossesse.models.week.WeekStatus
import com.brimelia.grossesse.useCases.preferences.ComputeAbsoluteWeekToWeekUseCase
import com.brimelia.grossesse.useCases.preferences.ComputeWeekToAbsoluteWeekUseCase
import com.brimelia.grossesse.useCases.preferences.SetComputationDateTypeUseCase
import com.brimelia.grossesse.useCases.pregnancy.ComputeCurrentWeekUseCase
import com.brimelia.grossesse.useCases.pregnancy.ComputePregnancyStartUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetBirthDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetDueDateUseCase
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeekRulesTest {

    // Due date 2024-10-14: week 1 starts on 2024-01-02, week 11 on 2024-03-12
    private val dueDate = LocalDate(2024, 10, 14)
    private val week11Start = LocalDate(2024, 3, 12)

    @Before
    fun setUp() = TestApp.start()

    private fun pregnantWith(type: ComputationDateType) {
        SetComputationDateTypeUseCase()(type)
        SetDueDateUseCase()(dueDate)
    }

    private fun currentWeek(today: LocalDate) = ComputeCurrentWeekUseCase()(today)

    @Test
    fun currentWeekCountsFromAmenorrheaOrTwoWeeksLessFromConception() {
        pregnantWith(ComputationDateType.Amonorrhea)
        assertEquals(11, currentWeek(week11Start))
        SetComputationDateTypeUseCase()(ComputationDateType.Pregnancy)
        assertEquals(9, currentWeek(week11Start))
    }

    @Test
    fun currentWeekIsHeldBetweenWeek4AndWeek43() {
        pregnantWith(ComputationDateType.Amonorrhea)
        assertEquals(4, currentWeek(LocalDate(2024, 1, 10)))
        assertEquals(43, currentWeek(LocalDate(2025, 1, 1)))
    }

    @Test
    fun currentWeekIsOneWithoutDueDate() {
        // No delta applied either
        SetComputationDateTypeUseCase()(ComputationDateType.Pregnancy)
        assertEquals(1, currentWeek(week11Start))
    }

    @Test
    fun currentWeekStopsAtAPastBirth() {
        pregnantWith(ComputationDateType.Amonorrhea)
        SetBirthDateUseCase()(week11Start)
        assertEquals(11, currentWeek(LocalDate(2024, 6, 1)))
    }

    @Test
    fun pregnancyCountedFromConceptionStartsTwoWeeksAfterLastPeriod() {
        pregnantWith(ComputationDateType.Pregnancy)
        assertEquals(LocalDate(2024, 1, 16), ComputePregnancyStartUseCase()())
    }

    @Test
    fun weekNumbersConvertBetweenTheTwoCounts() {
        SetComputationDateTypeUseCase()(ComputationDateType.Pregnancy)
        assertEquals(11, ComputeWeekToAbsoluteWeekUseCase()(9))
        assertEquals(9, ComputeAbsoluteWeekToWeekUseCase()(11))
    }

    @Test
    fun prenatalWeekRunsSevenDaysFromItsStart() {
        pregnantWith(ComputationDateType.Amonorrhea)
        assertEquals(
            WeekDates(week11Start, LocalDate(2024, 3, 18)),
            ComputeWeekDatesUseCase()(WeekDescriptor(11, WeekPeriod.Prenatal))
        )
    }

    @Test
    fun postnatalWeekCountsFromBirth() {
        SetBirthDateUseCase()(LocalDate(2024, 10, 10))
        assertEquals(
            WeekDates(LocalDate(2024, 10, 17), LocalDate(2024, 10, 23)),
            ComputeWeekDatesUseCase()(WeekDescriptor(2, WeekPeriod.Postnatal))
        )
    }

    @Test
    fun postnatalWeekHasNoDatesWithoutBirth() {
        assertNull(ComputeWeekDatesUseCase()(WeekDescriptor(2, WeekPeriod.Postnatal)))
    }

    @Test
    fun sideWeeksAreTheNeighboursInTheList() {
        val weeks = (1..3).map { WeekDescriptor(it, WeekPeriod.Prenatal) }
        assertEquals(listOf(weeks[0], weeks[2]), ComputeSideWeeksUseCase()(weeks[1], weeks))
        assertEquals(listOf(weeks[1]), ComputeSideWeeksUseCase()(weeks[0], weeks))
    }

    @Test
    fun weekStatusCountsDaysFromConceptionAndFindsTheTrimester() {
        // 2024-05-01 is day 121 from the last period: day 107 from conception, 166 left, 121/287
        pregnantWith(ComputationDateType.Pregnancy)
        assertEquals(
            WeekStatus.PregnancyProgress(107, 166, 2, 121f / 287, false),
            BuildWeekStatusUseCase()(LocalDate(2024, 5, 1))
        )
        // Before the last period, progress stays at day 1 and so does the trimester.
        assertEquals(1, (BuildWeekStatusUseCase()(LocalDate(2023, 12, 1)) as WeekStatus.PregnancyProgress).quarter)
    }
}
