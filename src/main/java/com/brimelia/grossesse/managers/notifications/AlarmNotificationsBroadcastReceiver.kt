/*
 * Receives the fired alarm broadcast and passes its serialized notification on to
 * AlarmNotificationsService as queued work, under the same extra key. If the context is null,
 * nothing is enqueued.
 */
package com.brimelia.grossesse.managers.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AlarmNotificationsBroadcastReceiver : BroadcastReceiver() {
    companion object {
        const val notificationArgument = "notification-argument"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val serviceIntent = Intent(context, AlarmNotificationsService::class.java)
        serviceIntent.putExtra(notificationArgument, intent?.getStringExtra(notificationArgument))
        context?.let { AlarmNotificationsService.enqueueWork(it, serviceIntent) }
    }
}
