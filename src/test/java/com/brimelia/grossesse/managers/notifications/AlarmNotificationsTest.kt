/*
 * Follows a notification from alarm to screen: the alarm manager schedules it, Robolectric fires
 * it, and WorkKeepingJobScheduler runs the service work that posts it. Its tap is then followed
 * through MainActivity's launch gate to the destination. The other tests post each type directly
 * through NotificationsManager to check its wording, and check that cancelling clears both the
 * alarm and the posted notification.
 */
package com.brimelia.grossesse.managers.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.TestApp
import com.brimelia.grossesse.android.MainActivity
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.managers.WorkKeepingJobScheduler
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.models.notifications.NotificationData
import com.brimelia.grossesse.models.notifications.NotificationType
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import kotlin.time.Duration.Companion.hours
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkKeepingJobScheduler::class])
class AlarmNotificationsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Both getters fetch the shadow again on each read, so assertions see the current alarms and
     * notifications.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    /**
     * Two hours from now in the device zone, so the alarm is still in the future when it is
     * scheduled.
     */
    private fun inTwoHours(): LocalDateTime =
        (Clock.System.now() + 2.hours).toLocalDateTime(TimeZone.currentSystemDefault())

    /**
     * Looks up a posted notification by the hash code of its id, for example 99 for "c", and
     * returns its title and text.
     */
    private fun shown(notification: Notification): Pair<String, String> =
        notifications.getNotification(notification.id.hashCode()).extras.let {
            it.getCharSequence(NotificationCompat.EXTRA_TITLE).toString() to it.getCharSequence(NotificationCompat.EXTRA_TEXT).toString()
        }

    @Test
    fun aFiredAlarmShowsItsNotificationAndItsTapOpensTheDestination() {
        TestApp.start()
        // Stores an onboarded user whose due date is 150 days from today.
        TestApp.storeOnboardedUser(LocalDate.today().plus(150, DateTimeUnit.DAY))
        val weight = Notification("weight-1", NotificationType.WeightReminder, NotificationData.EmptyData, inTwoHours())

        Injection.NotificationManager.alarmNotificationManager.startAlarmNotification(weight)
        val alarm = alarms.scheduledAlarms.single()
        // An ELAPSED_REALTIME alarm counts from boot, so its trigger is compared with
        // SystemClock.elapsedRealtime(). The expected gap is 7200 seconds, with one second of
        // slack for the time between inTwoHours() and scheduling.
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.type)
        assertEquals(2 * 3600.0, (alarm.triggerAtTime - SystemClock.elapsedRealtime()) / 1000.0, 1.0)
        // Firing delivers the alarm's intent, idling lets it enqueue service work, and
        // runEnqueuedWork() executes that work. The wait then polls until the notification has
        // actually been posted.
        alarms.fireAlarm(alarm)
        TestApp.idle()
        WorkKeepingJobScheduler.runEnqueuedWork()
        TestApp.waitUntil { notifications.allNotifications.isNotEmpty() }

        assertEquals("Votre poids" to "Pensez à noter votre poids de la semaine.", shown(weight))
        // The content intent holds a VIEW intent on the weight tool's link, and the package
        // manager must resolve it to MainActivity.
        val tap = shadowOf(notifications.getNotification(weight.id.hashCode()).contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("doctissimogrossesse://tools/weight", tap.dataString)
        assertEquals(MainActivity::class.java.name, context.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)

        // the tap starts MainActivity, whose launch gate (the splash) receives the link to hand on…
        val gate = TestApp.navController(Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()).currentBackStackEntry!!
        assertEquals(R.id.splashFragment, gate.destination.id)
        // The splash gets the tap intent as its deep-link argument, carrying the same link.
        assertEquals(tap.dataString, gate.arguments!!.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)!!.dataString)
        // …and behind the gate (the lock stand-in refuses) HomeFragment opens the destination
        val activity = TestApp.launchBehindGate(R.id.go_to_home, bundleOf(NavController.KEY_DEEP_LINK_INTENT to tap))
        // The inner NavController of the home screen reaches the weight screen, and the bottom bar
        // selects the tools tab to match.
        TestApp.waitUntil { TestApp.homeNavController(activity).currentDestination?.id == R.id.weightFragment }
        assertEquals(R.id.graph_navigation_tools, activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
    }

    @Test
    fun eachTypeShowsItsTitleAndText() {
        TestApp.start()
        val date = inTwoHours()
        // The DueDateWarning flag picks between its two wordings, and its number becomes the day
        // count in the text. The EventData flag chooses today or tomorrow, and the WeekData number
        // becomes the week in the text.
        val cases = listOf(
            Notification("c", NotificationType.CalendarReminder, NotificationData.EmptyData, date) to
                ("Votre calendrier" to "Pensez à noter vos prochains rendez-vous."),
            Notification("d1", NotificationType.DueDateWarning, NotificationData.DueDateWarningData(true, 30), date) to
                ("Date d'accouchement" to "Vous utilisez l'application depuis 30 jours : indiquez votre date de terme."),
            Notification("d2", NotificationType.DueDateWarning, NotificationData.DueDateWarningData(false, 60), date) to
                ("Date d'accouchement" to "Toujours pas de date de terme après 60 jours : renseignez-la dans vos réglages."),
            Notification("e1", NotificationType.EventReminder, NotificationData.EventData("ev", "Échographie", true), date) to
                ("Rendez-vous aujourd'hui" to "Échographie"),
            Notification("e2", NotificationType.EventReminder, NotificationData.EventData("ev", "Échographie", false), date) to
                ("Rendez-vous demain" to "Échographie"),
            Notification("w", NotificationType.NewWeek, NotificationData.WeekData(12), date) to
                ("Nouvelle semaine" to "Vous entrez dans votre semaine 12."),
        )
        // All six are posted before any is read. Their ids hash to distinct keys (3180 for "e1",
        // 3181 for "e2"), so none replaces another.
        cases.forEach { (notification, _) -> NotificationsManager.pushNotification(context, notification) }
        cases.forEach { (notification, expected) -> assertEquals(expected, shown(notification)) }
        // The event reminder's tap link carries the event id from its EventData as a query
        // parameter.
        assertEquals(
            "doctissimogrossesse://calendar/eventdetail?id=ev",
            shadowOf(notifications.getNotification("e1".hashCode()).contentIntent).savedIntent.dataString,
        )
    }

    @Test
    fun cancellingRemovesTheAlarmAndTheShownNotification() {
        TestApp.start()
        val manager = Injection.NotificationManager.alarmNotificationManager
        val week = Notification("week-12", NotificationType.NewWeek, NotificationData.WeekData(12), inTwoHours())
        manager.startAlarmNotification(week)
        // It is posted directly as well as scheduled, so cancelling has both an alarm and a
        // visible notification to remove.
        NotificationsManager.pushNotification(context, week)
        assertEquals(1 to 1, alarms.scheduledAlarms.size to notifications.allNotifications.size)

        manager.cancelAlarmNotification(week)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
