package com.brimelia.grossesse.useCases.stats

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.managers.stats.AppStatsManager
import com.brimelia.grossesse.models.stats.Stats

/**
 * Permet de recevoir des stats envoyées par le module des statistiques
 */
class ManageStatsUseCase(
    private val appStatsManager: AppStatsManager = Injection.StatManager.appStatsManager,
) {
    /**
     * Hands the event unchanged to AppStatsManager.sendStat; this class adds no mapping or
     * filtering.
     */
    operator fun invoke(stats: Stats) {
        appStatsManager.sendStat(stats)
    }
}
