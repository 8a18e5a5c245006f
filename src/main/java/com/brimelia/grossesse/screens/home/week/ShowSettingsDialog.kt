/*
 * Opens the settings dialog with the given model, replacing any earlier dialog content and
 * clearing the loading flag in the same state copy.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.week.WeekSettingsDialog

internal class ShowSettingsDialog(
    private val controller: WeekController,
    private val settingsDialog: WeekSettingsDialog
) : Function0<WeekState> {
    override fun invoke(): WeekState {
        // All three fields change in one copy, so no state shows loading and the dialog together.
        return controller.value.copy(
            isLoading = false,
            isSettingsDialogVisible = true,
            settingsDialog = settingsDialog
        )
    }
}
