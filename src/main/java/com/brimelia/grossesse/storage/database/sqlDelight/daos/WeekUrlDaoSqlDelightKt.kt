/*
 * Maps week URL rows to domain values and back, storing the descriptor as converter text and the
 * page URL as JSON through the default Json instance.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.brimelia.grossesse.converters.WeekDescriptorConverter
import com.brimelia.grossesse.db.DbWeekUrl
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.models.week.WeekUrl
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal fun DbWeekUrl.toWeekUrl(): WeekUrl {
    return WeekUrl(
        WeekDescriptorConverter.toDescriptor(this.descriptor),
        url = Json.decodeFromString<PageUrl>(this.url)
    )
}

internal fun WeekUrl.toDbWeekUrl(): DbWeekUrl {
    return DbWeekUrl(
        descriptor = WeekDescriptorConverter.toString(this.descriptor),
        url = Json.encodeToString<PageUrl>(this.url)
    )
}
