/*
 * User actions on the notifications screen: back, one switch for all, five per-reminder switches,
 * and two settings dialog buttons.
 */
package com.brimelia.grossesse.screens.home.settings.notifications

sealed class NotificationsInteraction {
	object OnBackClicked : NotificationsInteraction()
	/**
	 * Each switch carries its new value in enabled instead of asking for a toggle, so a repeated
	 * event leaves the same result.
	 */
	data class OnAllSwitched(val enabled: Boolean) : NotificationsInteraction()
	data class OnDueDateReminderSwitched(val enabled: Boolean) : NotificationsInteraction()
	data class OnCalendarReminderSwitched(val enabled: Boolean) : NotificationsInteraction()
	data class OnWeightReminderSwitched(val enabled: Boolean) : NotificationsInteraction()
	data class OnNewWeekReminderSwitched(val enabled: Boolean) : NotificationsInteraction()
	data class OnEventReminderSwitched(val enabled: Boolean) : NotificationsInteraction()
	object OnSettingsDialogCloseClicked : NotificationsInteraction()
	object OnSettingsDialogButtonClicked : NotificationsInteraction()
}
