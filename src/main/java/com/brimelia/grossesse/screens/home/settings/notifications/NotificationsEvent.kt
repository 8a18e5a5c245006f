/*
 * One-shot outcomes of the notifications screen: go back or open notification settings.
 */
package com.brimelia.grossesse.screens.home.settings.notifications

sealed class NotificationsEvent {
	object NavigateBack: NotificationsEvent()
	object OpenNotificationsSettings: NotificationsEvent()
}
