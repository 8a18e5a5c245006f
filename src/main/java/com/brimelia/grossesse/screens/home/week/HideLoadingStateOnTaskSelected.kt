package com.brimelia.grossesse.screens.home.week

internal class HideLoadingStateOnTaskSelected(
    private val controller: WeekController,
) : Function0<WeekState> {
    /**
     * Mirrors ShowLoadingStateOnTaskSelected, clearing isLoading and keeping the due-date
     * dialog flag.
     */
    override fun invoke(): WeekState {
        return controller.value.copy(
            isLoading = false,
        )
    }
}
