/*
 * Default axis limits and integer settings for the graph; each limit helper builds a new object on
 * every call instead of sharing one instance, so callers never hold the same default.
 */
package com.brimelia.grossesse.models.weight.graph

object WeightGraphConstant {
    fun defaultXAxisLimits() = WeightGraphXAxisLimits(firstWeek = 1, lastWeek = 4)
    fun defaultYAxisLimits() = WeightGraphYAxisLimits(minWeight = 60, maxWeight = 85)
    const val weightBelowMinimal = 5
    const val weightAboveMaximal = 20
    const val weightStep = 5
    const val weeklyWeeksByPage = 4
    const val quarterlyWeeksByPage = 12
}
