package com.brimelia.grossesse.managers.stats

import com.brimelia.grossesse.AndroidInjection

/**
 * Factory that returns an AndroidAppStatsManager bound to AndroidInjection's application context.
 */
object AppStatsManagerBuilder {
    fun create(): AppStatsManager {
        return AndroidAppStatsManager(AndroidInjection.appContext)
    }
}
