/*
 * Turns a WeekDescriptor into one string by joining its week number and a period code, and parses
 * it back. Both directions share the separator and the period list, so changing either alters
 * stored strings.
 */
package com.brimelia.grossesse.converters

import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekPeriod

object WeekDescriptorConverter {

    private val separator = "-"
    private val periodMapping = listOf(
        PeriodValue(WeekPeriod.Prenatal, "0"),
        PeriodValue(WeekPeriod.Postnatal, "1"),
    )

    private fun periodToString(period: WeekPeriod): String = periodMapping.first { it.period == period }.string
    private fun stringToPeriod(string: String): WeekPeriod = periodMapping.first { it.string == string }.period

    // Encoded as "<week number>-<period code>"
    fun toString(descriptor: WeekDescriptor): String =
        listOf(
            descriptor.number.toString(),
            periodToString(descriptor.period)
        ).joinToString(separator)

    fun toDescriptor(string: String): WeekDescriptor {
        // For example, "12-1" splits into "12" and "1", giving week 12 Postnatal. Input without
        // "-" throws on splitted[1], and a non-numeric first part throws NumberFormatException.
        val splitted = string.split(separator)
        val number = splitted[0].toInt()
        val period = stringToPeriod(splitted[1])

        return WeekDescriptor(
            number = number,
            period = period,
        )
    }

    private data class PeriodValue(val period: WeekPeriod, val string: String)
}
