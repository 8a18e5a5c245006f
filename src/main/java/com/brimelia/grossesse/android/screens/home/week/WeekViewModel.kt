/*
 * Android ViewModel that holds a WeekController tied to viewModelScope, so the controller's
 * coroutines are cancelled when the ViewModel is cleared. Views collect its event and state flows,
 * and interactions and stats requests go straight through to the controller.
 */
package com.brimelia.grossesse.android.screens.home.week

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimelia.grossesse.screens.home.week.WeekController
import com.brimelia.grossesse.screens.home.week.WeekEvent
import com.brimelia.grossesse.screens.home.week.WeekInteraction
import com.brimelia.grossesse.screens.home.week.WeekState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class WeekViewModel : ViewModel() {

    //Controller
    private val controller: WeekController = WeekController(this.viewModelScope)

    // Observables
    val event: SharedFlow<WeekEvent> get() = controller.event
    val state: StateFlow<WeekState> get() = controller.state

    // User interaction
    fun onInteraction(interaction: WeekInteraction) = controller.onInteraction(interaction)

    // Stats
    fun sendStats() = controller.sendStats()
}
