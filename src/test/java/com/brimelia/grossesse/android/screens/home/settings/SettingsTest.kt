/*
 * Drives the settings tab end to end under Robolectric. Each test first stores an onboarded user
 * through the app's own use cases, then launches the main activity behind the gate and clicks
 * views as a user would. It then checks the result in two places: storage, through the getter use
 * cases, and alarms, through the shadow AlarmManager. `alarmTypes` turns each pending alarm back
 * into a Notification, so stored notification rows and scheduled alarms can be compared by type
 * and count. The three classes cover the settings menu and its simple screens, the pregnancy
 * screen, and the notification switches.
 */
package com.brimelia.grossesse.android.screens.home.settings

import android.app.AlarmManager
import android.app.Application
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.android.MainActivity
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.models.user.Role
import com.brimelia.grossesse.models.week.WeekPictureType
import com.brimelia.grossesse.useCases.application.SetAppStartUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationNewWeekUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsWeightReminderUseCase
import com.brimelia.grossesse.useCases.notifications.SetupNotificationsUseCase
import com.brimelia.grossesse.useCases.preferences.GetComputationDateTypeUseCase
import com.brimelia.grossesse.useCases.preferences.GetWeekPictureTypeUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetBirthDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetDueDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetPregnancyInterruptionDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetPregnancyTypeUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetDueDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetPregnancyTypeUseCase
import com.brimelia.grossesse.useCases.user.GetFirstNameUseCase
import com.brimelia.grossesse.useCases.user.GetIsFirstChildUseCase
import com.brimelia.grossesse.useCases.user.GetRoleUseCase
import com.brimelia.grossesse.useCases.user.SetFirstNameUseCase
import com.brimelia.grossesse.useCases.user.SetIsFirstChildUseCase
import com.brimelia.grossesse.useCases.user.SetIsUserFirstLaunchUseCase
import com.brimelia.grossesse.useCases.user.SetRoleUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Due date of the onboarded user: 20 weeks ahead, so new-week and weight reminders are due. */
private val dueDate = LocalDate.today().plus(20, DateTimeUnit.WEEK)

/**
 * Stores an onboarded user's preferences (and the notifications onboarding schedules) with the
 * app's use cases, goes behind the gate to home and selects the settings tab.
 */
private fun openSettings(withDueDate: Boolean = true): MainActivity {
    // The test app is started before anything is stored, so every write below and the activity
    // launch come after it.
    TestApp.start()
    SetFirstNameUseCase()("Alice")
    SetRoleUseCase()(Role.Mom)
    SetIsFirstChildUseCase()(true)
    SetPregnancyTypeUseCase()(PregnancyType.Simple)
    // Leaving the due date out gives a user for whom onboarding schedules due-date warnings
    // instead of new-week reminders, which the pregnancy save test relies on.
    if (withDueDate) SetDueDateUseCase()(dueDate)
    SetAppStartUseCase()(LocalDateTime.now())
    // The setup use case suspends, so runBlocking waits for it to finish; the onboarding alarms
    // already exist when a test takes its first snapshot.
    runBlocking { SetupNotificationsUseCase()() }
    SetIsUserFirstLaunchUseCase()(false)
    // The flag that marks the first launch as done is stored last, once every preference and
    // notification is in place, just before the launch.
    val activity = TestApp.launchBehindGate(R.id.go_to_home)
    // Setting `selectedItemId` selects the tab as a tap would. The idle call that follows lets the
    // home navigation reach the settings screen before the activity is returned.
    activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.graph_navigation_settings
    TestApp.idle()
    return activity
}

/** Opens one item of the settings menu. */
private fun openItem(activity: MainActivity, itemId: Int, destinationId: Int) {
    // The wait reads the home navigation controller, which holds the settings screens, not the
    // activity's top-level one.
    click(activity.findViewById(itemId))
    TestApp.waitUntil { TestApp.homeNavController(activity).currentDestination?.id == destinationId }
}

/** Clicks a view the way a user can: only when it is shown and enabled. */
private fun click(view: View) {
    // performClick runs the click listener even on a hidden or disabled view, so these checks are
    // what make the test fail where a real user could not tap.
    assertTrue("shown", view.isShown)
    assertTrue("enabled", view.isEnabled)
    // The idle call after the click lets posted work, such as dialogs and navigation, run before
    // the caller's next check.
    view.performClick()
    TestApp.idle()
}

/**
 * This reads the dialog opened most recently, so it must be called after the click that opens the
 * dialog it should target.
 */
private fun latestDialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

/** Picks [date] in the date picker the last click opened. */
private fun pickDate(date: LocalDate) {
    val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
    // DatePickerDialog counts months from zero, so a LocalDate month must be shifted down by one;
    // March (monthNumber 3) becomes 2.
    picker.updateDate(date.year, date.monthNumber - 1, date.dayOfMonth)
    // Pressing the positive button is what delivers the chosen date to the screen; updateDate
    // alone only moves the picker.
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    TestApp.idle()
}

/**
 * This is a getter, so every read fetches the shadow from the application context of the test that
 * is currently running.
 */
private val alarmManager get() =
    shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(AlarmManager::class.java))

/** The types of the notifications whose alarms are scheduled. */
private fun alarmTypes(): List<NotificationType> = alarmManager.scheduledAlarms.map {
    // Each scheduled alarm's PendingIntent is unwrapped to its saved intent, and the
    // "notification-argument" extra is JSON-decoded into a Notification. The `!!` fails the test
    // if an alarm has no such extra.
    Json.decodeFromString<Notification>(shadowOf(it.operation).savedIntent.getStringExtra("notification-argument")!!).type
}

/**
 * These are the stored notification rows of one type; tests compare them against alarmTypes() to
 * check storage and scheduling agree.
 */
private fun rows(type: NotificationType) = GetAllNotificationsForTypeUseCase()(type)

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun menuItemsOpenTheirScreensAndBackGoesToTheWeekTab() {
        val activity = openSettings()
        // Each pair is a menu item and the destination it must open; after each one, the back
        // button must return to the menu before the next item is tried.
        listOf(
            R.id.personalData to R.id.settingsPersonalDataFragment,
            R.id.pregnancy to R.id.settingsPregnancyFragment,
            R.id.privacy to R.id.settingsPrivacyFragment,
            R.id.applicationSettings to R.id.settingsApplicationSettingsFragment,
            R.id.notifications to R.id.settingsNotificationsFragment,
        ).forEach { (item, destination) ->
            openItem(activity, item, destination)
            click(activity.findViewById(R.id.back))
            // Waiting for the menu again before the next iteration keeps the next item's click
            // from landing on the screen that is closing.
            TestApp.waitUntil { TestApp.homeNavController(activity).currentDestination?.id == R.id.settingsFragment }
        }

        // System back from the settings menu leaves the tab and lands on the week screen, not on a
        // previous settings screen.
        activity.onBackPressedDispatcher.onBackPressed()
        TestApp.idle()
        assertEquals(R.id.weekFragment, TestApp.homeNavController(activity).currentDestination?.id)
    }

    @Test
    fun personalDataLoadsAndSavesTheNameAndRole() {
        val activity = openSettings()
        openItem(activity, R.id.personalData, R.id.settingsPersonalDataFragment)
        val name = activity.findViewById<EditText>(R.id.inputName)
        assertEquals("Alice", name.text.toString())
        // The role radio must reflect what openSettings stored, which shows the screen loads saved
        // values before editing.
        assertTrue(activity.findViewById<RadioButton>(R.id.roleMom).isChecked)

        name.setText("Bea")
        click(activity.findViewById(R.id.roleDad))
        click(activity.findViewById(R.id.register))
        // Save navigates back to the menu; the stored values are only read once that navigation is
        // done.
        TestApp.waitUntil { TestApp.homeNavController(activity).currentDestination?.id == R.id.settingsFragment }

        assertEquals("Bea", GetFirstNameUseCase()())
        assertEquals(Role.Dad, GetRoleUseCase()())
    }

    @Test
    fun aBlankNameDisablesSaving() {
        val activity = openSettings()
        openItem(activity, R.id.personalData, R.id.settingsPersonalDataFragment)
        val register = activity.findViewById<View>(R.id.register)
        assertTrue(register.isEnabled)

        // A whitespace-only name must count as blank, not only an empty one.
        activity.findViewById<EditText>(R.id.inputName).setText("  ")
        // Idle lets the screen react to the text change before the button state is read.
        TestApp.idle()

        assertFalse(register.isEnabled)
    }

    @Test
    fun applicationSettingsSaveThePictureAndComputationTypesAndRecomputeNewWeeks() {
        val activity = openSettings()
        // A snapshot of the new-week payloads taken before the change, so the test can prove
        // saving actually recomputed them.
        val before = rows(NotificationType.NewWeek).map { it.data }
        openItem(activity, R.id.applicationSettings, R.id.settingsApplicationSettingsFragment)

        click(activity.findViewById(R.id.pictureFruits))
        click(activity.findViewById(R.id.computationPregnancy))
        click(activity.findViewById(R.id.register))
        TestApp.waitUntil { TestApp.homeNavController(activity).currentDestination?.id == R.id.settingsFragment }

        assertEquals(WeekPictureType.Fruit, GetWeekPictureTypeUseCase()())
        assertEquals(ComputationDateType.Pregnancy, GetComputationDateTypeUseCase()())
        // Week numbers are now counted from the pregnancy start, two less than before.
        val after = rows(NotificationType.NewWeek)
        // The stored rows must equal a fresh computation made from the preferences just saved.
        assertEquals(ComputeNotificationNewWeekUseCase()().map { it.data }, after.map { it.data })
        assertTrue(after.map { it.data } != before)
        // Each recomputed new-week row must have exactly one alarm scheduled, with nothing left
        // over from the old count.
        assertEquals(after.size, alarmTypes().count { it == NotificationType.NewWeek })
    }

    @Test
    fun contactButtonOpensAMailIntent() {
        val activity = openSettings()
        openItem(activity, R.id.applicationSettings, R.id.settingsApplicationSettingsFragment)

        click(activity.findViewById(R.id.contactButton))

        val intent = shadowOf(activity).nextStartedActivity
        // SENDTO with a bare "mailto:" URI targets mail apps only; the recipient travels in
        // EXTRA_EMAIL instead of in the URI.
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:", intent.dataString)
        assertEquals(listOf("support@app.example"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun resetCancelsEveryAlarmEmptiesTheStorageAndReturnsToWelcome() {
        val activity = openSettings()
        // This precondition makes the empty-alarm check after the reset meaningful.
        assertTrue(alarmTypes().isNotEmpty())
        openItem(activity, R.id.applicationSettings, R.id.settingsApplicationSettingsFragment)

        click(activity.findViewById(R.id.resetButton))
        click(latestDialogView(R.id.confirm))
        // The welcome screen lies outside the home graph, so this wait reads the top-level
        // navigation controller.
        TestApp.waitUntil { TestApp.navController(activity).currentDestination?.id == R.id.welcomeFragment }

        assertEquals(emptyList<NotificationType>(), alarmTypes())
        assertEquals(emptyList<Notification>(), GetAllNotificationsUseCase()())
        // After the reset, the first name reads back as an empty string and the due date as null.
        assertEquals("", GetFirstNameUseCase()())
        assertNull(GetDueDateUseCase()())
    }

    @Test
    fun privacyPagesOpenTheBrowserAndConsentOpensItsPreferences() {
        val activity = openSettings()
        openItem(activity, R.id.privacy, R.id.settingsPrivacyFragment)

        listOf(
            R.id.legalNotice to "legal-notice",
            R.id.tos to "terms-of-use",
            R.id.policy to "privacy-policy",
        ).forEach { (button, page) ->
            click(activity.findViewById(button))
            // nextStartedActivity removes the intent from the shadow's queue, so each iteration
            // reads the intent its own click started.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://www.publisher.example/charters/$page.html", intent.dataString)
        }

        // The flag is set only if the consent SDK fires a hide-notice event during the click
        // below, so the listener has to be registered first.
        var preferencesShown = false
        Didomi.getInstance().addEventListener(object : EventListener() {
            override fun hideNotice(event: HideNoticeEvent) {
                preferencesShown = true
            }
        })
        click(activity.findViewById(R.id.consent))
        assertTrue(preferencesShown)
    }
}

/**
 * Covers the pregnancy settings screen: saving its data, computing the due date from a last
 * period, and recording a birth or an interruption. Checks run against storage and the scheduled
 * alarms.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPregnancyTest {

    @Test
    fun saveStoresThePregnancyDataDropsTheDueDateWarningsAndComputesTheNewWeeks() {
        // A user without a due date (whom the due-date-missing cards send here) can enter it; onboarding
        // then scheduled due-date warnings and no new-week reminders.
        val activity = openSettings(withDueDate = false)
        // Precondition: the user without a due date has warning alarms, so their removal after
        // saving can be observed.
        assertTrue(alarmTypes().contains(NotificationType.DueDateWarning))
        openItem(activity, R.id.pregnancy, R.id.settingsPregnancyFragment)

        click(activity.findViewById(R.id.firstChildNo))
        click(activity.findViewById(R.id.pregnancyTypeMultiple))
        click(activity.findViewById(R.id.dateInput))
        // The picked date is the shared dueDate, 20 weeks from today, which gives a future due
        // date for the new-week computation.
        pickDate(dueDate)
        click(activity.findViewById(R.id.register))
        TestApp.waitUntil { TestApp.homeNavController(activity).currentDestination?.id == R.id.settingsFragment }

        assertEquals(false, GetIsFirstChildUseCase()())
        assertEquals(PregnancyType.Multiple, GetPregnancyTypeUseCase()())
        assertEquals(dueDate, GetDueDateUseCase()())
        // The warnings must be removed both as stored rows and as scheduled alarms.
        assertEquals(emptyList<Notification>(), rows(NotificationType.DueDateWarning))
        assertFalse(alarmTypes().contains(NotificationType.DueDateWarning))
        val newWeeks = rows(NotificationType.NewWeek)
        // The new-week rows are compared by date against a computation from the just-saved due
        // date, and each row must have one alarm.
        assertEquals(ComputeNotificationNewWeekUseCase()().map { it.date }, newWeeks.map { it.date })
        assertEquals(newWeeks.size, alarmTypes().count { it == NotificationType.NewWeek })
        // Exactly one weight reminder must be scheduled after the save.
        assertEquals(1, alarmTypes().count { it == NotificationType.WeightReminder })
    }

    @Test
    fun theDueDateCanBeComputedFromTheLastPeriod() {
        val activity = openSettings()
        openItem(activity, R.id.pregnancy, R.id.settingsPregnancyFragment)
        val lastPeriod = LocalDate.today().minus(10, DateTimeUnit.WEEK)

        click(activity.findViewById(R.id.dueDateButton))
        // The dialog is kept in a variable because the date picker opened next becomes the latest
        // dialog; its Next button is reached through this reference.
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById(R.id.dateInput))
        pickDate(lastPeriod)
        click(dialog.findViewById(R.id.dialogNext))
        click(activity.findViewById(R.id.register))
        TestApp.waitUntil { TestApp.homeNavController(activity).currentDestination?.id == R.id.settingsFragment }

        // The due date must be 41 weeks after the last period; a period 10 weeks ago gives a due
        // date 31 weeks from today.
        assertEquals(lastPeriod.plus(41, DateTimeUnit.WEEK), GetDueDateUseCase()())
    }

    @Test
    fun birthIsStoredHidesTheButtonsAndCancelsPregnancyNotifications() {
        val activity = openSettings()
        assertTrue(alarmTypes().contains(NotificationType.NewWeek))
        openItem(activity, R.id.pregnancy, R.id.settingsPregnancyFragment)
        val birth = LocalDate.today().minus(1, DateTimeUnit.DAY)

        click(activity.findViewById(R.id.birthdayButton))
        // Confirm stays disabled until a birth date has been picked.
        assertFalse(latestDialogView(R.id.confirm).isEnabled)
        click(latestDialogView(R.id.birthdayInput))
        // The picker's maximum date must be "now" within 60,000 ms, one minute, so no future birth
        // date can be picked; the values are compared as doubles to allow that tolerance.
        assertEquals(
            Calendar.getInstance().timeInMillis.toDouble(),
            (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker.maxDate.toDouble(),
            60_000.0
        )
        pickDate(birth)
        click(latestDialogView(R.id.confirm))

        assertEquals(birth, GetBirthDateUseCase()())
        // Once a birth is recorded, both the birth and interruption buttons are gone, not merely
        // hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.birthdayButton).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.abortButton).visibility)
        val pregnancyTypes = listOf(NotificationType.DueDateWarning, NotificationType.NewWeek, NotificationType.WeightReminder)
        // None of the pregnancy reminder types (due-date warning, new week, weight) may still have
        // an alarm, and the new-week rows are emptied too.
        assertTrue(alarmTypes().none { it in pregnancyTypes })
        assertEquals(emptyList<Notification>(), rows(NotificationType.NewWeek))
    }

    @Test
    fun interruptionIsStoredAndLocksTheDueDate() {
        val activity = openSettings()
        openItem(activity, R.id.pregnancy, R.id.settingsPregnancyFragment)
        // Precondition: the due-date field is editable before the interruption, so the lock
        // checked below comes from confirming it.
        assertTrue(activity.findViewById<View>(R.id.dateInput).isEnabled)

        click(activity.findViewById(R.id.abortButton))
        click(latestDialogView(R.id.confirm))

        // Confirming the interruption dialog, without any date picker, stores today as the
        // interruption date.
        assertEquals(LocalDate.today(), GetPregnancyInterruptionDateUseCase()())
        assertFalse(activity.findViewById<View>(R.id.abortButton).isShown)
        assertTrue(activity.findViewById<View>(R.id.abortText).isShown)
        // After an interruption, the due-date field is disabled and the button that computes it is
        // hidden.
        assertFalse(activity.findViewById<View>(R.id.dateInput).isEnabled)
        assertFalse(activity.findViewById<View>(R.id.dueDateButton).isShown)
        val pregnancyTypes = listOf(NotificationType.DueDateWarning, NotificationType.NewWeek, NotificationType.WeightReminder)
        assertTrue(alarmTypes().none { it in pregnancyTypes })
        assertEquals(emptyList<Notification>(), rows(NotificationType.NewWeek))
    }
}

/**
 * Covers the notification switches: each switch stores its choice, and its notifications are
 * scheduled or cancelled to match, with an "all" switch that follows and drives the rest. When
 * notifications are refused at system level, the screen sends the user to the system settings and
 * leaves every stored value unchanged.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsNotificationsTest {

    /**
     * The getter fetches the shadow of the current test's NotificationManager, so the system-level
     * permission can be switched off.
     */
    private val notificationManager get() =
        shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(NotificationManager::class.java))

    @Test
    fun switchesStoreTheChoiceAndScheduleOrCancelTheirNotifications() {
        val activity = openSettings()
        openItem(activity, R.id.notifications, R.id.settingsNotificationsFragment)
        val all = activity.findViewById<CompoundButton>(R.id.allSwitch)
        // The "all" switch starts checked because onboarding turned every reminder on.
        assertTrue(all.isChecked)

        click(activity.findViewById(R.id.weightSwitch))
        assertFalse(GetIsWeightReminderUseCase()())
        // Turning one reminder off unchecks "all", and turning it back on checks it again.
        assertFalse(all.isChecked)
        assertEquals(emptyList<Notification>(), rows(NotificationType.WeightReminder))
        assertFalse(alarmTypes().contains(NotificationType.WeightReminder))

        click(activity.findViewById(R.id.weightSwitch))
        assertTrue(GetIsWeightReminderUseCase()())
        assertTrue(all.isChecked)
        // Turning the reminder back on recreates exactly one row and one alarm.
        assertEquals(1, rows(NotificationType.WeightReminder).size)
        assertEquals(1, alarmTypes().count { it == NotificationType.WeightReminder })

        // Turning "all" off clears every stored notification and alarm, and unchecks the
        // individual switches too.
        click(all)
        assertEquals(emptyList<Notification>(), GetAllNotificationsUseCase()())
        assertEquals(emptyList<NotificationType>(), alarmTypes())
        assertFalse(activity.findViewById<CompoundButton>(R.id.newWeekSwitch).isChecked)
    }

    @Test
    fun refusedSystemNotificationsOpenTheSystemSettingsAndChangeNothing() {
        val activity = openSettings()
        openItem(activity, R.id.notifications, R.id.settingsNotificationsFragment)
        // Notifications are refused after the screen is open, so the screen sees the refusal only
        // when a switch is clicked.
        notificationManager.setNotificationsEnabled(false)
        val before = GetAllNotificationsUseCase()()

        val weight = activity.findViewById<CompoundButton>(R.id.weightSwitch)
        click(weight)
        // The weight reminder was on; the click is refused, so the switch stays checked and
        // neither the stored preference nor the notifications change.
        assertTrue(weight.isChecked)
        assertTrue(GetIsWeightReminderUseCase()())
        assertEquals(before, GetAllNotificationsUseCase()())

        click(latestDialogView(R.id.confirm))
        val intent = shadowOf(activity).nextStartedActivity
        // The action and extra key are the system's app-notification-settings values, given as
        // literals and addressed to this app's package.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.action)
        assertEquals(activity.packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }
}
