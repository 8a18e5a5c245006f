/*
 * Collects each batch of built week values and passes it to the controller as a state update built
 * by SetWeekValuesState.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.useCases.week.BuildWeekValuesUseCase
import kotlinx.coroutines.flow.FlowCollector

class SetWeekCollector(
    private val controller: WeekController,
) : FlowCollector<BuildWeekValuesUseCase.Values> {
    override suspend fun emit(value: BuildWeekValuesUseCase.Values) {
        controller.updateState(SetWeekValuesState(controller, value))
    }
}
