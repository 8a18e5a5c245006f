package com.brimelia.grossesse.screens.home.week

internal class ShowLoadingStateOnTaskSelected(
    private val controller: WeekController
) : Function0<WeekState> {
    /**
     * Same change as ShowLoadingState: only isLoading is set, everything else is copied.
     */
    override fun invoke(): WeekState {
        return controller.value.copy(
            isLoading = true,
        )
    }
}
