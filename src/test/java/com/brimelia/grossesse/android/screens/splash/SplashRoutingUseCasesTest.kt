/*
 * Checks, one use case at a time, the steps the launch routing depends on: a fresh install
 * counting as a first launch, pruning of past notifications, and notification settings following
 * the system permission. Alarms are read through Robolectric's AlarmManager shadow so they can be
 * compared with the stored notifications.
 */
package com.brimelia.grossesse.android.screens.splash

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.models.notifications.NotificationData
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.useCases.application.SetAppStartUseCase
import com.brimelia.grossesse.useCases.notifications.AddNotificationUseCase
import com.brimelia.grossesse.useCases.notifications.DeleteOldNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsCalendarReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsDueDateReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsEventReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsNewWeekReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsWeightReminderUseCase
import com.brimelia.grossesse.useCases.notifications.SetupNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.UpdateNotificationsSettingsUseCase
import com.brimelia.grossesse.useCases.user.GetIsUserFirstLaunchUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The parts of the routing behind the launch gate, on their own use cases. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingUseCasesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter rather than a stored value, so every read returns the alarms scheduled at that
     * moment.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /**
     * Runs before every test, so each one begins from the state TestApp.start() sets up rather
     * than from another test's data.
     */
    @Before
    fun start() = TestApp.start()

    @Test
    fun aFreshInstallIsAFirstLaunch() {
        assertTrue(GetIsUserFirstLaunchUseCase()())
    }

    @Test
    fun oldNotificationsAreDeletedAndLaterOnesKept() {
        // The reference time is noon, "old" is at 08:00 the same day and "next" a week later, so
        // exactly one of the two lies in the past.
        val now = LocalDateTime(2024, 5, 10, 12, 0)
        AddNotificationUseCase()(listOf(
            Notification("old", NotificationType.NewWeek, NotificationData.WeekData(20), LocalDateTime(2024, 5, 10, 8, 0)),
            Notification("next", NotificationType.NewWeek, NotificationData.WeekData(21), LocalDateTime(2024, 5, 17, 8, 0)),
        ))

        DeleteOldNotificationsUseCase()(now)

        // Only the later notification survives, because the 08:00 one falls before the noon
        // cutoff.
        assertEquals(listOf("next"), GetAllNotificationsUseCase()().map { it.id })
    }

    @Test
    fun notificationSettingsFollowTheSystemPermission() = runBlocking {
        // Records now as the app start, then schedules the reminders; each stored notification
        // must have its own alarm, and at least one must exist for the later checks to mean
        // anything.
        SetAppStartUseCase()(LocalDateTime.now())
        SetupNotificationsUseCase()()
        val count = GetAllNotificationsUseCase()().size
        assertTrue(count > 0 && alarms.size == count)

        // While the permission is still granted, an update changes neither the stored count nor
        // the new-week flag.
        UpdateNotificationsSettingsUseCase()()
        assertEquals(count, GetAllNotificationsUseCase()().size)
        assertTrue(GetIsNewWeekReminderUseCase()())

        // Revokes the permission through the shadow; the next update must then drop every stored
        // notification and alarm and turn all five reminder flags off.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        UpdateNotificationsSettingsUseCase()()
        assertTrue(GetAllNotificationsUseCase()().isEmpty())
        assertTrue(alarms.isEmpty())
        assertFalse(GetIsCalendarReminderUseCase()() || GetIsDueDateReminderUseCase()() || GetIsNewWeekReminderUseCase()() ||
            GetIsWeightReminderUseCase()() || GetIsEventReminderUseCase()())
    }
}
