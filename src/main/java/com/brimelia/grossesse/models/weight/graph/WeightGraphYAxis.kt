/*
 * Wraps a list of items, each an integer paired with a y position.
 */
package com.brimelia.grossesse.models.weight.graph

data class WeightGraphYAxis(
    val items: List<WeightGraphYAxisItem>,
)
