/*
 * Wraps SplashController in an Android ViewModel: it creates the controller with viewModelScope
 * and exposes its state flow, event flow and interaction handler unchanged to the fragment.
 */
package com.brimelia.grossesse.android.screens.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimelia.grossesse.screens.splash.SplashController
import com.brimelia.grossesse.screens.splash.SplashEvent
import com.brimelia.grossesse.screens.splash.SplashInteraction
import com.brimelia.grossesse.screens.splash.SplashState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class SplashViewModel : ViewModel() {

    /**
     * Any coroutines the controller starts in viewModelScope are cancelled when this ViewModel is
     * cleared.
     */
    private val controller = SplashController(viewModelScope)

    val state: StateFlow<SplashState> get() = controller.state
    val event: SharedFlow<SplashEvent> get() = controller.event

    fun onInteraction(interaction: SplashInteraction) {
        controller.onInteraction(interaction)
    }
}
