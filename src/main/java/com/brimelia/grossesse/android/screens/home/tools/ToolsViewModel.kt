/*
 * Holds a ToolsController bound to viewModelScope, so the controller's work is cancelled when the
 * view model is cleared. It exposes the controller's event flow and passes interactions straight
 * through to it.
 */
package com.brimelia.grossesse.android.screens.home.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimelia.grossesse.screens.home.tools.ToolsController
import com.brimelia.grossesse.screens.home.tools.ToolsEvent
import com.brimelia.grossesse.screens.home.tools.ToolsInteraction
import kotlinx.coroutines.flow.SharedFlow

class ToolsViewModel : ViewModel() {

    private val controller = ToolsController(viewModelScope)

    val event: SharedFlow<ToolsEvent> get() = controller.event

    fun onInteraction(interaction: ToolsInteraction) {
        controller.onInteraction(interaction)
    }
}
