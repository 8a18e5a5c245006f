/*
 * Turns welcome-screen interactions into one-shot events. A start click launches a coroutine on
 * the controller's inherited scope, which emits the navigate-to-onboarding event through the
 * inherited sendEvent.
 */
package com.brimelia.grossesse.screens.welcome

import com.brimelia.grossesse.screens.base.Controller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelcomeController(
    scope: CoroutineScope
) : Controller<Unit, WelcomeEvent, WelcomeInteraction>(scope) {
    override fun onInteraction(interaction: WelcomeInteraction) {
        when (interaction) {
            WelcomeInteraction.OnStartClicked -> {
                onStartClicked()
            }
        }
    }

    private fun onStartClicked() {
        // Dispatchers.Main runs the emission on the Android main thread, whatever thread called
        // onInteraction.
        scope.launch(Dispatchers.Main) {
            sendEvent {
                WelcomeEvent.NavigateToOnboarding
            }
        }
    }
}
