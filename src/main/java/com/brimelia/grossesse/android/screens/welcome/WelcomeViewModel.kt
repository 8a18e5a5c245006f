/*
 * Adapts WelcomeController to the Android lifecycle. The controller runs on viewModelScope, which
 * is cancelled when this view model is cleared, and its event flow and interaction handler are
 * exposed unchanged.
 */
package com.brimelia.grossesse.android.screens.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimelia.grossesse.screens.welcome.WelcomeController
import com.brimelia.grossesse.screens.welcome.WelcomeEvent
import com.brimelia.grossesse.screens.welcome.WelcomeInteraction
import kotlinx.coroutines.flow.SharedFlow

class WelcomeViewModel : ViewModel() {

    private val controller = WelcomeController(viewModelScope)

    val event: SharedFlow<WelcomeEvent> get() = controller.event

    fun onInteraction(interaction: WelcomeInteraction) {
        controller.onInteraction(interaction)
    }
}
