/*
 * Groups the month and week entries that together make up one axis.
 */
package com.brimelia.grossesse.models.weight.graph

data class WeightGraphXAxis(
    val months: List<WeightGraphMonth>,
    val weeks: List<WeightGraphWeek>,
)
