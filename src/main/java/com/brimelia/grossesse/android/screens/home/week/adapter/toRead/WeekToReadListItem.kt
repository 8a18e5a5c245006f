/*
 * Wraps one week article as a list row; every row reports view type 0.
 */
package com.brimelia.grossesse.android.screens.home.week.adapter.toRead

import com.brimelia.grossesse.android.screens.base.recycler.classic.BaseClassicItem
import com.brimelia.grossesse.models.week.WeekArticle

class WeekToReadListItem(val article: WeekArticle) : BaseClassicItem() {
    override fun getViewType(): Int {
        return 0
    }
}
