/*
 * Immutable reminder record that ties a page URL and a WeekDescriptor to its title, body and
 * integer position.
 */
package com.brimelia.grossesse.models.reminder

import com.brimelia.grossesse.models.common.PageUrl
import com.brimelia.grossesse.models.week.WeekDescriptor

data class Reminder(
    val id: String,
    val doctissimoId: String,
    val pageUrl: PageUrl,
    val weekDescriptor: WeekDescriptor,
    val title: String,
    val body: String,
    val position: Int,
)
