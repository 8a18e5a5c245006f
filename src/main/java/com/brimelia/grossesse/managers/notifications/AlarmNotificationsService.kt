/*
 * Background job that decodes the JSON notification carried by an alarm intent back into a
 * Notification and posts it through NotificationsManager. Work arrives through enqueueWork, called
 * by AlarmNotificationsBroadcastReceiver, under a fixed job ID.
 */
package com.brimelia.grossesse.managers.notifications

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.brimelia.grossesse.models.notifications.Notification

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class AlarmNotificationsService : JobIntentService() {
    companion object {
        private const val JOB_ID = 2

        fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, AlarmNotificationsService::class.java, JOB_ID, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        // This literal key has to match the receiver's notificationArgument constant, or the
        // payload is lost.
        val stringNotification = intent.getStringExtra("notification-argument") ?: ""
        val notification = Json.decodeFromString<Notification>(stringNotification)
        NotificationsManager.pushNotification(this, notification)
        stopSelf()
    }
}
