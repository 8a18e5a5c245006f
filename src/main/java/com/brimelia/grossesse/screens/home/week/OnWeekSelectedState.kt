/*
 * Builds the next week state with a new selected slider index. The slider that gets copied is the
 * one captured at construction, and all other fields come from the controller's value at the time
 * of the call.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.week.WeekSlider

internal class OnWeekSelectedState(
    private val controller: WeekController,
    private val slider: WeekSlider,
    private val newSelectedIndex: Int,
) : () -> WeekState {
    override fun invoke(): WeekState {
        return controller.value.copy(slider = slider.copy(selectedIndex = newSelectedIndex))
    }
}
