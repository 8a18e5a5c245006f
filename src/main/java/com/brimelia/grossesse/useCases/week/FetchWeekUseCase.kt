/*
 * Runs the API fetch for one week only when the refresh check reports it is due, passing the same
 * now to both so the staleness test and the fetch share one instant.
 */
package com.brimelia.grossesse.useCases.week

import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.models.week.WeekDescriptor

import kotlinx.datetime.LocalDateTime

class FetchWeekUseCase(
    private val fetchWeekFromApiUseCase: FetchWeekFromApiUseCase = FetchWeekFromApiUseCase(),
    private val shouldRefreshWeekUseCase: ShouldRefreshWeekUseCase = ShouldRefreshWeekUseCase()
) {
    /**
     * Returns nothing, and does nothing when no refresh is due.
     */
    suspend operator fun invoke(
        weekDescriptor: WeekDescriptor,
        now: LocalDateTime = LocalDateTime.now()
    ) {
        if (shouldRefreshWeekUseCase(weekDescriptor = weekDescriptor, now = now)) {
            fetchWeekFromApiUseCase(weekDescriptor = weekDescriptor, now = now)
        }
    }
}
