/*
 * List item wrapping one WeekSliderItem for the week slider.
 */
package com.brimelia.grossesse.android.screens.home.week.adapter.slider

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.models.week.WeekSliderItem

class WeekSliderListItem(val item: WeekSliderItem) : BaseClassicItem() {

    /**
     * There is only one row type, so this is always 0.
     */
    override fun getViewType(): Int = 0
}
