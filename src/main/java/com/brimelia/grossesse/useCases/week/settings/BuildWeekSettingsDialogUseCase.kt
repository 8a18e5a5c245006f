/*
 * Builds the opening state of the week settings dialog for the current week. It derives that week
 * from today's date, refreshes it from the API when stale, then reads it from storage to fill in
 * the fetus and fruit picture URLs. The dialog always starts on the picture step, with the fetus
 * picture and ComputationDateType.Amonorrhea selected.
 */
package com.brimelia.grossesse.useCases.week.settings

import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.week.WeekPictureType
import com.brimelia.grossesse.models.week.WeekSettingsDialog
import com.brimelia.grossesse.models.week.WeekSettingsDialogStep
import com.brimelia.grossesse.useCases.week.FetchWeekUseCase
import com.brimelia.grossesse.useCases.week.GetWeekUseCase
import com.brimelia.grossesse.useCases.week.slider.BuildWeekSliderDatesUseCase

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

class BuildWeekSettingsDialogUseCase(
    private val buildWeekSliderDatesUseCase: BuildWeekSliderDatesUseCase = BuildWeekSliderDatesUseCase(),
    private val fetchWeekUseCase: FetchWeekUseCase = FetchWeekUseCase(),
    private val getWeekUseCase: GetWeekUseCase = GetWeekUseCase(),
) {
    suspend operator fun invoke(
        today: LocalDate = LocalDate.today(),
        now: LocalDateTime = LocalDateTime.now()
    ): WeekSettingsDialog {
        val descriptor = buildWeekSliderDatesUseCase(today = today).currentWeek
        // Must run before the read below, so that a missing or stale week is fetched first.
        fetchWeekUseCase(weekDescriptor = descriptor, now = now)
        val week = getWeekUseCase(weekDescriptor = descriptor)

        return WeekSettingsDialog(
            step = WeekSettingsDialogStep.Picture,
            pictureType = WeekPictureType.Fetus,
            pictureFetusUrl = week?.fetusImageUrl ?: "",
            pictureFruitUrl = week?.fruitImageUrl ?: "",
            computationType = ComputationDateType.Amonorrhea,

        )
    }
}
