/*
 * Looks up a week's URL by descriptor, and offers bulk insert and deletion of all week URLs.
 */
package com.brimelia.grossesse.storage.database.daos

import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekUrl

interface WeekUrlDao {
    fun getWeekUrl(descriptor: WeekDescriptor): WeekUrl?
    fun deleteAllWeekUrls()
    fun insertWeekUrls(weekUrls: List<WeekUrl>)
}
