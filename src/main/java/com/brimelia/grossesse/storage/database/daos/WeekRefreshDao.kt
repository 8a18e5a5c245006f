/*
 * Reads and writes a week's refresh record keyed by WeekDescriptor; a read may return null.
 */
package com.brimelia.grossesse.storage.database.daos

import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekRefresh

interface WeekRefreshDao {
    fun getWeekRefresh(descriptor: WeekDescriptor): WeekRefresh?
    fun setWeekRefresh(weekRefresh: WeekRefresh)
}
