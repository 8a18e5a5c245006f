/*
 * Background worker that decodes a JSON Stats value from the intent and sends it through
 * SendStatsUseCase. Callers queue work with enqueueWork, and each item is handled on the
 * JobIntentService worker thread.
 */
package com.brimelia.grossesse.managers.stats

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.brimelia.grossesse.models.stats.Stats
import com.brimelia.grossesse.useCases.stats.SendStatsUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Every constructor parameter has a default, so Kotlin also creates the no-argument constructor
 * the system needs to create the service.
 */
class AppStatService(
    val sendStatsUseCase: SendStatsUseCase = SendStatsUseCase()
) : JobIntentService() {

    companion object {
        /**
         * All work for this service is queued under this one job id.
         */
        private const val JOB_ID = 1
        const val statArgument = "stat-argument"

        fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, AppStatService::class.java, JOB_ID, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val jsonString = intent.getStringExtra(statArgument).orEmpty()
        val stats: Stats = Json.decodeFromString(jsonString) // Deserialize here

        // onHandleWork waits on its background thread until the send completes, then stops the
        // service.
        runBlocking(Dispatchers.IO) {
            sendStatsUseCase.invoke(stats)
            stopSelf()
        }
    }
}
