/*
 * Persists one Week per WeekDescriptor. The descriptor is stored as a string, and datalayer is
 * stored as JSON text. getWeek and setWeek convert through toWeek and toDbWeek.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.brimelia.grossesse.converters.WeekDescriptorConverter
import com.brimelia.grossesse.db.DbWeek
import com.brimelia.grossesse.db.DbWeekQueries
import com.brimelia.grossesse.models.week.Week
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.storage.database.daos.WeekDao
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class WeekDaoSqlDelight(
        private val queries: DbWeekQueries
) : WeekDao {

    override fun getWeek(descriptor: WeekDescriptor): Week? =
            queries.getWeek(WeekDescriptorConverter.toString(descriptor)).executeAsOneOrNull()
                    ?.toWeek()

    override fun setWeek(week: Week) {
        queries.insertWeek(week.toDbWeek())
    }
}

private fun Week.toDbWeek() =
        DbWeek(WeekDescriptorConverter.toString(descriptor), weight, size, fruitImageUrl, fetusImageUrl, Json.encodeToString(datalayer))

private fun DbWeek.toWeek() =
        Week(
                descriptor = WeekDescriptorConverter.toDescriptor(descriptor),
                weight = weight,
                size = size,
                fruitImageUrl = fruitImageUrl,
                fetusImageUrl = fetusImageUrl,
                datalayer = Json.decodeFromString(datalayer)
        )
