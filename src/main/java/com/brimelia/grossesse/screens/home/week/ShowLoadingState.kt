/*
 * Produces the next week state from the controller's current value with the loading flag set.
 */
package com.brimelia.grossesse.screens.home.week

internal class ShowLoadingState(
    private val controller: WeekController
) : Function0<WeekState> {
    override fun invoke(): WeekState {
        return controller.value.copy(
            isLoading = true,
        )
    }
}
