/*
 * Reads and writes one Week per WeekDescriptor; a read may return null.
 */
package com.brimelia.grossesse.storage.database.daos

import com.brimelia.grossesse.models.week.Week
import com.brimelia.grossesse.models.week.WeekDescriptor

interface WeekDao {
    fun getWeek(descriptor: WeekDescriptor): Week?
    fun setWeek(week: Week)
}
