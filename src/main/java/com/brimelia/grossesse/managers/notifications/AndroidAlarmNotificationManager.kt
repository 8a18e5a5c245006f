/*
 * Schedules and cancels one-shot AlarmManager alarms that broadcast a JSON-serialized Notification
 * to AlarmNotificationsBroadcastReceiver at the notification's date. Each PendingIntent uses the
 * hash of the notification id as its request code. Scheduling the same id again therefore replaces
 * the earlier alarm, and cancelling can rebuild a matching PendingIntent.
 */
package com.brimelia.grossesse.managers.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock

import com.brimelia.grossesse.models.notifications.Notification

import java.util.Calendar

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AndroidAlarmNotificationManager(
    private val context: Context
) : AlarmNotificationManager {

    override fun startAlarmNotification(notification: Notification) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        val intent = Intent(context, AlarmNotificationsBroadcastReceiver::class.java).apply {
            putExtra(
                "notification-argument",
                Json.encodeToString(notification)
            )
        }
        val pendingIntent = PendingIntent.getBroadcast(context, notification.id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val calendarStart = Calendar.getInstance()
        // The current time is captured before set changes calendarStart, because time returns a
        // separate Date snapshot.
        val now = calendarStart.time

        // Calendar months start at zero, so monthNumber 3 becomes index 2; fields are read in the
        // default time zone and milliseconds stay as taken from getInstance.
        calendarStart.set(
            notification.date.year,
            notification.date.monthNumber - 1,
            notification.date.dayOfMonth,
            notification.date.hour,
            notification.date.minute,
            notification.date.second
        )

        // Delay until the notification date, applied to the elapsed-realtime clock
        val alarmTimeInMills = (calendarStart.time.time - now.time)
        // A date 90 seconds ahead gives an offset of 90000 ms past the current elapsed time; a
        // past date gives a negative offset, so the alarm is due at once.
        alarmManager?.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + alarmTimeInMills, pendingIntent)
    }

    override fun cancelAlarmNotification(notification: Notification) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        // Extras are ignored when PendingIntents are matched, so only the target class and request
        // code identify the alarm.
        val intent = Intent(context, AlarmNotificationsBroadcastReceiver::class.java).apply {
            putExtra(
                "notification-argument",
                notification.id
            )
        }
        val pendingIntent = PendingIntent.getBroadcast(context, notification.id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager?.cancel(pendingIntent)
        NotificationsManager.cancelNotification(context, notification)
    }
}
