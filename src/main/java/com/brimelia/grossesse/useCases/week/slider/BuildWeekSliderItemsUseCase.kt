/*
 * Turns the slider dates into one flat list of items, with prenatal weeks first and then postnatal
 * weeks. Each item is flagged as current when its descriptor equals the current week from the
 * dates use case. Because a descriptor carries both a number and a period, a prenatal week and a
 * postnatal week with the same number are built as different descriptors.
 */
package com.brimelia.grossesse.useCases.week.slider

import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekPeriod
import com.brimelia.grossesse.models.week.WeekSliderItem
import com.brimelia.grossesse.useCases.preferences.GetComputationDateTypeUseCase

import kotlinx.datetime.LocalDate

class BuildWeekSliderItemsUseCase(
  private val buildWeekSliderDatesUseCase: BuildWeekSliderDatesUseCase = BuildWeekSliderDatesUseCase(),
  private val getComputationDateTypeUseCase: GetComputationDateTypeUseCase = GetComputationDateTypeUseCase()
) {

  operator fun invoke(today: LocalDate = LocalDate.today()): List<WeekSliderItem> {
    val weekSliderDates = buildWeekSliderDatesUseCase.invoke(today)
    // The computation type is read here only to choose the prenatal labels.
    val computationDateType = getComputationDateTypeUseCase.invoke()

    return weekSliderDates.prenatalWeekRange.map {
      val descriptor = WeekDescriptor(it, WeekPeriod.Prenatal)
      val label = when (computationDateType) {
        ComputationDateType.Amonorrhea -> it.toString()
        // Pregnancy labels are shifted two below the amenorrhea week number, so week 14 shows
        // "12". The descriptor keeps the unshifted number.
        ComputationDateType.Pregnancy -> (it - 2).toString()
      }

      WeekSliderItem(
        weekDescriptor = descriptor,
        label = label,
        isCurrent = descriptor == weekSliderDates.currentWeek
      )
    } + weekSliderDates.postnatal.map {
      val descriptor = WeekDescriptor(it, WeekPeriod.Postnatal)

      WeekSliderItem(
        weekDescriptor = descriptor,
        label = it.toString(),
        isCurrent = descriptor == weekSliderDates.currentWeek
      )
    }
  }
}
