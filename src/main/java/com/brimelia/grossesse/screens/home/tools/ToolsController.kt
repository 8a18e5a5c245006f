/*
 * Maps tools-screen interactions to navigation events: selecting weight emits NavigateToWeight
 * through the base Controller's sendEvent.
 */
package com.brimelia.grossesse.screens.home.tools

import com.brimelia.grossesse.screens.base.Controller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToolsController(scope : CoroutineScope) : Controller<Unit, ToolsEvent, ToolsInteraction>(scope){

    override fun onInteraction(interaction: ToolsInteraction) {
        when(interaction) {
            ToolsInteraction.OnWeightSelected -> onWeightSelected()
        }
    }

    private fun onWeightSelected() {
        // Runs on Dispatchers.Main within the controller's scope, so the event is sent on the main
        // thread.
        scope.launch(Dispatchers.Main) {
            sendEvent { ToolsEvent.NavigateToWeight }
        }
    }
}
