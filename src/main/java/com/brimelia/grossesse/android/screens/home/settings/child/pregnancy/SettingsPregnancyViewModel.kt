/*
 * Wraps a PregnancyController in an Android ViewModel. It exposes the controller's event and state
 * flows and passes each UI interaction to it unchanged.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.pregnancy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyController
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyEvent
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyInteraction
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyState

import kotlinx.coroutines.flow.SharedFlow

class SettingsPregnancyViewModel : ViewModel() {
    /**
     * Because it is built on viewModelScope, the controller's coroutines outlive configuration
     * changes and are cancelled when this ViewModel is cleared.
     */
    private val controller = PregnancyController(viewModelScope)

    val event: SharedFlow<PregnancyEvent> get() = controller.event
    val state: SharedFlow<PregnancyState> get() = controller.state

    fun onInteraction(interaction: PregnancyInteraction) {
        controller.onInteraction(interaction)
    }
}
