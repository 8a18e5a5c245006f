/*
 * Owns a PersonalDataController created with viewModelScope, so the controller's coroutines are
 * cancelled when this view model is cleared. It exposes the controller's flows and its interaction
 * entry point without changing them.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.personalData

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimelia.grossesse.screens.home.settings.personalData.PersonalDataController
import com.brimelia.grossesse.screens.home.settings.personalData.PersonalDataEvent
import com.brimelia.grossesse.screens.home.settings.personalData.PersonalDataInteraction
import com.brimelia.grossesse.screens.home.settings.personalData.PersonalDataState
import kotlinx.coroutines.flow.SharedFlow

class SettingsPersonalDataViewModel : ViewModel() {

    private val controller = PersonalDataController(viewModelScope)

    /**
     * Each read returns the controller's current flow, so the fragment collects the controller's
     * streams directly.
     */
    val event: SharedFlow<PersonalDataEvent> get() = controller.event
    val state: SharedFlow<PersonalDataState> get() = controller.state


    fun onInteraction(interaction: PersonalDataInteraction) {
        controller.onInteraction(interaction)
    }
}
