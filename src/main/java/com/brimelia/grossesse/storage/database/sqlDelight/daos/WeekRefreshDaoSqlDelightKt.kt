/*
 * Converts week refresh records between the database row and the domain model, using the shared
 * converters to turn the descriptor into text and the date-time into a millisecond timestamp, and
 * back again.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.brimelia.grossesse.converters.LocalDateTimeConverter
import com.brimelia.grossesse.converters.WeekDescriptorConverter
import com.brimelia.grossesse.db.DbWeekRefresh
import com.brimelia.grossesse.models.week.WeekRefresh

internal fun DbWeekRefresh.toWeekRefresh(): WeekRefresh {
    return WeekRefresh(
        descriptor = WeekDescriptorConverter.toDescriptor(descriptor),
        dateTime = LocalDateTimeConverter.toLocalDateTime(dateTimeMs)
    )
}

internal fun WeekRefresh.toDbWeekRefresh(): DbWeekRefresh {
    return DbWeekRefresh(
        descriptor = WeekDescriptorConverter.toString(descriptor),
        dateTimeMs = LocalDateTimeConverter.toTimestampMs(dateTime),
    )
}
