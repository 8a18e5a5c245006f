/*
 * Records the chosen computation date type in the settings dialog and returns a new week state
 * built from the controller's current value.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.preferences.ComputationDateType

internal class SelectComputationTypeState(
    private val controller: WeekController,
    private val computationType: ComputationDateType
) : Function0<WeekState> {
    override fun invoke(): WeekState {
        // The step, picture type and other dialog fields are kept as they are.
        return controller.value.copy(
            settingsDialog = controller.value.settingsDialog.copy(
                computationType = computationType
            ),
        )
    }
}
