package com.brimelia.grossesse.managers.stats

import android.content.Context
import android.content.Intent

import com.brimelia.grossesse.models.stats.Stats

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Sends stats off the caller's thread by handing them to AppStatService as a JSON string extra.
 */
class AndroidAppStatsManager(private val context: Context) : AppStatsManager {

    override fun sendStat(stats: Stats) {
        val intent = Intent(context, AppStatService::class.java)
        // Serialize stats to a JSON string
        val jsonString = Json.encodeToString(stats)
        // This key must equal AppStatService.statArgument, which is where the service reads it
        // back.
        intent.putExtra("stat-argument", jsonString)
        AppStatService.enqueueWork(context, intent)
    }
}
