/*
 * Turns an app Notification into a system notification and posts or cancels it. pushNotification
 * picks a localized title and body for each NotificationType, using the typed payload where there
 * is one. It then makes sure the channel exists, wraps the deep link in a view intent, and posts
 * under an id taken from the notification's id hash. cancelNotification uses the same hash, so it
 * removes exactly what was posted for that Notification.
 */
package com.brimelia.grossesse.managers.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.brimelia.grossesse.R
import com.brimelia.grossesse.extensions.asString
import com.brimelia.grossesse.extensions.format
import com.brimelia.grossesse.models.notifications.Notification
import com.brimelia.grossesse.models.notifications.NotificationData
import com.brimelia.grossesse.models.notifications.NotificationType

object NotificationsManager {

    /**
     * Every content PendingIntent uses this request code, so they differ only by the intent's
     * filter fields such as data; two notifications with the same deep link share one
     * PendingIntent.
     */
    private const val notificationIntentId = 1
    /**
     * Used both to create the channel and to build each notification, so the two always point to
     * the same channel.
     */
    private const val notificationChannelId = "grossesse-notification"

    fun pushNotification(context: Context, notification: Notification) {
        val (title: String, body: String) = when (notification.type) {
            NotificationType.CalendarReminder -> {
                val title = R.string.notifications_calendar_reminder_title.asString(context)
                val body = R.string.notifications_calendar_reminder_body.asString(context)
                Pair(title, body)
            }
            NotificationType.DueDateWarning -> {
                val data = notification.data as? NotificationData.DueDateWarningData
                val title = R.string.notifications_due_date_warning_title.asString(context)
                // isFirstWarning is null only when the payload is missing or is not
                // DueDateWarningData, and then the body falls back to an empty string. For
                // example, true with day 3 gives the first-warning text formatted with 3.
                val body = when (data?.isFirstWarning) {
                    true -> R.string.notifications_due_date_first_warning_body
                    false -> R.string.notifications_due_date_second_warning_body
                    null -> null
                }?.format(context, data?.day ?: 0) ?: ""
                Pair(title, body)
            }
            NotificationType.EventReminder -> {
                val isSameDay = (notification.data as? NotificationData.EventData)?.isSameDay
                // A missing or non-EventData payload gives the generic event-today title, and true
                // or false pick the appointment today or tomorrow title.
                val title = when (isSameDay) {
                    true -> R.string.notifications_appointment_today_title
                    false -> R.string.notifications_appointment_tomorrow_title
                    null -> R.string.notifications_event_today_title
                }.asString(context)
                val body = (notification.data as? NotificationData.EventData)?.title ?: ""
                Pair(title, body)
            }
            NotificationType.NewWeek -> {
                // Without WeekData the body is still formatted, with week 0.
                val week = (notification.data as? NotificationData.WeekData)?.week ?: 0
                val title = R.string.notifications_new_week_title.asString(context)
                val body = R.string.notifications_new_week_body.format(context, week)
                Pair(title, body)
            }
            NotificationType.WeightReminder -> {
                val title = R.string.notifications_weight_reminder_title.asString(context)
                val body = R.string.notifications_weight_reminder_body.asString(context)
                Pair(title, body)
            }
        }
        this.pushNotification(
            context,
            notificationId = notification.id.hashCode(),
            title = title,
            body = body,
            data = notification.deepLink
        )
    }

    private fun pushNotification(
        context: Context,
        notificationId: Int,
        title: String,
        body: String,
        data: String?
    ) {
        // Runs before every post; creating a channel id that already exists only updates its name
        // and description.
        createNotificationChannel(context)
        val intent = Intent().apply {
            // NEW_TASK is required to start an activity from a non-activity context, and
            // CLEAR_TASK opens the deep link in a fresh task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            this.data = Uri.parse(data)
            // There is no explicit component, so the system picks the activity from the VIEW
            // action and the parsed deep-link URI.
            action = Intent.ACTION_VIEW
        }
        val pendingIntent = PendingIntent.getActivity(context, notificationIntentId, intent, 0)
        val notification = NotificationCompat.Builder(context, notificationChannelId)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_logo_notifications)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(notificationId, notification.build())
    }

    private fun createNotificationChannel(context: Context) {
        val appName = R.string.app_name.asString(context)
        val descriptionText = R.string.notification_description.asString(context)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(notificationChannelId, appName, importance).apply {
            description = descriptionText
        }
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    fun cancelNotification(context: Context, notification: Notification) {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(notification.id.hashCode())
    }
}
