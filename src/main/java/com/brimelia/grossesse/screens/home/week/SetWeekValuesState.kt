/*
 * Copies the five content fields of built week values into the controller's state. Loading, slider
 * and dialog fields are left unchanged.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.useCases.week.BuildWeekValuesUseCase

internal class SetWeekValuesState(
    private val controller: WeekController,
    private val values: BuildWeekValuesUseCase.Values,
) : () -> WeekState {
    override fun invoke(): WeekState {
        // The controller's value is read here at call time, so changes made after construction are
        // kept.
        return controller.value.copy(
            pictureUrl = values.pictureUrl,
            fetus = values.fetus,
            tasks = values.tasks,
            headline = values.headline,
            toRead = values.toRead,
        )
    }
}
