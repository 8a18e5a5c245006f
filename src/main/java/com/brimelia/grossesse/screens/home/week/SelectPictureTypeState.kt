/*
 * Records the chosen picture type in the settings dialog and returns a new week state copied from
 * the controller's current value.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.week.WeekPictureType

internal class SelectPictureTypeState(
    private val controller: WeekController,
    private val pictureType: WeekPictureType
) : Function0<WeekState> {
    override fun invoke(): WeekState {
        // The step, computation type and the rest of the state are carried over unchanged.
        return controller.value.copy(
            settingsDialog = controller.value.settingsDialog.copy(
                pictureType = pictureType,
            ),
        )
    }
}
