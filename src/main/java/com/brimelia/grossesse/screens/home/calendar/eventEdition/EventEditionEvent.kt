/*
 * The event edition screen's single one-off output: navigate back.
 */
package com.brimelia.grossesse.screens.home.calendar.eventEdition

sealed class EventEditionEvent {
    object NavigateBack : EventEditionEvent()
}
