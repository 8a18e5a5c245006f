/*
 * Lists every user action the week screen can report: choosing a week, the due-date and birth
 * prompts, tasks, articles, videos and the settings dialog. Being sealed, a when over it can be
 * exhaustive without an else branch; objects carry no data, and data classes carry what was
 * chosen.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.article.ArticleDetailSrc
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.week.WeekArticle
import com.brimelia.grossesse.models.week.WeekPictureType
import com.brimelia.grossesse.models.week.WeekSliderItem
import com.brimelia.grossesse.models.week.WeekTask
import com.brimelia.grossesse.models.week.WeekVideo

sealed class WeekInteraction {
    data class OnWeekSelected(val selectedItem: WeekSliderItem) : WeekInteraction()
    object OnDueDateMissingClicked : WeekInteraction()
    object OnChildBornClicked : WeekInteraction()
    data class OnTaskSelected(val task: WeekTask) : WeekInteraction()
    data class OnTaskDismiss(val task: WeekTask) : WeekInteraction()
    /**
     * The article travels with an ArticleDetailSrc, so the same article can be reported with
     * different sources.
     */
    data class OnArticleSelected(val article: WeekArticle, val source: ArticleDetailSrc) : WeekInteraction()
    data class OnVideoSelected(val video: WeekVideo) : WeekInteraction()

    // Settings dialog
    data class OnSettingsDialogPictureTypeSelected(val type: WeekPictureType) : WeekInteraction()
    data class OnSettingsDialogComputationTypeSelected(val type: ComputationDateType) : WeekInteraction()

    object OnSettingsDialogConfirmClicked : WeekInteraction()
    object OnSettingsDialogCloseClicked : WeekInteraction()
    object OnCloseDueDateMissingDialog : WeekInteraction()

}
