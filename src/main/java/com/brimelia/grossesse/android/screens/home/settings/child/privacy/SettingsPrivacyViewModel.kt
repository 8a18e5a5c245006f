/*
 * Owns a PrivacyController that runs in viewModelScope. It exposes only the controller's event
 * flow and passes each UI interaction straight to it. The controller's work is cancelled along
 * with the scope when the ViewModel is cleared.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.privacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brimelia.grossesse.screens.home.settings.privacy.PrivacyController
import com.brimelia.grossesse.screens.home.settings.privacy.PrivacyEvent
import com.brimelia.grossesse.screens.home.settings.privacy.PrivacyInteraction

import kotlinx.coroutines.flow.SharedFlow

class SettingsPrivacyViewModel : ViewModel() {
    private val controller = PrivacyController(viewModelScope)

    val event: SharedFlow<PrivacyEvent> get() = controller.event

    fun onInteraction(interaction: PrivacyInteraction) {
        controller.onInteraction(interaction)
    }
}
