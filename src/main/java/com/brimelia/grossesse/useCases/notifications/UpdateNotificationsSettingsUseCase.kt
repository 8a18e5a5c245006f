/*
 * Undoes notification setup when the app settings report the notification system as disabled. The
 * invoke method fetches every stored notification, cancels them, runs the clear use case and then
 * sets the same five reminder flags that setup turns on to false. When the system is enabled,
 * invoke does nothing.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.managers.appSettings.AppSettings
import com.brimelia.grossesse.managers.appSettings.AppSettingsImplementation

class UpdateNotificationsSettingsUseCase(
    private val cancelNotificationsUseCase: CancelNotificationsUseCase = CancelNotificationsUseCase(),
    private val clearNotificationUseCase: ClearNotificationUseCase = ClearNotificationUseCase(),
    private val getAllNotificationsUseCase: GetAllNotificationsUseCase = GetAllNotificationsUseCase(),
    private val setIsDueDateReminderUseCase: SetIsDueDateReminderUseCase = SetIsDueDateReminderUseCase(),
    private val setIsCalendarReminderUseCase: SetIsCalendarReminderUseCase = SetIsCalendarReminderUseCase(),
    private val setIsWeightReminderUseCase: SetIsWeightReminderUseCase = SetIsWeightReminderUseCase(),
    private val setIsNewWeekReminderUseCase: SetIsNewWeekReminderUseCase = SetIsNewWeekReminderUseCase(),
    private val setIsEventReminderUseCase: SetIsEventReminderUseCase = SetIsEventReminderUseCase(),
    private val appSettings: AppSettings = AppSettingsImplementation()
) {
    suspend operator fun invoke() {
        if (!appSettings.areNotificationsSystemEnabled()) {
            // The list is fetched and cancelled before clearNotificationUseCase runs, so
            // cancellation gets the notifications as they stand before clearing.
            cancelNotificationsUseCase(getAllNotificationsUseCase())
            clearNotificationUseCase()

            // deactivate
            setIsDueDateReminderUseCase(false)
            // These are set to false only on the disabled path, after cancel and clear have run.
            setIsCalendarReminderUseCase(false)
            setIsWeightReminderUseCase(false)
            setIsNewWeekReminderUseCase(false)
            setIsEventReminderUseCase(false)
        }
    }
}
