/*
 * A ViewModel that owns an ApplicationSettingsController for the application settings screen. The
 * view collects event and state, and sends user actions back through onInteraction.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.applicationSettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brimelia.grossesse.screens.home.settings.applicationSettings.ApplicationSettingsController
import com.brimelia.grossesse.screens.home.settings.applicationSettings.ApplicationSettingsEvent
import com.brimelia.grossesse.screens.home.settings.applicationSettings.ApplicationSettingsInteraction
import com.brimelia.grossesse.screens.home.settings.applicationSettings.ApplicationSettingsState

import kotlinx.coroutines.flow.SharedFlow

class SettingsApplicationSettingsViewModel : ViewModel() {
    /**
     * Scoping the controller to viewModelScope cancels its coroutines when the ViewModel is
     * cleared, and lets it survive configuration changes.
     */
    private val controller = ApplicationSettingsController(viewModelScope)

    /**
     * Both getters return the controller's flows on each access, so collectors subscribe to them
     * directly.
     */
    val event: SharedFlow<ApplicationSettingsEvent> get() = controller.event
    val state: SharedFlow<ApplicationSettingsState> get() = controller.state

    fun onInteraction(interaction: ApplicationSettingsInteraction) = controller.onInteraction(interaction)
}
