/*
 * User actions from the event detail screen, none carrying data; the delete click and the deletion
 * dialog's cancel and confirm are separate actions.
 */
package com.brimelia.grossesse.screens.home.calendar.eventDetail

sealed class EventDetailInteraction {
    object OnBackClicked : EventDetailInteraction()
    object OnEditClicked : EventDetailInteraction()
    object OnAddressClicked : EventDetailInteraction()
    object OnDeleteClicked : EventDetailInteraction()
    object OnEventDeletionDialogCancelClicked : EventDetailInteraction()
    object OnEventDeletionDialogConfirmClicked : EventDetailInteraction()
}
