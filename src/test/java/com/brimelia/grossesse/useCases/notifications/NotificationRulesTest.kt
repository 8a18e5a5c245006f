package com.brimelia.grossesse.useCases.notifications

import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.models.notifications.NotificationData
import com.brimelia.grossesse.models.notifications.NotificationData.DueDateWarningData
import com.brimelia.grossesse.models.notifications.NotificationData.EventData
import com.brimelia.grossesse.models.notifications.NotificationData.WeekData
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.useCases.application.SetAppStartUseCase
import com.brimelia.grossesse.useCases.event.AddEventUseCase
import com.brimelia.grossesse.useCases.preferences.SetComputationDateTypeUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetDueDateUseCase
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationRulesTest {

    private val echo = Event("e1", EventType.Appointment, LocalDateTime(2024, 3, 12, 10, 30), "Echo", "", "", "")

    @Before
    fun setUp() = TestApp.start()

    /** The notifications' data and dates, checking they all have [type]. */
    private fun plain(notifications: List<Notification>, type: NotificationType): List<Pair<NotificationData, LocalDateTime>> =
        notifications.map { assertEquals(type, it.type); it.data to it.date }

    // Due date 2024-10-14: week 1 starts on 2024-01-02
    private fun newWeeks(now: LocalDateTime): List<Pair<NotificationData, LocalDateTime>> {
        SetDueDateUseCase()(LocalDate(2024, 10, 14))
        return plain(ComputeNotificationNewWeekUseCase()(now), NotificationType.NewWeek)
    }

    private fun dueDateWarnings(now: LocalDateTime): List<Notification> {
        SetAppStartUseCase()(LocalDateTime(2024, 1, 1, 9, 0))
        return ComputeNotificationDueDateUseCase()(now)
    }

    private fun reminders(now: LocalDateTime, event: Event = echo) =
        plain(ComputeNotificationEventReminderUseCase()(now, event), NotificationType.EventReminder)

    @Test
    fun newWeekNotificationsRunFromNextWeekTo42AtEightShownInTheChosenCount() {
        // Week 11 from the last period is week 9 from conception
        SetComputationDateTypeUseCase()(ComputationDateType.Pregnancy)
        val weeks = newWeeks(LocalDateTime(2024, 3, 12, 10, 0))
        assertEquals(31, weeks.size)
        assertEquals(WeekData(10) to LocalDateTime(2024, 3, 19, 8, 0), weeks.first())
        assertEquals(WeekData(40) to LocalDateTime(2024, 10, 15, 8, 0), weeks.last())
    }

    @Test
    fun newWeekNotificationsBeforeWeek4StartAtWeek5() {
        val weeks = newWeeks(LocalDateTime(2024, 1, 10, 10, 0))
        assertEquals(38, weeks.size)
        assertEquals(WeekData(5) to LocalDateTime(2024, 1, 30, 8, 0), weeks.first())
    }

    @Test
    fun inWeek41OnlyWeek42IsLeft() {
        assertEquals(
            listOf(WeekData(42) to LocalDateTime(2024, 10, 15, 8, 0)),
            newWeeks(LocalDateTime(2024, 10, 8, 10, 0))
        )
    }

    @Test
    fun dueDateWarningsFallOnDays3To9AfterAppStartOnlyTheFirstFlagged() {
        assertEquals(
            listOf(
                DueDateWarningData(true, 3) to LocalDateTime(2024, 1, 4, 9, 0),
                DueDateWarningData(false, 6) to LocalDateTime(2024, 1, 7, 9, 0),
                DueDateWarningData(false, 9) to LocalDateTime(2024, 1, 10, 9, 0),
            ),
            plain(dueDateWarnings(LocalDateTime(2024, 1, 1, 12, 0)), NotificationType.DueDateWarning)
        )
    }

    @Test
    fun dueDateWarningsOnlyForDaysStillAhead() {
        assertEquals(
            listOf(6, 9),
            dueDateWarnings(LocalDateTime(2024, 1, 4, 12, 0)).map { (it.data as DueDateWarningData).day }
        )
    }

    @Test
    fun noDueDateWarningOnceDueDateIsSet() {
        SetDueDateUseCase()(LocalDate(2024, 10, 14))
        assertEquals(emptyList<Notification>(), dueDateWarnings(LocalDateTime(2024, 1, 1, 12, 0)))
    }

    @Test
    fun appointmentRemindersAt17TheDayBeforeAndTwoHoursBefore() {
        assertEquals(
            listOf(
                EventData("e1", "Echo", false) to LocalDateTime(2024, 3, 11, 17, 0),
                EventData("e1", "Echo", true) to LocalDateTime(2024, 3, 12, 8, 30),
            ),
            reminders(LocalDateTime(2024, 3, 10, 12, 0))
        )
    }

    @Test
    fun afterTheDayBeforeReminderOnlyTheTwoHoursBeforeOneIsLeft() {
        assertEquals(
            listOf(EventData("e1", "Echo", true) to LocalDateTime(2024, 3, 12, 8, 30)),
            reminders(LocalDateTime(2024, 3, 11, 18, 0))
        )
    }

    @Test
    fun withinTheLastTwoHoursTheReminderFiresInAMinute() {
        assertEquals(
            listOf(EventData("e1", "Echo", true) to LocalDateTime(2024, 3, 12, 9, 1)),
            reminders(LocalDateTime(2024, 3, 12, 9, 0))
        )
    }

    @Test
    fun noReminderAfterTheAppointmentNorForNotes() {
        assertEquals(emptyList<Any>(), reminders(LocalDateTime(2024, 3, 12, 10, 31)))
        assertEquals(emptyList<Any>(), reminders(LocalDateTime(2024, 3, 10, 12, 0), echo.copy(type = EventType.Note)))
    }

    @Test
    fun allEventsRemindersCoverOnlyStoredAppointmentsStillAhead() {
        AddEventUseCase()(echo)
        AddEventUseCase()(echo.copy(id = "past", dateTime = LocalDateTime(2024, 3, 1, 10, 30)))
        AddEventUseCase()(echo.copy(id = "note", type = EventType.Note))
        assertEquals(
            listOf("e1", "e1"),
            ComputeNotificationAllEventsRemindersUseCase()(LocalDateTime(2024, 3, 10, 12, 0))
                .map { (it.data as EventData).eventId }
        )
    }
}
