/*
 * Holds one point of a weight graph area as x and y floats.
 */
package com.brimelia.grossesse.models.weight.graph

data class WeightGraphAreaItem(val x: Float, val y: Float)
