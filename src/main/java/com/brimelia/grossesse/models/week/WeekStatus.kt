/*
 * Sealed hierarchy, so a when over it must handle all three cases.
 */
package com.brimelia.grossesse.models.week

sealed class WeekStatus {
    /**
     * Only this case carries progress figures; the other two are singletons.
     */
    data class PregnancyProgress(
        val dayNumber: Int,
        val remainingDays: Int,
        val quarter: Int,
        val quarterPercent: Float,
        val isBirthButtonVisible: Boolean
    ) : WeekStatus()

    object DueDateMissing : WeekStatus()

    object ChildBorn : WeekStatus()
}
