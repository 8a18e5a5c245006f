/*
 * Names the string keys used for stored preferences. The string values, not the constant names,
 * are what is written, so if a value is changed, data saved under the old string is no longer
 * found.
 */
package com.brimelia.grossesse.storage.preferences

internal object PreferencesKeys {
    const val birthDate = "birth-date"
    const val dueDate = "due-date"
    const val pregnancyType = "pregnancy-type"
    const val isFirstChild = "is-first-child"
    const val weekPictureType = "week-picture-type"
    const val computationDateType = "computation-date-type"
    const val pregnancyInterruptionDate = "pregnancy-interruption-date"
    const val firstName = "first-name"
    const val role = "role"
    const val isUserFirstLaunch = "is-user-first-launch"
    const val calendarLastOpening = "calendar-last-opening"

    /**
     * Each notification reminder type has its own key.
     */
    const val notificationsEventReminder = "notifications-event-reminder"
    const val notificationsWeightReminder = "notifications-weight-reminder"
    const val notificationsNewWeekReminder = "notifications-new-week-reminder"
    const val notificationsCalendarReminder = "notifications-calendar-reminder"
    const val notificationsDueDateReminder = "notifications-due-date-reminder"

    /**
     * Must stay equal to adLastDateKey in GetAdLastDateUseCase and SetAdLastDateUseCase, which
     * read and write this same entry.
     */
    const val adLastDate = "last-date-ad"
    const val appStart = "app-start"
    const val lastAppOpening = "last-app-opening"
    const val weekSettingsDialogShown = "week-settings-dialog-shown"
    const val weekUrls = "week-urls"
}
