/*
 * A labelled span on the graph, running from start to end as Float positions.
 */
package com.brimelia.grossesse.models.weight.graph

data class WeightGraphMonth(val label: String, val start: Float, val end: Float)
