/*
 * Reads, batch-inserts and clears week URLs through generated SQL queries, converting between
 * domain values and rows with the week URL mapping functions.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.brimelia.grossesse.converters.WeekDescriptorConverter
import com.brimelia.grossesse.db.DbWeekUrlQueries
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekUrl
import com.brimelia.grossesse.storage.database.daos.WeekUrlDao

class WeekUrlDaoSqlDelight(val queries: DbWeekUrlQueries) : WeekUrlDao {
    override fun getWeekUrl(descriptor: WeekDescriptor): WeekUrl? {
        // Matches on the descriptor's text form, and executeAsOneOrNull gives null when no row
        // matches.
        return queries.getWeekUrl(WeekDescriptorConverter.toString(descriptor))
            .executeAsOneOrNull()
            ?.toWeekUrl()
    }

    override fun insertWeekUrls(weekUrls: List<WeekUrl>) {
        // One transaction groups the inserts, so a failure part way through rolls them all back.
        queries.transaction {
            weekUrls.forEach { weekUrl ->
                queries.insertWeekUrl(weekUrl.toDbWeekUrl())
            }
        }
    }

    override fun deleteAllWeekUrls() {
        queries.deleteWeekUrls()
    }
}
