/*
 * Drives the calendar tab end to end: creating an appointment from the plus button, editing and
 * deleting it from the detail or by swiping, the title and note limits of the edition form, the
 * dialog shown without a due date, and the cancelling of a calendar reminder. Each test stores an
 * onboarded user, adds any extra data through openCalendar's stored callback, then launches behind
 * the gate and taps the calendar tab. Checks cover the texts on screen, the events and
 * notifications in storage, and the alarms in the shadow AlarmManager, matched through the text
 * argument each alarm's intent carries.
 */
package com.brimelia.grossesse.android.screens.home.calendar

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.useCases.application.SetAppStartUseCase
import com.brimelia.grossesse.useCases.event.AddEventUseCase
import com.brimelia.grossesse.useCases.event.GetAllEventsUseCase
import com.brimelia.grossesse.useCases.notifications.AddNotificationUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationCalendarReminderUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationEventReminderUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForEventUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.PushNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.SetIsCalendarReminderUseCase
import com.brimelia.grossesse.useCases.notifications.SetIsEventReminderUseCase
import com.brimelia.grossesse.useCases.week.settings.SetWeekSettingsStateUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.format.DateTimeFormatter
import java.time.LocalDate as JavaDate
import java.util.Locale

/** A phone-sized screen: the default one leaves little room for the event list under the month pager. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CalendarTest {

    /**
     * Set by openCalendar. Every view lookup goes through this activity's window.
     */
    private lateinit var activity: FragmentActivity

    /** The 15th of next month: always in the calendar's range and in the future. */
    private val day = LocalDate.today().plus(DatePeriod(months = 1)).let { LocalDate(it.year, it.month, 15) }

    /** An onboarded user (due date set, event reminders on), behind the gate, on the calendar tab. */
    private fun openCalendar(dueDate: LocalDate? = LocalDate.today().plus(DatePeriod(days = 100)), stored: () -> Unit = {}) {
        // Resets the app so storage, alarms and singletons from an earlier test do not leak into
        // this one.
        TestApp.start()
        TestApp.storeOnboardedUser(dueDate)
        // The week settings state and event reminders are stored before launch, so the screens
        // find them when they first load.
        SetWeekSettingsStateUseCase()(true)
        SetIsEventReminderUseCase()(true)
        // The test's extra storage runs after the user exists but before launch, so the calendar
        // shows it on first display.
        stored()
        // Opens home past the gate, as the splash would.
        activity = TestApp.launchBehindGate(R.id.go_to_home)
        // Taps the calendar item in the bottom bar, as a user would, instead of navigating
        // directly.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).findViewById<View>(R.id.graph_navigation_calendar).performClick()
        TestApp.idle()
    }

    /** An appointment on [day] stored with its reminders, as the edition stores them. */
    private fun storeAppointment(): Event {
        // An appointment at 10:00 on the 15th of next month with an address and a note, so the
        // detail and edition screens have every field to show.
        val event = Event("e1", EventType.Appointment, LocalDateTime(day.year, day.month, 15, 10, 0), "Echo", "Dr Martin", "3 rue de la Paix, Paris", "A jeun")
        AddEventUseCase()(event)
        // Computes the reminders as the edition does, stores them and schedules their alarms. The
        // tests below expect two alarms from this.
        ComputeNotificationEventReminderUseCase()(event = event).also { AddNotificationUseCase()(it); PushNotificationsUseCase()(it) }
        return event
    }

    private fun screen(): View = activity.window.decorView

    private fun texts() = TestApp.visibleTexts(screen())

    /** The shown month page of the calendar pager. */
    private fun monthPage(): View? {
        // The calendar's month pager.
        val pager = screen().findViewById<ViewPager2>(R.id.pager)
        // ViewPager2 hosts its pages in an inner RecyclerView at child 0. The holder at
        // currentItem is the page shown, and it is null until that page is laid out.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
    }

    private fun monthLabel() = monthPage()?.findViewById<TextView>(R.id.month)?.text?.toString()

    private fun showNextMonth() {
        // The current label is kept so the wait below can tell when the page has changed.
        val thisMonth = monthLabel()!!
        monthPage()!!.findViewById<View>(R.id.nextMonth).performClick()
        // The month changes asynchronously, so waiting for a different label makes sure the next
        // month's page is the one read.
        TestApp.waitUntil { monthLabel().let { it != null && it != thisMonth } }
    }

    private fun dayCell(label: String): TextView {
        // The month page is itself the day grid. Only cells that hold a day TextView are matched
        // by label, and first throws if no cell shows the label.
        val grid = monthPage() as RecyclerView
        return (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<TextView>(R.id.day) }
            .first { it.text.toString() == label }
    }

    private fun click(id: Int) {
        // Looks the view up on the whole window, so ids from the active screen resolve.
        screen().findViewById<View>(id).performClick()
        TestApp.idle()
    }

    private fun type(id: Int, text: String) {
        // Setting the text fires the field's text watchers as typing would, and idling lets their
        // effects show.
        screen().findViewById<TextView>(id).text = text
        TestApp.idle()
    }

    /** The alarms whose notification holds [text]. */
    private fun alarmsWith(text: String) =
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.getStringExtra("notification-argument")?.contains(text) == true }

    /** The alarms set for the event's notifications. */
    private fun alarmsFor(eventId: String) = alarmsWith("\"eventId\":\"$eventId\"")

    /**
     * Builds the list's section header from the default locale's weekday and month names with a
     * capital first letter, for comparison with what the list shows.
     */
    private fun sectionLabel(date: LocalDate) =
        JavaDate.of(date.year, date.monthNumber, date.dayOfMonth).format(DateTimeFormatter.ofPattern("EEEE d MMM yyyy", Locale.getDefault()))
            .replaceFirstChar { it.uppercase() }

    @Test
    fun appointmentCreatedFromPlusIsListedOnItsDayWithItsAlarms() {
        openCalendar()
        // The 15th of next month is on the next page, since day is always in next month.
        showNextMonth()
        dayCell("15").performClick()
        TestApp.idle()
        // A selected day's number turns white, which shows the click selected it.
        assertEquals(activity.getColor(R.color.white), dayCell("15").currentTextColor)
        // The plus button opens the edition for the selected day.
        click(R.id.add)
        assertEquals(R.id.eventEditionFragment, TestApp.homeNavController(activity).currentDestination?.id)

        // The date field opens on the selected day; the time is then picked.
        screen().findViewById<View>(R.id.dateInput).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // The date picker opens on the selected 15th. Confirming it then opens the time
            // picker.
            assertEquals(15, datePicker.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        TestApp.idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // 10:30 replaces the prefilled time, so the reminder two hours before falls at 8:30.
            updateTime(10, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        TestApp.idle()
        type(R.id.inputTitle, "Echo")
        type(R.id.inputPractitioner, "Dr Martin")
        click(R.id.confirm)
        // Saving returns to the calendar and reloads the list asynchronously, so the test waits
        // for both before reading anything.
        TestApp.waitUntil { TestApp.homeNavController(activity).currentDestination?.id == R.id.calendarFragment && texts().contains("Echo") }

        val event = GetAllEventsUseCase()().single()
        // The id is generated, so it is taken from the stored event. Address and note were left
        // blank and are stored as empty strings.
        assertEquals(Event(event.id, EventType.Appointment, LocalDateTime(day.year, day.month, 15, 10, 30), "Echo", "Dr Martin", "", ""), event)
        val listed = texts()
        // Under the day's section header the list shows the title, then the time and practitioner
        // joined by ' | ', in that order.
        assertEquals(listOf(sectionLabel(day), "Echo", "10:30 | Dr Martin"), listed.subList(listed.indexOf(sectionLabel(day)), listed.indexOf(sectionLabel(day)) + 3))
        // The day cell's appointment marker appears once the event exists.
        assertEquals(View.VISIBLE, (dayCell("15").parent as View).findViewById<View>(R.id.appointment).visibility)
        // Reminders: the day before at 17:00 and two hours before, each with its alarm.
        val dayBefore = day.plus(DatePeriod(days = -1))
        // The dates are sorted, so the day-before reminder at 17:00 comes first whatever order
        // storage returns them in.
        assertEquals(
            listOf(LocalDateTime(dayBefore.year, dayBefore.month, dayBefore.dayOfMonth, 17, 0), LocalDateTime(day.year, day.month, 15, 8, 30)),
            GetAllNotificationsForEventUseCase()(event.id).map { it.date }.sorted()
        )
        // One alarm for each of the two stored reminders.
        assertEquals(2, alarmsFor(event.id).size)
    }

    @Test
    fun editFromTheDetailChangesTheTitle() {
        openCalendar { storeAppointment() }
        showNextMonth()
        // layoutEntry is the list row of the only stored event.
        click(R.id.layoutEntry)
        assertEquals(R.id.eventDetailFragment, TestApp.homeNavController(activity).currentDestination?.id)
        click(R.id.edit)
        assertEquals(R.id.eventEditionFragment, TestApp.homeNavController(activity).currentDestination?.id)
        // The form comes prefilled. The date shows as dd/MM/yyyy, with the month taken from
        // characters 5-6 of the ISO date, and the note counter reads 6/500 for the six-character
        // note.
        assertTrue(texts().containsAll(listOf(activity.getString(R.string.calendar_event_edit_title), "Echo", "15/" + day.toString().substring(5, 7) + "/${day.year} 10:00", "Dr Martin", "3 rue de la Paix, Paris", "A jeun", "6/500")))

        type(R.id.inputTitle, "Echo T2")
        click(R.id.confirm)
        TestApp.waitUntil { TestApp.homeNavController(activity).currentDestination?.id == R.id.eventDetailFragment && texts().contains("Echo T2") }
        assertEquals(listOf("Echo T2"), GetAllEventsUseCase()().map { it.title })
        // Still two alarms after the edit, so the edit does not leave old alarms next to new ones.
        assertEquals(2, alarmsFor("e1").size)
    }

    @Test
    fun detailShowsTheEventOpensItsAddressAndDeletesItWithItsNotifications() {
        openCalendar { storeAppointment() }
        showNextMonth()
        click(R.id.layoutEntry)
        // The detail loads the event asynchronously, so its title is awaited before the fields are
        // checked.
        TestApp.waitUntil { texts().contains("Echo") }
        assertTrue(texts().containsAll(listOf(activity.getString(R.string.calendar_event_detail_title_appointment), "15/" + day.toString().substring(5, 7) + "/${day.year} 10:00", "Dr Martin", "3 rue de la Paix, Paris", "A jeun")))
        assertEquals(2, alarmsFor("e1").size)

        // Tapping the address starts a maps view intent.
        click(R.id.address)
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The address is sent URL-encoded as the query: spaces become %20 and the comma becomes
        // %2C.
        assertEquals("http://maps.google.co.in/maps?q=3%20rue%20de%20la%20Paix%2C%20Paris", map.dataString)

        click(R.id.delete)
        // Delete first asks for confirmation in a dialog that shows the appointment-specific body
        // text.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(TestApp.visibleTexts(dialog.window!!.decorView).contains(activity.getString(R.string.calendar_event_detail_delete_appointment_body)))
        // The dialog's own delete button confirms, and the detail then closes back to the
        // calendar.
        dialog.findViewById<View>(R.id.delete).performClick()
        TestApp.waitUntil { TestApp.homeNavController(activity).currentDestination?.id == R.id.calendarFragment }
        assertFalse(dialog.isShowing)
        assertEquals(emptyList<Event>(), GetAllEventsUseCase()())
        assertEquals(0, GetAllNotificationsForEventUseCase()("e1").size)
        // Deleting removes the event, its stored notifications and their alarms.
        assertEquals(0, alarmsFor("e1").size)
    }

    @Test
    fun openingAnEventPastTheLastCalendarReminderCancelsTheStoredOne() {
        // The calendar reminder is set up before launch, alongside the appointment.
        openCalendar {
            storeAppointment()
            // Started 65 days ago: of the calendar reminders, only day 90's is still ahead.
            SetAppStartUseCase()(LocalDate.today().plus(DatePeriod(days = -65)).atTime(10, 0))
            // Calendar reminders are switched on, and the computed reminder is stored and
            // scheduled, which gives the one calendar alarm checked below.
            SetIsCalendarReminderUseCase()(true)
            ComputeNotificationCalendarReminderUseCase()().also { AddNotificationUseCase()(it); PushNotificationsUseCase()(it) }
        }
        // Matches the notification type's name inside the alarm's argument text.
        assertEquals(1, alarmsWith(NotificationType.CalendarReminder.name).size)
        showNextMonth()
        click(R.id.layoutEntry)
        TestApp.waitUntil { texts().contains("Echo") }
        // Opened now, the calendar needs no more reminder up to day 90.
        assertEquals(0, GetAllNotificationsForTypeUseCase()(NotificationType.CalendarReminder).size)
        // Both the stored notification and its alarm are gone, so cancelling reaches the
        // AlarmManager as well as storage.
        assertEquals(0, alarmsWith(NotificationType.CalendarReminder.name).size)
    }

    @Test
    fun swipeThenDeleteRemovesTheEventFromTheList() {
        openCalendar { storeAppointment() }
        showNextMonth()
        // Both reminder alarms exist before the swipe, so the checks after it show that the delete
        // removed them.
        assertEquals(2, alarmsFor("e1").size)
        val scroll = screen().findViewById<HorizontalScrollView>(R.id.scroll)
        // The swipe is imitated by scrolling the row past its first child, the entry, then
        // dispatching a touch-up so the row handles the end of the gesture.
        scroll.scrollTo(scroll.getChildAt(0).width, 0)
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        TestApp.idle()

        // layoutDelete is the action revealed by the swipe.
        click(R.id.layoutDelete)
        TestApp.waitUntil { !texts().contains("Echo") }
        assertEquals(emptyList<Event>(), GetAllEventsUseCase()())
        assertEquals(0, GetAllNotificationsForEventUseCase()("e1").size)
        assertEquals(0, alarmsFor("e1").size)
    }

    @Test
    fun confirmIsDisabledWhileTheTitleIsEmptyOrTheNoteOver500Characters() {
        openCalendar()
        click(R.id.add)
        val confirm = screen().findViewById<View>(R.id.confirm)
        // With an empty title, confirm starts disabled.
        assertFalse(confirm.isEnabled)
        type(R.id.inputTitle, "Echo")
        assertTrue(confirm.isEnabled)
        // 501 characters exceed the 500 limit: the counter reads 501/500 and confirm turns off.
        // Exactly 500 is accepted, as the next step shows.
        type(R.id.inputNote, "n".repeat(501))
        assertTrue(texts().contains("501/500"))
        assertFalse(confirm.isEnabled)
        type(R.id.inputNote, "n".repeat(500))
        assertTrue(confirm.isEnabled)
        // Clearing the title disables confirm again, even with a valid note.
        type(R.id.inputTitle, "")
        assertFalse(confirm.isEnabled)
    }

    @Test
    fun withoutDueDateTheDialogLeadsToThePregnancySettingsOrBack() {
        // With no due date, opening the calendar shows a dialog instead of the month view.
        openCalendar(dueDate = null)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.close).performClick()
        TestApp.idle()
        assertFalse(dialog.isShowing)
        // Closing the dialog leaves the calendar and goes back to the week tab.
        assertEquals(R.id.weekFragment, TestApp.homeNavController(activity).currentDestination?.id)

        // Tapping the calendar tab again shows the dialog a second time.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).findViewById<View>(R.id.graph_navigation_calendar).performClick()
        TestApp.idle()
        // Confirming the dialog opens the pregnancy settings and selects the settings tab.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        TestApp.idle()
        assertEquals(R.id.settingsPregnancyFragment, TestApp.homeNavController(activity).currentDestination?.id)
        assertEquals(R.id.graph_navigation_settings, activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
    }
}
