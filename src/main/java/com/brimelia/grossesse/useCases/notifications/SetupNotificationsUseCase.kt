/*
 * Creates and pushes pending reminders when the app settings report the notification system as
 * enabled. The invoke method asks four compute use cases for notifications, all based on the same
 * now value, and flattens their lists into one. That list goes first to the add use case and then
 * to the push use case. Five reminder flags are then set to true. When the setting is off, nothing
 * is computed, added, pushed or changed.
 */
package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.managers.appSettings.AppSettings
import com.brimelia.grossesse.managers.appSettings.AppSettingsImplementation
import kotlinx.datetime.LocalDateTime

/**
 * Every collaborator has a default instance, so a caller can build this with no arguments or
 * replace any of them through the constructor.
 */
class SetupNotificationsUseCase(
    private val addNotificationUseCase: AddNotificationUseCase = AddNotificationUseCase(),
    private val computeNotificationCalendarReminderUseCase: ComputeNotificationCalendarReminderUseCase = ComputeNotificationCalendarReminderUseCase(),
    private val computeNotificationDueDateUseCase: ComputeNotificationDueDateUseCase = ComputeNotificationDueDateUseCase(),
    private val computeNotificationNewWeekUseCase: ComputeNotificationNewWeekUseCase = ComputeNotificationNewWeekUseCase(),
    private val computeNotificationWeightReminderUseCase: ComputeNotificationWeightReminderUseCase = ComputeNotificationWeightReminderUseCase(),
    private val pushNotificationsUseCase: PushNotificationsUseCase = PushNotificationsUseCase(),
    private val setIsDueDateReminderUseCase: SetIsDueDateReminderUseCase = SetIsDueDateReminderUseCase(),
    private val setIsCalendarReminderUseCase: SetIsCalendarReminderUseCase = SetIsCalendarReminderUseCase(),
    private val setIsWeightReminderUseCase: SetIsWeightReminderUseCase = SetIsWeightReminderUseCase(),
    private val setIsNewWeekReminderUseCase: SetIsNewWeekReminderUseCase = SetIsNewWeekReminderUseCase(),
    private val setIsEventReminderUseCase: SetIsEventReminderUseCase = SetIsEventReminderUseCase(),
    private val appSettings: AppSettings = AppSettingsImplementation()
) {
    /**
     * create and push notifications if notification system is enabled
     * @param now: LocalDateTime in which computation will be based
     */
    suspend operator fun invoke(now: LocalDateTime = LocalDateTime.now()) {
        // When this returns false, any reminder flags already stored keep their current values.
        if (appSettings.areNotificationsSystemEnabled()) {
            // populate pending notifications list
            val pendingNotifications = listOf(
                computeNotificationCalendarReminderUseCase(now),
                computeNotificationDueDateUseCase(now),
                computeNotificationNewWeekUseCase(now),
                computeNotificationWeightReminderUseCase(now)
            ).flatten()

            // add notifications
            addNotificationUseCase(pendingNotifications)

            // push notifications
            pushNotificationsUseCase(pendingNotifications)

            // activate
            setIsDueDateReminderUseCase(true)
            // These flags are set after add and push on every enabled run, even when all four
            // compute use cases return empty lists and pendingNotifications holds nothing.
            setIsCalendarReminderUseCase(true)
            setIsWeightReminderUseCase(true)
            setIsNewWeekReminderUseCase(true)
            setIsEventReminderUseCase(true)
        }
    }
}
