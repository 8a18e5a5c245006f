/*
 * Wraps WeightController in an Android ViewModel and gives it viewModelScope, so its coroutines
 * end when the ViewModel is cleared, and it survives configuration changes.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimelia.grossesse.screens.home.tools.weight.WeightController
import com.brimelia.grossesse.screens.home.tools.weight.WeightEvent
import com.brimelia.grossesse.screens.home.tools.weight.WeightInteraction
import com.brimelia.grossesse.screens.home.tools.weight.WeightState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class WeightViewModel: ViewModel() {

    private val controller = WeightController(viewModelScope)

    val state: StateFlow<WeightState>
        get() = controller.state

    val event: SharedFlow<WeightEvent>
        get() = controller.event

    /**
     * State, events and calls all pass straight through to the controller.
     */
    fun onInteraction(interaction: WeightInteraction) = controller.onInteraction(interaction)

    fun sendStats() = controller.sendStats()
}
