/*
 * Process-wide relay for statistics hits: hit silently drops data until setup stores a sender, and
 * a later setup replaces it.
 */
package com.brimelia.grossesse.managers

import com.brimelia.grossesse.models.stats.StatsData

object StatsManager {
    private var sendHit: ((StatsData) -> Unit)? = null

    fun setup(sendHit: (StatsData) -> Unit) {
        this.sendHit = sendHit
    }

    fun hit(data: StatsData) {
        sendHit?.invoke(data)
    }
}
