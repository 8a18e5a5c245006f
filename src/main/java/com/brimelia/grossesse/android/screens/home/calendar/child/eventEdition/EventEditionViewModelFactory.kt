package com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brimelia.grossesse.models.event.EventEditionType

/**
 * Builds the EventEditionViewModel with the edition type taken from the navigation arguments.
 */
class EventEditionViewModelFactory(private val eventType: EventEditionType) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EventEditionViewModel(eventType) as T
}
