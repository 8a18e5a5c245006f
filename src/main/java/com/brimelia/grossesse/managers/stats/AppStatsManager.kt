/*
 * Contract for sending one Stats value; AndroidAppStatsManager is the Android implementation.
 */
package com.brimelia.grossesse.managers.stats

import com.brimelia.grossesse.models.stats.Stats

interface AppStatsManager {
    fun sendStat(stats: Stats)
}
