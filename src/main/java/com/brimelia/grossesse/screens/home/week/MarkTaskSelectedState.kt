/*
 * Copies the controller's current week state and makes the due-date-missing dialog visible, with
 * nothing else changed.
 */
package com.brimelia.grossesse.screens.home.week

internal class MarkTaskSelectedState(private val controller: WeekController) : Function0<WeekState> {
    override fun invoke(): WeekState {
        return controller.value.copy(
            isDueDateMissingDialogVisible = true,
        )
    }
}
