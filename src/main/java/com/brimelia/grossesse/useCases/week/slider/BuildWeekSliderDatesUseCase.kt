/*
 * Works out the week ranges shown on a week slider and which week counts as current. The due date
 * comes from the due-date use case, and the amenorrhea start derived from it is the anchor for
 * counting prenatal weeks. The current week is picked in a fixed order: an interruption date wins
 * first, then a birth date switches to postnatal counting, and otherwise today is counted from the
 * amenorrhea start.
 */
package com.brimelia.grossesse.useCases.week.slider

import com.brimelia.grossesse.extensions.atAmonorrheaStart
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.extensions.weeksUntil
import com.brimelia.grossesse.models.preferences.firstWeek
import com.brimelia.grossesse.models.preferences.weeksCount
import com.brimelia.grossesse.models.week.WeekConstants
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekPeriod
import com.brimelia.grossesse.models.week.WeekSliderDates
import com.brimelia.grossesse.useCases.preferences.GetComputationDateTypeUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetBirthDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetDueDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetPregnancyInterruptionDateUseCase

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

class BuildWeekSliderDatesUseCase(
  private val getBirthDateUseCase: GetBirthDateUseCase = GetBirthDateUseCase(),
  private val getComputationDateTypeUseCase: GetComputationDateTypeUseCase = GetComputationDateTypeUseCase(),
  private val getDueDateUseCase: GetDueDateUseCase = GetDueDateUseCase(),
  private val getPregnancyInterruptionDateUseCase: GetPregnancyInterruptionDateUseCase = GetPregnancyInterruptionDateUseCase()
) {

  operator fun invoke(today: LocalDate = LocalDate.today()): WeekSliderDates {
    val computationDateType = getComputationDateTypeUseCase.invoke()
    // With no stored due date, it is placed weeksCount weeks after today, so the prenatal count
    // still has an anchor.
    val dueDate = getDueDateUseCase.invoke() ?: today.plus(computationDateType.weeksCount, DateTimeUnit.WEEK)
    val birthDate = getBirthDateUseCase.invoke()

    val amonorrheaStartDate = dueDate.atAmonorrheaStart()
    val prenatalWeekRange = computationDateType.firstWeek..WeekConstants.prenatalWeekCount
    val currentWeekDescriptor = getPregnancyInterruptionDateUseCase.invoke()
      ?.let {
        // Adding 1 turns the result of weeksUntil into a 1-based week number, and coerceIn pulls
        // dates outside the prenatal range back to the range ends.
        val weeks = amonorrheaStartDate.weeksUntil(it) + 1
        WeekDescriptor(
          number = weeks.coerceIn(prenatalWeekRange),
          period = WeekPeriod.Prenatal
        )
      }
      ?: birthDate?.let {
        // Postnatal weeks are counted from the birth date, and the result is clamped to
        // 1..postnatalWeekCount.
        val weeks = birthDate.weeksUntil(today) + 1
        WeekDescriptor(
          number = weeks.coerceIn(1..WeekConstants.postnatalWeekCount),
          period = WeekPeriod.Postnatal
        )
      }
      ?: run {
        val weeks = amonorrheaStartDate.weeksUntil(today) + 1
        WeekDescriptor(
          number = weeks.coerceIn(prenatalWeekRange),
          period = WeekPeriod.Prenatal
        )
      }

    // The postnatal range always starts at 1, while the prenatal range starts at the firstWeek of
    // the computation type.
    return WeekSliderDates(
      prenatalWeekRange = prenatalWeekRange,
      postnatal = 1..WeekConstants.postnatalWeekCount,
      currentWeek = currentWeekDescriptor
    )
  }
}
