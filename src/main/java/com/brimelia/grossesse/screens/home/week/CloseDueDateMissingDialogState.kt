/*
 * Builds the next week state with the due-date-missing dialog hidden.
 */
package com.brimelia.grossesse.screens.home.week

internal class CloseDueDateMissingDialogState(
    private val controller: WeekController,
) : Function0<WeekState> {
    override fun invoke(): WeekState {
        // Every other field comes from the controller's current value.
        return controller.value.copy(
            isDueDateMissingDialogVisible = false
        )
    }
}
