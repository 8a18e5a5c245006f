/*
 * Decides whether an ad may be shown, using the last ad date stored by SetAdLastDateUseCase.
 */
package com.brimelia.grossesse.useCases.ads

import com.brimelia.grossesse.extensions.today
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil

public class ShouldDisplayAdUseCase(
    private val getAdLastDateUseCase: GetAdLastDateUseCase = GetAdLastDateUseCase(),
) {
    public fun invoke(today: LocalDate = LocalDate.today()): Boolean {
        // No ad shown yet: display one right away
        val lastAdDate = getAdLastDateUseCase.invoke() ?: return true

        // daysUntil counts whole days, so an ad stored for day D allows another from D+1, not on D
        // itself; a stored date after today gives a negative count, hence false.
        return lastAdDate.daysUntil(today) >= minimumNumberOfDays
    }

    public companion object {
        public const val minimumNumberOfDays: Int = 1
    }
}
