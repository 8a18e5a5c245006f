/*
 * Splits the area points of a page into a past list and a future list.
 */
package com.brimelia.grossesse.models.weight.graph

data class WeightGraphArea(val past: List<WeightGraphAreaItem>,
                           val future: List<WeightGraphAreaItem>)
