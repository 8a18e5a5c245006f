/*
 * Holds a week number, a current flag, and float start and end positions.
 */
package com.brimelia.grossesse.models.weight.graph

data class WeightGraphWeek(
    val number: Int,
    val isCurrent: Boolean,
    val start: Float,
    val end: Float,
)
