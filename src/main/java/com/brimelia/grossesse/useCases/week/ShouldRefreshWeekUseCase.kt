/*
 * Decides whether a week's cached data is stale by comparing its stored refresh timestamp from the
 * refresh DAO against a fixed two-hour window.
 */
package com.brimelia.grossesse.useCases.week

import com.brimelia.grossesse.Injection
import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.storage.database.daos.WeekRefreshDao

import kotlin.time.Duration.Companion.hours

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class ShouldRefreshWeekUseCase(
    private val weekRefreshDao: WeekRefreshDao = Injection.Storage.Database.weekRefreshDao()
) {
    operator fun invoke(
        weekDescriptor: WeekDescriptor,
        now: LocalDateTime = LocalDateTime.now()
    ): Boolean {
        val weekRefresh = weekRefreshDao.getWeekRefresh(weekDescriptor)
        // A week with no refresh record always needs a refresh.
        if (weekRefresh == null) {
            return true
        }
        // The subtraction goes through an instant, with UTC used for both conversions.
        val timeZone = TimeZone.UTC
        // Refresh once the last refresh is at least cacheDuration old
        val limit = now.toInstant(timeZone).minus(cacheDuration).toLocalDateTime(timeZone)
        // Example: at now 14:00 the limit is 12:00, so a refresh at 12:00 is stale but one at
        // 12:01 is not.
        return (weekRefresh.dateTime <= limit)
    }

    companion object {
        private val cacheDuration = 2.hours
    }
}
