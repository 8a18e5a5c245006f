/*
 * Tests the week tab under Robolectric: content loaded from the test server, moving between weeks
 * with the slider, the settings dialog, tasks and the card shown when the due date is missing.
 * openWeek stores an onboarded user and the settings state, runs an optional before hook, and then
 * launches MainActivity behind the gate. Any birth date or event the hook stores is therefore in
 * place when home first loads. The helpers read only rows that are laid out and dialogs still
 * showing. A hidden task list therefore reads as empty, and a dialog that has been dismissed reads
 * as absent.
 */
package com.brimelia.grossesse.android.screens.home.week

import android.app.AlarmManager
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.android.MainActivity
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.models.event.EventType
import com.brimelia.grossesse.models.notifications.NotificationData
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.week.WeekPictureType
import com.brimelia.grossesse.useCases.event.AddEventUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.SetIsNewWeekReminderUseCase
import com.brimelia.grossesse.useCases.preferences.GetComputationDateTypeUseCase
import com.brimelia.grossesse.useCases.preferences.GetWeekPictureTypeUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetBirthDateUseCase
import com.brimelia.grossesse.useCases.week.settings.SetWeekSettingsStateUseCase
import com.brimelia.grossesse.useCases.week.settings.ShouldShowWeekSettingsUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Today is day 137 (amenorrhea week 20, which the stand-in serves with week 21 and postnatal week 1). */
private val dueDateInWeek20 = LocalDate.today().plus(150, DateTimeUnit.DAY)

/** Stores an onboarded user's preferences with the app's use cases and goes behind the gate to home (the week tab). */
private fun openWeek(dueDate: LocalDate? = dueDateInWeek20, settingsShown: Boolean = true, before: () -> Unit = {}): MainActivity {
    // The app is restarted on every call, so nothing from a previous test is on screen.
    TestApp.start()
    TestApp.storeOnboardedUser(dueDate)
    // Passing false leaves the week settings unhandled, which makes the settings dialog open on
    // the tab.
    SetWeekSettingsStateUseCase()(settingsShown)
    // The hook runs after the defaults are stored, so what it sets overrides them before the
    // activity starts.
    before()
    return TestApp.launchBehindGate(R.id.go_to_home)
}

/** The laid-out row of a recycler whose text view [textId] reads [text]. */
private fun RecyclerView.rowWith(textId: Int, text: String): View? =
    (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<TextView>(textId)?.text?.toString() == text }

private fun taskTitles(activity: MainActivity): List<String> {
    val tasks = activity.findViewById<RecyclerView>(R.id.taskSectionRecycler)
    // A hidden list returns empty, so a hidden list and a list with no rows both compare equal to
    // emptyList.
    return if (!tasks.isShown) emptyList() else (0 until tasks.childCount).map { tasks.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
}

private fun waitForTask(activity: MainActivity, title: String): View {
    val tasks = activity.findViewById<RecyclerView>(R.id.taskSectionRecycler)
    // The wait covers both the list appearing and the row being bound, since tasks arrive after
    // the week loads.
    TestApp.waitUntil { tasks.isShown && tasks.rowWith(R.id.title, title) != null }
    return tasks.rowWith(R.id.title, title)!!
}

/**
 * The latest dialog counts only while it is still showing.
 */
private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

@RunWith(RobolectricTestRunner::class)
class WeekTest {

    @Test
    fun currentWeekContentComesFromTheServer() {
        // Counting requests first lets the last wait look only at what opening the tab caused.
        val requestsBefore = TestApp.server.requests().size
        val activity = openWeek()
        val headline = activity.findViewById<TextView>(R.id.headlineArticleTitle)
        TestApp.waitUntil { headline.isShown && headline.text.isNotEmpty() }

        val texts = TestApp.visibleTexts(activity.window.decorView)
        assertEquals("Eating well during pregnancy", headline.text.toString())
        assertTrue(activity.findViewById<View>(R.id.headlineVideoLayout).isShown)
        assertTrue(texts.containsAll(listOf("Bonjour Julie", "Trimestre 2", "The second-trimester ultrasound", "Prenatal yoga: gentle poses")))
        // With the due date 150 days ahead, the remaining count reads 150, alongside the day count
        // of 137.
        assertEquals("Aujourd'hui, vous en êtes à votre 137ème jour. Plus que 150 jours", activity.findViewById<TextView>(R.id.userDay).text.toString())
        assertEquals("16", activity.findViewById<TextView>(R.id.sizeValue).text.toString())
        assertEquals("320", activity.findViewById<TextView>(R.id.weightValue).text.toString())
        // Only reminder tasks are listed here, because this user has no events.
        assertEquals(listOf("Book the second-trimester ultrasound", "Monthly prenatal visit"), taskTitles(activity))
        // the slider opens on week 20 and the neighbouring week is fetched too
        val slider = activity.findViewById<RecyclerView>(R.id.sliderRecycler)
        assertEquals(16, slider.getChildAdapterPosition(slider.rowWith(R.id.week, "20")!!))
        // The next week, 21, is requested on its own after week 20 is shown.
        TestApp.waitUntil { TestApp.server.requests().drop(requestsBefore).any { "path=weeks%2Fprenatal%2F21" in it } }
    }

    @Test
    fun afterBirthTheTabOpensOnPostnatalWeekOneWithTheCongratulations() {
        // A birth date three days ago puts the user in postnatal week 1.
        val activity = openWeek { SetBirthDateUseCase()(LocalDate.today().minus(3, DateTimeUnit.DAY)) }
        val headline = activity.findViewById<TextView>(R.id.headlineArticleTitle)
        TestApp.waitUntil { headline.isShown && headline.text.isNotEmpty() }

        assertEquals("After birth: the first weeks", headline.text.toString())
        // this week has an article and no video
        assertFalse(activity.findViewById<View>(R.id.headlineVideoLayout).isShown)
        assertEquals(listOf("Postnatal check-up"), taskTitles(activity))
        // The congratulations block takes the place of the user block once a birth date is set.
        assertTrue(activity.findViewById<View>(R.id.layoutCongratulations).isShown)
        assertFalse(activity.findViewById<View>(R.id.layoutUser).isShown)
        // size and weight are for the pregnancy only
        assertFalse(activity.findViewById<View>(R.id.fetusDataLayout).isShown)
        val slider = activity.findViewById<RecyclerView>(R.id.sliderRecycler)
        assertEquals(39, slider.getChildAdapterPosition(slider.rowWith(R.id.week, "1")!!))
    }

    @Test
    fun pickingAWeekLoadsItAndAWeekTheServerLacksStaysEmpty() {
        val activity = openWeek()
        val headline = activity.findViewById<TextView>(R.id.headlineArticleTitle)
        TestApp.waitUntil { headline.isShown && headline.text.isNotEmpty() }
        val slider = activity.findViewById<RecyclerView>(R.id.sliderRecycler)

        slider.rowWith(R.id.week, "21")!!.performClick()
        // The headline changes to week 21's article once the slider click has loaded that week.
        TestApp.waitUntil { headline.text.toString() == "Prenatal yoga: gentle poses" }
        assertEquals(listOf("Monthly prenatal visit"), taskTitles(activity))
        // The size value follows the picked week: 16 on week 20, 18 on week 21.
        assertEquals("18", activity.findViewById<TextView>(R.id.sizeValue).text.toString())

        slider.rowWith(R.id.week, "22")!!.performClick()
        // Week 22 has no content on the server, so the headline group hides rather than keeping
        // week 21's content.
        TestApp.waitUntil { !activity.findViewById<View>(R.id.headlineGroup).isShown }
        assertEquals(emptyList<String>(), taskTitles(activity))
        // week 21's headline cards go with their header
        assertFalse(activity.findViewById<View>(R.id.headlineArticleLayout).isShown)
        assertFalse(activity.findViewById<View>(R.id.headlineVideoLayout).isShown)
        assertFalse(activity.findViewById<View>(R.id.fetusDataLayout).isShown)
    }

    @Test
    fun settingsDialogStoresBothChoicesAndRecomputesNewWeekNotifications() {
        // The new-week reminder is switched on before launch, so choosing a computation type in
        // the dialog has notifications to recompute.
        val activity = openWeek(settingsShown = false) { SetIsNewWeekReminderUseCase()(true) }
        TestApp.waitUntil { shownDialog() != null }
        val dialog = shownDialog()!!

        // The dialog has two steps, each closed by confirm: the picture first, then the
        // computation type.
        dialog.findViewById<View>(R.id.pictureFruit).performClick()
        TestApp.idle()
        dialog.findViewById<View>(R.id.confirm).performClick()
        TestApp.idle()
        dialog.findViewById<View>(R.id.selectorPregnancy).performClick()
        TestApp.idle()
        dialog.findViewById<View>(R.id.confirm).performClick()
        TestApp.waitUntil { !dialog.isShowing }

        assertEquals(WeekPictureType.Fruit, GetWeekPictureTypeUseCase()())
        assertEquals(ComputationDateType.Pregnancy, GetComputationDateTypeUseCase()())
        assertFalse(ShouldShowWeekSettingsUseCase()())
        // week 21 is the next one: shown as week 19 when counted from conception
        val newWeeks = GetAllNotificationsForTypeUseCase()(NotificationType.NewWeek)
        // Counted from conception, the earliest new-week notification, for week 21, shows week 19:
        // two weeks less than the amenorrhea count.
        assertEquals(19, (newWeeks.minByOrNull { it.date }!!.data as NotificationData.WeekData).week)
        val alarms = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Each stored notification has exactly one alarm scheduled for it.
        assertEquals(newWeeks.size, alarms.size)
        // the slider labels follow the computation type
        val slider = activity.findViewById<RecyclerView>(R.id.sliderRecycler)
        // The slider row at adapter position 16, labelled 20 on opening, now reads 18, the same
        // two-week shift.
        TestApp.waitUntil { slider.findViewHolderForAdapterPosition(16)?.itemView?.findViewById<TextView>(R.id.week)?.text == "18" }
    }

    @Test
    fun closingTheSettingsDialogStoresNothingAndItShowsOnce() {
        openWeek(settingsShown = false)
        TestApp.waitUntil { shownDialog() != null }
        val dialog = shownDialog()!!
        dialog.findViewById<View>(R.id.pictureFruit).performClick()
        TestApp.idle()
        // Closing after picking a picture must discard the choice, yet the dialog still counts as
        // shown.
        dialog.findViewById<View>(R.id.close).performClick()
        TestApp.waitUntil { !dialog.isShowing }

        assertEquals(WeekPictureType.Fetus, GetWeekPictureTypeUseCase()())
        assertEquals(ComputationDateType.Amonorrhea, GetComputationDateTypeUseCase()())
        // The dialog does not open again, even though nothing was confirmed.
        assertFalse(ShouldShowWeekSettingsUseCase()())
    }

    @Test
    fun reminderTaskOpensANewEventPrefilledWithItsText() {
        val activity = openWeek()
        waitForTask(activity, "Book the second-trimester ultrasound").findViewById<View>(R.id.layoutEntry).performClick()
        val nav = TestApp.homeNavController(activity)
        TestApp.waitUntil { nav.currentDestination?.id == R.id.eventEditionFragment }
        TestApp.waitUntil {
            // The edition form is filled in with the task's text as the note.
            TestApp.visibleTexts(activity.window.decorView).contains("Book the morphology ultrasound between weeks 20 and 24. Bring your previous reports.")
        }
        assertTrue(TestApp.visibleTexts(activity.window.decorView).contains("Book the second-trimester ultrasound"))
        // the note counter counts the prefilled text
        assertTrue(TestApp.visibleTexts(activity.window.decorView).contains("84/500"))
    }

    @Test
    fun appointmentOfTheWeekIsATaskThatOpensItsDetail() {
        val today = LocalDate.today()
        val activity = openWeek {
            // The appointment is added for today at 14:30 before launch, so it falls in the
            // current week.
            AddEventUseCase()(Event("evt-1", EventType.Appointment, today.atTime(14, 30), "Blood test", "Dr Leroy", "", ""))
        }
        val row = waitForTask(activity, "Blood test")
        // The week's appointment comes before the reminder tasks.
        assertEquals(listOf("Blood test", "Book the second-trimester ultrasound", "Monthly prenatal visit"), taskTitles(activity))
        // The row body ends with the time and the place, separated by pipes.
        assertTrue(row.findViewById<TextView>(R.id.body).text.endsWith(" | 14:30 | Dr Leroy"))

        row.findViewById<View>(R.id.layoutEntry).performClick()
        val nav = TestApp.homeNavController(activity)
        TestApp.waitUntil { nav.currentDestination?.id == R.id.eventDetailFragment }
        // The event detail destination receives the event's id as its eventId argument.
        assertEquals("evt-1", nav.currentBackStackEntry!!.arguments!!.getString("eventId"))
    }

    @Test
    fun reminderTaskWithoutDueDateAsksForItAndGoesToPregnancySettings() {
        val activity = openWeek(dueDate = null)
        val slider = activity.findViewById<RecyclerView>(R.id.sliderRecycler)
        TestApp.waitUntil { slider.childCount > 0 }
        // Without a due date the slider does not open on week 20, so the test scrolls to position
        // 16 to lay out that row before clicking it.
        slider.scrollToPosition(16)
        TestApp.idle()
        slider.rowWith(R.id.week, "20")!!.performClick()
        waitForTask(activity, "Monthly prenatal visit").findViewById<View>(R.id.layoutEntry).performClick()
        TestApp.waitUntil { shownDialog() != null }
        val nav = TestApp.homeNavController(activity)
        // Clicking the task only opens a dialog; navigation stays on the week screen until it is
        // confirmed.
        assertEquals(R.id.weekFragment, nav.currentDestination?.id)

        shownDialog()!!.findViewById<View>(R.id.confirm).performClick()
        TestApp.waitUntil { nav.currentDestination?.id == R.id.settingsPregnancyFragment }
        // Confirming switches the bottom navigation to the settings tab as well.
        assertEquals(R.id.graph_navigation_settings, activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
    }

    @Test
    fun dismissedTaskLeavesTheListForGood() {
        val activity = openWeek()
        waitForTask(activity, "Monthly prenatal visit").findViewById<View>(R.id.layoutDelete).performClick()
        // The dismissed task leaves the list and the other reminder stays.
        TestApp.waitUntil { taskTitles(activity) == listOf("Book the second-trimester ultrasound") }
        assertTrue(TestApp.visibleTexts(activity.window.decorView).contains("Rappel ignoré"))

        // A second launch reads from the store again, so the missing task shows that the dismissal
        // was saved, not just removed from the view.
        val again = TestApp.launchBehindGate(R.id.go_to_home)
        waitForTask(again, "Book the second-trimester ultrasound")
        assertEquals(listOf("Book the second-trimester ultrasound"), taskTitles(again))
    }

    @Test
    fun dueDateMissingCardOpensThePregnancySettings() {
        val activity = openWeek(dueDate = null)
        val card = activity.findViewById<View>(R.id.layoutDueDateMissing)
        TestApp.waitUntil { card.isShown }
        // Idling after the card appears lets the remaining visibility changes settle before they
        // are checked.
        TestApp.idle()
        // no empty headline cards, no header over an empty task list
        assertFalse(activity.findViewById<View>(R.id.headlineArticleLayout).isShown)
        assertFalse(activity.findViewById<View>(R.id.headlineVideoLayout).isShown)
        assertFalse(activity.findViewById<View>(R.id.taskSectionTitle).isShown)
        activity.findViewById<View>(R.id.dueDateMissingButton).performClick()
        val nav = TestApp.homeNavController(activity)
        TestApp.waitUntil { nav.currentDestination?.id == R.id.settingsPregnancyFragment }
        // The card's button also moves the bottom navigation to the settings tab.
        assertEquals(R.id.graph_navigation_settings, activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
    }
}
