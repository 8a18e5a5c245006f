/*
 * One graph page, holding its own x axis, its plotted items and its past or future area.
 */
package com.brimelia.grossesse.models.weight.graph

data class WeightGraphPage(val xAxis: WeightGraphXAxis,
                           val items: List<WeightGraphItem>,
                           val area: WeightGraphArea)
