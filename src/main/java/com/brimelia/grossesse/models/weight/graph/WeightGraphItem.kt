/*
 * One plotted point with Float coordinates, a text label and a current-point flag.
 */
package com.brimelia.grossesse.models.weight.graph

data class WeightGraphItem(val label: String, val x: Float, val y: Float, val isCurrent: Boolean)
