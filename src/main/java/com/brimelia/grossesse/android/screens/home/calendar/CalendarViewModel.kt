/*
 * Adapts the shared CalendarController to the Android lifecycle. The controller runs in
 * viewModelScope, so its coroutines are cancelled when the view model is cleared. The view model
 * exposes the controller's state and event flows unchanged and forwards interactions and stats
 * requests to it.
 */
package com.brimelia.grossesse.android.screens.home.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimelia.grossesse.screens.home.calendar.CalendarController
import com.brimelia.grossesse.screens.home.calendar.CalendarEvent
import com.brimelia.grossesse.screens.home.calendar.CalendarInteraction
import com.brimelia.grossesse.screens.home.calendar.CalendarState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class CalendarViewModel : ViewModel() {

    private val controller = CalendarController(viewModelScope)

    val event: SharedFlow<CalendarEvent>
        get() = controller.event

    val state: StateFlow<CalendarState>
        get() = controller.state

    fun onInteraction(interaction: CalendarInteraction) {
        controller.onInteraction(interaction)
    }

    fun sendStats() {
        controller.sendStats()
    }
}
