package com.brimelia.grossesse.mappers

import com.brimelia.grossesse.generateUUID
import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.models.reminder.Reminder
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.network.doctissimo.dtos.DtoDependency

class ReminderMapper(
    private val weekDescriptor: WeekDescriptor,
    private val reminderId: String,
    private val dependencyMap: Map<String, DtoDependency>,
    private val position: Int
) {
    fun build(): Reminder? {
        // Returns null when the id is absent or names a dependency that is not a reminder.
        val dtoReminder = dependencyMap[reminderId] as? DtoDependency.Reminder ?: return null

        // Only the first URL is used, and with none, detailUrl is PageUrl.empty(). Each build gets
        // a new id.
        return Reminder(
            id = generateUUID(),
            contentId = reminderId,
            detailUrl = dtoReminder._urls.firstOrNull()?.let { dtoUrl ->
                PageUrlMapper(dtoUrl).build()
            } ?: PageUrl.empty(),
            weekDescriptor = weekDescriptor,
            contentTitle = dtoReminder.title,
            imageUrl = "",
            position = position
        )
    }
}
