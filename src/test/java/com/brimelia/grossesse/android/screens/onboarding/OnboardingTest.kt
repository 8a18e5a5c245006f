/*
 * Tests the three onboarding pages held in a ViewPager2, from the welcome screen to home, under
 * Robolectric: the user page, the baby page and the terms page. Each test sets the shared activity
 * through openOnboarding and then drives the pages with click, which idles the main looper after
 * every click. Date choices go through pickDate, which also checks the limits of the date picker.
 * The full run checks the stored answers, the reminder switches, the notifications and one alarm
 * for each notification.
 */
package com.brimelia.grossesse.android.screens.onboarding

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.android.MainActivity
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.extensions.toLocalDate
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.models.user.Role
import com.brimelia.grossesse.useCases.application.GetAppStartUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsCalendarReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsDueDateReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsEventReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsNewWeekReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsWeightReminderUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetDueDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetPregnancyTypeUseCase
import com.brimelia.grossesse.useCases.user.GetFirstNameUseCase
import com.brimelia.grossesse.useCases.user.GetIsFirstChildUseCase
import com.brimelia.grossesse.useCases.user.GetIsUserFirstLaunchUseCase
import com.brimelia.grossesse.useCases.user.GetRoleUseCase
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Set by openOnboarding, so every test must call it before any helper that reads the activity.
     */
    private lateinit var activity: MainActivity

    @Test
    fun goingThroughTheThreePagesStoresTheAnswersSetsTheAlarmsAndOpensHome() {
        openOnboarding()
        fillUserPage("Marie")
        click(R.id.roleDad)
        click(R.id.firstChildNo)
        click(R.id.userNext)
        // The pager moves to the baby page only when the user page is valid.
        assertEquals(1, pager().currentItem)

        // due date from a conception date, in the computation dialog
        click(R.id.calculationButton)
        val dialog = ShadowDialog.getLatestDialog()
        // Switches the computation dialog to a date counted from conception.
        dialog.findViewById<View>(R.id.pregnancySelector).performClick()
        TestApp.idle()
        val conception = LocalDate.today().minus(10, DateTimeUnit.WEEK)
        // A conception date must fall between 42 and 4 weeks before today; the one picked is 10
        // weeks back.
        pickDate(dialog.findViewById(R.id.dateInput), conception, LocalDate.today().minus(42, DateTimeUnit.WEEK), LocalDate.today().minus(4, DateTimeUnit.WEEK))
        dialog.findViewById<View>(R.id.dialogNext).performClick()
        TestApp.idle()
        // The expected due date is the conception date plus 39 weeks.
        val dueDate = conception.plus(39, DateTimeUnit.WEEK)
        assertFalse(dialog.isShowing)
        // The computed date is written back into the page's field as day/month/year with two-digit
        // day and month.
        assertEquals("%02d/%02d/%d".format(dueDate.dayOfMonth, dueDate.monthNumber, dueDate.year), activity.findViewById<TextView>(R.id.dateInput).text.toString())
        click(R.id.pregnancyTypeMultiple)
        click(R.id.babyNext)
        assertEquals(2, pager().currentItem)

        // The final button stays disabled until the conditions are accepted.
        assertFalse(activity.findViewById<View>(R.id.credentialNext).isEnabled)
        click(R.id.conditions)
        assertTrue(activity.findViewById<View>(R.id.credentialNext).isEnabled)
        click(R.id.credentialNext)
        // Finishing onboarding moves the top navigation to home, which happens after the answers
        // are saved.
        TestApp.waitUntil { TestApp.navController(activity).currentDestination?.id == R.id.homeFragment }

        assertEquals("Marie", GetFirstNameUseCase()())
        assertEquals(Role.Dad, GetRoleUseCase()())
        assertFalse(GetIsFirstChildUseCase()())
        assertEquals(dueDate, GetDueDateUseCase()())
        assertEquals(PregnancyType.Multiple, GetPregnancyTypeUseCase()())
        assertFalse(GetIsUserFirstLaunchUseCase()())
        assertNotNull(GetAppStartUseCase()())
        // Every reminder switch ends up on after onboarding.
        assertTrue(GetIsCalendarReminderUseCase()() && GetIsDueDateReminderUseCase()() && GetIsNewWeekReminderUseCase()() &&
            GetIsWeightReminderUseCase()() && GetIsEventReminderUseCase()())
        val notifications = GetAllNotificationsUseCase()()
        // Only three notification types are stored, even though five reminder switches are on.
        assertEquals(setOf(NotificationType.CalendarReminder, NotificationType.NewWeek, NotificationType.WeightReminder),
            notifications.map { it.type }.toSet())
        val alarmManager = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(AlarmManager::class.java)
        // One alarm is scheduled for each stored notification.
        assertEquals(notifications.size, shadowOf(alarmManager).scheduledAlarms.size)
    }

    @Test
    fun aBlankNameKeepsNextDisabledAndBackLeavesTheOnboarding() {
        openOnboarding()
        // A name made only of spaces counts as blank.
        fillUserPage("   ")
        assertFalse(activity.findViewById<View>(R.id.userNext).isEnabled)
        fillUserPage("Marie")
        assertTrue(activity.findViewById<View>(R.id.userNext).isEnabled)

        click(R.id.userBack)
        // Back from the first page leaves the pager and returns to the welcome screen.
        assertEquals(R.id.welcomeFragment, TestApp.navController(activity).currentDestination?.id)
    }

    @Test
    fun theComputationDialogNeedsADateAndBackShowsTheUserPage() {
        openOnboarding()
        fillUserPage("Marie")
        click(R.id.userNext)

        click(R.id.calculationButton)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's next button stays disabled until a date is picked.
        assertFalse(dialog.findViewById<View>(R.id.dialogNext).isEnabled)
        dialog.findViewById<View>(R.id.dialogBack).performClick()
        TestApp.idle()
        assertFalse(dialog.isShowing)

        click(R.id.babyBack)
        assertEquals(0, pager().currentItem)
    }

    @Test
    fun theDueDatePickerIsLimitedTheTermsLinksOpenTheBrowserAndBackShowsTheBabyPage() {
        openOnboarding()
        fillUserPage("Marie")
        click(R.id.userNext)
        val dueDate = LocalDate.today().plus(20, DateTimeUnit.WEEK)
        // A due date must fall between today and 38 weeks ahead; the one picked is 20 weeks ahead.
        pickDate(activity.findViewById(R.id.dateInput), dueDate, LocalDate.today(), LocalDate.today().plus(38, DateTimeUnit.WEEK))
        click(R.id.babyNext)

        val conditions = activity.findViewById<TextView>(R.id.conditions_text)
        val text = conditions.text as Spanned
        // Triggers the first link in the terms text directly, since a click on a view does not
        // reach a span.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(conditions)
        TestApp.idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The link opens the terms page in a browser through an ACTION_VIEW intent.
        assertEquals("https://legal.example/terms-of-use.html", intent.dataString)

        click(R.id.credentialBack)
        assertEquals(1, pager().currentItem)
    }

    private fun openOnboarding() {
        // Opens the activity on the welcome screen, whose start button leads into the pager.
        activity = TestApp.launchBehindGate(R.id.go_to_welcome)
        click(R.id.start)
    }

    private fun pager() = activity.findViewById<ViewPager2>(R.id.pager)

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Idling after every click lets the fragments and the pager react before the next check.
        TestApp.idle()
    }

    private fun fillUserPage(name: String) {
        activity.findViewById<EditText>(R.id.inputName).setText(name)
        // Idling lets the page check the name and enable or disable its next button.
        TestApp.idle()
    }

    /** Opens the date picker from [input], checks its limits and picks [date]. */
    private fun pickDate(input: View, date: LocalDate, min: LocalDate, max: LocalDate) {
        input.performClick()
        TestApp.idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker's limits are epoch milliseconds, so they are turned into dates before being
        // compared.
        assertEquals(min, Date(picker.datePicker.minDate).toLocalDate())
        assertEquals(max, Date(picker.datePicker.maxDate).toLocalDate())
        // DatePicker months run from 0, hence monthNumber - 1.
        picker.updateDate(date.year, date.monthNumber - 1, date.dayOfMonth)
        // The positive button commits the date, which the input field then shows.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
    }
}
