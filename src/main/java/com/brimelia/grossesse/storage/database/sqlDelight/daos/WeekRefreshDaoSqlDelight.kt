/*
 * Reads and writes a week's refresh record, keyed by the string form of its WeekDescriptor from
 * WeekDescriptorConverter.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.brimelia.grossesse.converters.WeekDescriptorConverter
import com.brimelia.grossesse.db.DbWeekRefreshQueries
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekRefresh
import com.brimelia.grossesse.storage.database.daos.WeekRefreshDao

class WeekRefreshDaoSqlDelight(
        private val queries: DbWeekRefreshQueries
) : WeekRefreshDao {

    /**
     * Returns null when nothing is stored for the descriptor; executeAsOneOrNull throws if several
     * rows match.
     */
    override fun getWeekRefresh(descriptor: WeekDescriptor): WeekRefresh? =
            queries.getWeekRefresh(WeekDescriptorConverter.toString(descriptor)).executeAsOneOrNull()
                    ?.toWeekRefresh()

    override fun setWeekRefresh(weekRefresh: WeekRefresh) {
        queries.insertWeekRefresh(weekRefresh.toDbWeekRefresh())
    }
}
