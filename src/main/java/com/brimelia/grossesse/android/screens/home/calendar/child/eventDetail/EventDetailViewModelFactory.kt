package com.brimelia.grossesse.android.screens.home.calendar.child.eventDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the EventDetailViewModel with the event id taken from the navigation arguments.
 */
class EventDetailViewModelFactory(private val eventId: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EventDetailViewModel(eventId) as T
}
