/*
 * Holds the on/off flags for each notification reminder, a master flag for all of them and whether
 * the settings dialog is visible, all as one immutable value.
 */
package com.brimelia.grossesse.screens.home.settings.notifications

data class NotificationsState(
    val areAllEnabled: Boolean,
    val isDueDateReminderEnabled: Boolean,
    val isCalendarReminderEnabled: Boolean,
    val isWeightReminderEnabled: Boolean,
    val isNewWeekReminderEnabled: Boolean,
    val isEventReminderEnabled: Boolean,
    val isSettingsDialogVisible: Boolean,
) {

    companion object {
        /**
         * Starting state where every flag is false, so each reminder reads as off and the dialog
         * is hidden.
         */
        fun initialValue() = NotificationsState(
            areAllEnabled = false,
            isDueDateReminderEnabled = false,
            isCalendarReminderEnabled = false,
            isWeightReminderEnabled = false,
            isNewWeekReminderEnabled = false,
            isEventReminderEnabled = false,
            isSettingsDialogVisible = false,
        )
    }
}
