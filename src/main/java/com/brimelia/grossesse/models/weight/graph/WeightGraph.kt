/*
 * Whole graph model, made of a list of pages that share one y axis.
 */
package com.brimelia.grossesse.models.weight.graph

data class WeightGraph(val pages: List<WeightGraphPage>, val yAxis: WeightGraphYAxis)
