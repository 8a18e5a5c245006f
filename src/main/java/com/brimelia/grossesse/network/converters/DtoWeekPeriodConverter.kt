/*
 * Converts each week period to its wire string and back, using one shared two-entry table for both
 * directions.
 */
package com.brimelia.grossesse.network.converters

import com.brimelia.grossesse.models.week.WeekPeriod

internal object DtoWeekPeriodConverter {
    // Dto -> Week Period
    private val mapping: List<Value> = listOf(
        Value(WeekPeriod.Prenatal, "prenatal"),
        Value(WeekPeriod.Postnatal, "postnatal"),
    )

    /**
     * Throws NoSuchElementException if the period has no entry in the table.
     */
    fun toString(period: WeekPeriod): String = mapping.first { it.period == period }.raw

    /**
     * Returns null for any unlisted string; matching is exact and case-sensitive, so "Prenatal"
     * gives null.
     */
    fun toPeriod(raw: String) = mapping.firstOrNull { it.raw == raw }?.period

    private data class Value(
        val period: WeekPeriod,
        val raw: String,
    )
}
