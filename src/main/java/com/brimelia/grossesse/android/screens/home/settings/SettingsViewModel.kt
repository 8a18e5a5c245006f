/*
 * Wraps the shared SettingsController in an Android ViewModel, passing interactions in and
 * exposing its event flow, so the controller's coroutines run in viewModelScope and end when the
 * ViewModel is cleared.
 */
package com.brimelia.grossesse.android.screens.home.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brimelia.grossesse.screens.home.settings.SettingsController
import com.brimelia.grossesse.screens.home.settings.SettingsEvent
import com.brimelia.grossesse.screens.home.settings.SettingsInteraction

import kotlinx.coroutines.flow.SharedFlow

class SettingsViewModel : ViewModel() {
    private val controller = SettingsController(
        scope = viewModelScope,
    )

    val event: SharedFlow<SettingsEvent>
        get() = controller.event

    fun onInteraction(interaction: SettingsInteraction) {
        controller.onInteraction(interaction)
    }
}
