/*
 * Returns the controller's current state with only the loading flag turned off.
 */
package com.brimelia.grossesse.screens.home.week

internal class SetWeekResetState(
    private val controller: WeekController,
) : () -> WeekState {
    override fun invoke(): WeekState {
        return controller.value.copy(isLoading = false)
    }
}
