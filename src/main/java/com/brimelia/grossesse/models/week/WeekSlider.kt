/*
 * Slider state; selectedIndex points into items, and nothing here checks its range.
 */
package com.brimelia.grossesse.models.week

data class WeekSlider(
    val selectedIndex: Int,
    val items: List<WeekSliderItem>
)
