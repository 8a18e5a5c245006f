/*
 * Moves the settings dialog to its computation step and returns a new week state built from the
 * controller's current value.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.week.WeekSettingsDialogStep

internal class ConfirmSettingsDialogState(
    private val controller: WeekController
) : Function0<WeekState> {
    override fun invoke(): WeekState {
        // Only the dialog's step changes, and the other dialog fields and the rest of the state
        // are copied unchanged.
        return controller.value.copy(
            settingsDialog = controller.value.settingsDialog.copy(
                step = WeekSettingsDialogStep.Computation,
            ),
        )
    }
}
