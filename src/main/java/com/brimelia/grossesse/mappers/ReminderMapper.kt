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

        // Only the first URL is used, and with none, pageUrl is PageUrl.empty(). Each build gets
        // a new id. The body stays empty until FetchReminderBodyUseCase fills it.
        return Reminder(
            id = generateUUID(),
            doctissimoId = reminderId,
            pageUrl = dtoReminder._urls.firstOrNull()?.let { dtoUrl ->
                PageUrlMapper(dtoUrl).build()
            } ?: PageUrl.empty(),
            weekDescriptor = weekDescriptor,
            title = dtoReminder.title,
            body = "",
            position = position
        )
    }
}
