/*
 * One slider entry; its descriptor stays internal to the module.
 */
package com.brimelia.grossesse.models.week

data class WeekSliderItem(
    internal val weekDescriptor: WeekDescriptor,
    val label: String,
    val isCurrent: Boolean
)
