/*
 * Tests the tools tab and its weight tracker under Robolectric on a fixed 360 by 760 dp screen.
 * openTools stores an onboarded user, runs an optional hook that adjusts storage, launches behind
 * the gate and opens the tools tab. openWeight goes one step further and opens the weight card.
 * Each interaction is followed by a wait on visible list texts or the current destination. Results
 * are read from the list, the dialogs, the graph pager items and stored weights, where weeks are
 * kept as amenorrhea weeks.
 */
package com.brimelia.grossesse.android.screens.home.tools

import android.app.AlarmManager
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.android.MainActivity
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.graph.WeightGraphPagerAdapter
import com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.graph.WeightGraphPagerItem
import com.brimelia.grossesse.extensions.format
import com.brimelia.grossesse.extensions.getCurrentLocale
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.managers.StatsManager
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.stats.StatsData
import com.brimelia.grossesse.models.weight.Weight
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.SetIsWeightReminderUseCase
import com.brimelia.grossesse.useCases.preferences.SetComputationDateTypeUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetBirthDateUseCase
import com.brimelia.grossesse.useCases.pregnancy.SetPregnancyInterruptionDateUseCase
import com.brimelia.grossesse.useCases.weight.AddWeightUseCase
import com.brimelia.grossesse.useCases.weight.GetAllWeightsUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ToolsTest {

    @Test
    fun weightCardOpensTheTrackerAndTheOtherCardsAreComingSoon() {
        val activity = openTools()
        val texts = TestApp.visibleTexts(activity.findViewById<View>(R.id.contractionLayout).rootView)
        // Three cards show the coming-soon label, and tapping one of them (sport) keeps the tools
        // screen.
        assertEquals(3, texts.count { it == "Bientôt disponible" })

        activity.findViewById<View>(R.id.sportLayout).performClick()
        TestApp.idle()
        assertEquals(R.id.toolsFragment, currentDestination(activity))

        val hits = mutableListOf<StatsData>()
        // The stats callback is installed just before the weight click, so only that click's hits
        // are collected.
        StatsManager.setup { hits += it }
        activity.findViewById<View>(R.id.weightLayout).performClick()
        TestApp.waitUntil { currentDestination(activity) == R.id.weightFragment }
        // The extra idle call lets the weight screen send its screen hit after navigation
        // completes.
        TestApp.idle()
        assertEquals(listOf(StatsData("screen", mapOf("content_class" to "outils_poids"))), hits)
    }

    @Test
    fun twoWeightsAddedAreListedWithTheirChangeAndTheGraphFollows() {
        val activity = openWeight { SetIsWeightReminderUseCase()(true) }
        val pager = activity.findViewById<ViewPager2>(R.id.graphPager)
        // The graph starts on its last page (index 4 of 5), which ends at the current week 20 and
        // marks it as current.
        TestApp.waitUntil { pager.adapter?.itemCount == 5 }
        assertEquals(4, pager.currentItem)
        assertEquals(listOf(17, 18, 19, 20), graphPage(pager, 4).graphPage.xAxis.weeks.map { it.number })
        assertTrue(graphPage(pager, 4).graphPage.xAxis.weeks.last().isCurrent)
        // The first month label on that page names the month of the day 24 days ago.
        assertEquals(monthOf(LocalDate.today().minus(24, DateTimeUnit.DAY)), graphPage(pager, 4).graphPage.xAxis.months.first().label)
        // With no weights stored, the y axis runs from 60 to 80 in steps of 5.
        assertEquals(listOf(60, 65, 70, 75, 80), graphPage(pager, 4).graphYAxis.items.map { it.number })
        assertTrue(activity.findViewById<View>(R.id.emptyList).isShown)

        activity.findViewById<View>(R.id.add).performClick()
        var dialog = latestDialog()
        assertEquals("Semaine 20", dialog.findViewById<TextView>(R.id.weekInput).text.toString())
        // A new entry defaults to the current week and offers no delete button.
        assertFalse(dialog.findViewById<View>(R.id.delete).isShown)
        // A comma is accepted as the decimal separator on input, while the list shows a dot; a
        // lone weight shows a change of +0.0 kg.
        typeWeight(dialog, "65,5")
        confirm(dialog)
        TestApp.waitUntil { listTexts(activity) == listOf("S20", "65.5", "+0.0 kg") }
        // After the first weight, exactly one alarm is scheduled, and it matches the single
        // weight-reminder row.
        assertEquals(1, shadowOf(alarmManager()).scheduledAlarms.size)
        assertEquals(1, GetAllNotificationsForTypeUseCase()(NotificationType.WeightReminder).size)

        activity.findViewById<View>(R.id.add).performClick()
        dialog = latestDialog()
        // With week 20 taken, the next add defaults to week 19.
        assertEquals("Semaine 19", dialog.findViewById<TextView>(R.id.weekInput).text.toString())
        dialog.findViewById<View>(R.id.weekInput).performClick()
        val weeks = dialog.findViewById<RecyclerView>(R.id.weekRecycler)
        // The dialog's week list is measured and laid out by hand so that view holders exist for
        // the positions used below.
        weeks.measure(0, 0); weeks.layout(0, 0, 1000, 5000)
        assertEquals(20, weeks.adapter?.itemCount)
        // Position 19 is week 20, already weighed, so it cannot be picked; position 1 is week 2.
        assertFalse(weeks.findViewHolderForAdapterPosition(19)!!.itemView.isEnabled)
        weeks.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestApp.idle()
        assertEquals("Semaine 2", dialog.findViewById<TextView>(R.id.weekInput).text.toString())
        typeWeight(dialog, "60")
        confirm(dialog)
        // The list is sorted by week, and each change is measured from the first weight: 65.5 − 60
        // gives +5.5 kg.
        TestApp.waitUntil { listTexts(activity) == listOf("S2", "60.0", "+0.0 kg", "S20", "65.5", "+5.5 kg") }
        assertEquals(listOf(2 to 60f, 20 to 65.5f), storedWeights())
        // Adding week 2 moves the pager to the first page, and that page's y axis shifts down to
        // 55–75 to fit the 60 kg weight.
        TestApp.waitUntil { pager.currentItem == 0 }
        assertEquals(listOf(55, 60, 65, 70, 75), graphPage(pager, 0).graphYAxis.items.map { it.number })
        // Drawing the whole window into a bitmap runs the graph's drawing code.
        activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

        // Switching to the quarterly view regroups the graph into two pages and moves to the last
        // one.
        activity.findViewById<View>(R.id.quarterlySelector).performClick()
        TestApp.waitUntil { pager.adapter?.itemCount == 2 }
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun tappingAListedWeightEditsItOrDeletesIt() {
        val activity = openWeight()
        addWeight(activity, "70")
        addWeight(activity, "68")
        // Week 20 was added first and week 19 second; each add defaults to the latest free week,
        // so the list shows 68 at S19 as the base and 70 as +2.0 kg.
        TestApp.waitUntil { listTexts(activity) == listOf("S19", "68.0", "+0.0 kg", "S20", "70.0", "+2.0 kg") }

        listCard(activity, 1).performClick()
        var dialog = latestDialog()
        // Tapping a listed weight opens the dialog in edit mode, titled for modifying, with the
        // week locked.
        assertEquals("Modifier le poids", dialog.findViewById<TextView>(R.id.title).text.toString())
        assertFalse(dialog.findViewById<View>(R.id.weekInput).isEnabled)
        typeWeight(dialog, "71,2")
        confirm(dialog)
        TestApp.waitUntil { listTexts(activity) == listOf("S19", "68.0", "+0.0 kg", "S20", "71.2", "+3.2 kg") }

        listCard(activity, 1).performClick()
        dialog = latestDialog()
        // The value 69.96 is shown rounded as "70.0" with +2.0 kg, while storage keeps 69.96
        // exactly.
        typeWeight(dialog, "69,96")
        confirm(dialog)
        TestApp.waitUntil { listTexts(activity) == listOf("S19", "68.0", "+0.0 kg", "S20", "70.0", "+2.0 kg") }

        listCard(activity, 0).performClick()
        dialog = latestDialog()
        dialog.findViewById<View>(R.id.delete).performClick()
        // Deleting the S19 base makes S20 the first entry, so its change resets to +0.0 kg.
        TestApp.waitUntil { listTexts(activity) == listOf("S20", "70.0", "+0.0 kg") }
        assertEquals(listOf(20 to 69.96f), storedWeights())
    }

    @Test
    fun invalidWeightsShowTheirErrorAndKeepConfirmDisabled() {
        val activity = openWeight()
        activity.findViewById<View>(R.id.add).performClick()
        val dialog = latestDialog()
        val confirm = dialog.findViewById<View>(R.id.confirm)
        val error = dialog.findViewById<TextView>(R.id.error)
        assertFalse(confirm.isEnabled)
        // Each invalid input must show its own error and keep confirm disabled. The bounds are
        // inclusive: 24.9 and 300.1 fail, 25 and 300 pass, and both separators are accepted.
        listOf(
            "abc" to "Poids invalide",
            "24,9" to "Le poids doit être supérieur à 25 kg",
            "300.1" to "Le poids doit être inférieur à 300 kg",
        ).forEach { (input, message) ->
            typeWeight(dialog, input)
            // The input itself is the assertion message, so a failure names the case that broke.
            assertEquals(input, message, error.text.toString())
            assertFalse(input, confirm.isEnabled)
        }
        typeWeight(dialog, "")
        // An empty field also keeps confirm disabled; the error text is not checked for this case.
        assertFalse(confirm.isEnabled)
        typeWeight(dialog, "25")
        assertTrue(confirm.isEnabled)
        typeWeight(dialog, "300")
        assertTrue(confirm.isEnabled)
    }

    @Test
    fun weeksAreStoredAsAmenorrheaWeeksAndShownInTheChosenCount() {
        // With the pregnancy-based count, the default week is displayed two lower: stored week 20
        // shows as S18.
        val activity = openWeight { SetComputationDateTypeUseCase()(ComputationDateType.Pregnancy) }
        addWeight(activity, "60")
        TestApp.waitUntil { listTexts(activity) == listOf("S18", "60.0", "+0.0 kg") }
        assertEquals(listOf(20 to 60f), storedWeights())

        listCard(activity, 0).performClick()
        latestDialog().findViewById<View>(R.id.delete).performClick()
        // Deleting the entry shown as S18 removes the stored week-20 weight, so the displayed week
        // maps back correctly.
        TestApp.waitUntil { storedWeights().isEmpty() }
    }

    @Test
    fun whenEveryWeekHasAWeightAddEditsTheCurrentWeeks() {
        // A due date 262 days ahead makes week 4 the current week, and the hook fills weeks 1 to 4
        // with 61 to 64 kg before launch.
        val activity = openWeight(LocalDate.today().plus(262, DateTimeUnit.DAY)) {
            (1..4).forEach { AddWeightUseCase()(Weight(week = it, weight = 60f + it)) }
        }
        TestApp.waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerHorizontal).adapter?.itemCount == 4 }
        activity.findViewById<View>(R.id.add).performClick()
        val dialog = latestDialog()
        assertEquals("Modifier le poids", dialog.findViewById<TextView>(R.id.title).text.toString())
        // With no free week left, add opens the current week's entry for editing and shows its
        // stored 64.0.
        assertEquals("Semaine 4", dialog.findViewById<TextView>(R.id.weekInput).text.toString())
        assertEquals("64.0", dialog.findViewById<EditText>(R.id.input).text.toString())
    }

    @Test
    fun theTrackerIsReadOnlyAfterABirthOrAnInterruption() {
        // The same check runs once with a birth date and once with an interruption date, each set
        // to today.
        listOf<(LocalDate) -> Unit>({ SetBirthDateUseCase()(it) }, { SetPregnancyInterruptionDateUseCase()(it) }).forEach { set ->
            Injection.Storage.preferences.clear()
            val activity = openWeight { set(LocalDate.today()) }
            TestApp.waitUntil { activity.findViewById<ViewPager2>(R.id.graphPager).adapter?.itemCount == 5 }
            // Once the graph has loaded, the add button is not shown, so the tracker is read-only.
            assertFalse(activity.findViewById<View>(R.id.add).isShown)
        }
    }

    @Test
    fun withoutADueDateTheTrackerAsksForIt() {
        // With no due date, opening the tracker shows a missing-due-date dialog right away.
        val activity = openWeight(dueDate = null)
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Date de terme manquante", dialog.findViewById<TextView>(R.id.title).text.toString())
        dialog.findViewById<View>(R.id.confirm).performClick()
        // Confirming that dialog moves to the pregnancy settings screen and selects the settings
        // tab.
        TestApp.waitUntil { currentDestination(activity) == R.id.settingsPregnancyFragment }
        assertEquals(R.id.graph_navigation_settings, activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
    }

    /** Behind the gate with an onboarded user whose current week is 20, on the tools tab. */
    private fun openTools(dueDate: LocalDate? = LocalDate.today().plus(150, DateTimeUnit.DAY), more: () -> Unit = {}): MainActivity {
        // The default due date, 150 days ahead, gives the current week 20 that the tests assume.
        TestApp.start()
        TestApp.storeOnboardedUser(dueDate)
        // The hook runs after the onboarded user is stored and before launch, so its values
        // override the onboarding ones.
        more()
        val activity = TestApp.launchBehindGate(R.id.go_to_home)
        activity.findViewById<View>(R.id.graph_navigation_tools).performClick()
        TestApp.waitUntil { currentDestination(activity) == R.id.toolsFragment }
        TestApp.idle()
        return activity
    }

    private fun openWeight(dueDate: LocalDate? = LocalDate.today().plus(150, DateTimeUnit.DAY), more: () -> Unit = {}): MainActivity {
        val activity = openTools(dueDate, more)
        activity.findViewById<View>(R.id.weightLayout).performClick()
        TestApp.waitUntil { currentDestination(activity) == R.id.weightFragment }
        TestApp.idle()
        return activity
    }

    private fun addWeight(activity: MainActivity, weight: String) {
        activity.findViewById<View>(R.id.add).performClick()
        val dialog = latestDialog()
        typeWeight(dialog, weight)
        confirm(dialog)
        // The next add picks its week from the weights the list shows.
        TestApp.waitUntil { listTexts(activity).contains("$weight.0") }
    }

    private fun currentDestination(activity: MainActivity): Int? {
        val home = TestApp.navController(activity).currentDestination?.id
        // Off the home screen, the top-level destination is returned; on home, the nested home
        // host's controller gives the tab's screen.
        if (home != R.id.homeFragment) return home
        return activity.findViewById<View>(R.id.navigationHostHome)
            .let { Navigation.findNavController(it).currentDestination?.id }
    }

    private fun latestDialog(): Dialog {
        // Idling first lets a dialog opened by the preceding click appear before the latest one is
        // read.
        TestApp.idle()
        return ShadowDialog.getLatestDialog()
    }

    private fun typeWeight(dialog: Dialog, text: String) {
        // The weight field is a container view, so the EditText is looked up inside it.
        dialog.findViewById<View>(R.id.weightInput).findViewById<EditText>(R.id.input).setText(text)
        TestApp.idle()
    }

    private fun confirm(dialog: Dialog) {
        dialog.findViewById<View>(R.id.confirm).performClick()
        TestApp.idle()
    }

    private fun listTexts(activity: MainActivity): List<String> =
        TestApp.visibleTexts(activity.findViewById<View>(R.id.recyclerHorizontal))

    private fun listCard(activity: MainActivity, position: Int): View =
        activity.findViewById<RecyclerView>(R.id.recyclerHorizontal)
            .findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.cardview)

    private fun graphPage(pager: ViewPager2, page: Int) =
        (pager.adapter as WeightGraphPagerAdapter).getItem(page) as WeightGraphPagerItem

    /**
     * The month name is formatted in the current locale and capitalized, the same way the graph
     * labels its months.
     */
    private fun monthOf(date: LocalDate) = date.format("MMMM", getCurrentLocale()).capitalize()

    /**
     * Takes the first emission of the weights flow and reduces each weight to a (week, weight)
     * pair.
     */
    private fun storedWeights() = runBlocking { GetAllWeightsUseCase()().first() }.map { it.week to it.weight }

    private fun alarmManager() = ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java)
}
