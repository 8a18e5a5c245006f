/*
 * Maps Reminder models to DbReminder rows and back, storing pageUrl as a JSON string and the week
 * descriptor as text through WeekDescriptorConverter, the same form the week queries use as their
 * key.
 */
package com.brimelia.grossesse.storage.database.sqlDelight.daos

import com.brimelia.grossesse.converters.WeekDescriptorConverter
import com.brimelia.grossesse.db.DbReminder
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.models.reminder.Reminder
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun Reminder.toDbReminder(): DbReminder {
    return DbReminder(
        id = id,
        doctissimoId = doctissimoId,
        pageUrl = Json.encodeToString(pageUrl),
        weekDescriptor = WeekDescriptorConverter.toString(weekDescriptor),
        title = title,
        body = body,
        position = position
    )
}

fun List<DbReminder>.toReminders(): List<Reminder> = map { it.toReminder() }

fun DbReminder.toReminder(): Reminder = Reminder(
    id = id,
    doctissimoId = doctissimoId,
    pageUrl = Json.decodeFromString<PageUrl>(pageUrl),
    weekDescriptor = WeekDescriptorConverter.toDescriptor(weekDescriptor),
    title = title,
    body = body,
    position = position
)
