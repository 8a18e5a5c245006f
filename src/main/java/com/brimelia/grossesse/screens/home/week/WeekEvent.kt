/*
 * Events that the week screen sends out. Five of them are navigation targets, and one confirms
 * that a task of the given type was dismissed.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.event.EventEditionType
import com.brimelia.grossesse.models.task.TaskType
import com.brimelia.grossesse.screens.home.week.articleDetail.ArticleDetailInput

sealed class WeekEvent {
    data class NavigateToEventEdition(val editionType: EventEditionType) : WeekEvent()
    data class NavigateToEventDetail(val eventId: String) : WeekEvent()
    data class NavigateToArticle(val input: ArticleDetailInput) : WeekEvent()
    data class NavigateToVideo(val videoId: String) : WeekEvent()
    /**
     * Declared as an object because it carries no data.
     */
    object NavigateToSettings : WeekEvent()
    data class ShowDismissTaskSuccess(val type: TaskType) : WeekEvent()
}
