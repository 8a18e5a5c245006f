/*
 * Suspending action that builds the week settings dialog model by handing the work to the injected
 * use case.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.week.WeekSettingsDialog
import com.brimelia.grossesse.useCases.week.settings.BuildWeekSettingsDialogUseCase

internal class BuildSettingsDialogAction(
    private val buildWeekSettingsDialogUseCase: BuildWeekSettingsDialogUseCase
) {
    suspend operator fun invoke(): WeekSettingsDialog {
        // The model is returned as is, and no week state changes here.
        return buildWeekSettingsDialogUseCase()
    }
}
