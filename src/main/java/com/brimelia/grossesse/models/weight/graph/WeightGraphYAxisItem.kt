/*
 * Pairs an integer value with the float y position where it sits.
 */
package com.brimelia.grossesse.models.weight.graph

data class WeightGraphYAxisItem(
    val number: Int,
    val y: Float,
)
