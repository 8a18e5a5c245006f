/*
 * Holds the first and last week numbers that bound a range.
 */
package com.brimelia.grossesse.models.weight.graph

data class WeightGraphXAxisLimits(
    val firstWeek: Int,
    val lastWeek: Int,
)
