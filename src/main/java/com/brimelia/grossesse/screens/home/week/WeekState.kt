/*
 * Gathers in one data class everything the week screen draws: picture, fetus, week slider, name,
 * status, tasks, headline, reading lists, and the settings and due-date dialogs. As a data class
 * it compares by value, and since every field is a val, a changed screen is a new instance. The
 * companion builds the starting state through initialValue, which the private helpers below fill
 * in.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekFetus
import com.brimelia.grossesse.models.week.WeekHeadline
import com.brimelia.grossesse.models.week.WeekPeriod
import com.brimelia.grossesse.models.week.WeekPictureType
import com.brimelia.grossesse.models.week.WeekSettingsDialog
import com.brimelia.grossesse.models.week.WeekSettingsDialogStep
import com.brimelia.grossesse.models.week.WeekSlider
import com.brimelia.grossesse.models.week.WeekSliderItem
import com.brimelia.grossesse.models.week.WeekStatus
import com.brimelia.grossesse.models.week.WeekTask
import com.brimelia.grossesse.models.week.WeekToRead

data class WeekState(
    val isLoading: Boolean,
    val pictureUrl: String,
    val fetus: WeekFetus?,
    val slider: WeekSlider,
    val name: String,
    val status: WeekStatus?,
    val tasks: List<WeekTask>,
    val headline: WeekHeadline,
    val toRead: WeekToRead,
    val isSettingsDialogVisible: Boolean,
    val settingsDialog: WeekSettingsDialog,
    val isDueDateMissingDialogVisible: Boolean
) {
    companion object {
        /**
         * Starting state before any data arrives: not loading, empty text and lists, no fetus or
         * status, both dialogs hidden, and a headline made of two nulls.
         */
        fun initialValue() = WeekState(
            isLoading = false,
            pictureUrl = "",
            fetus = null,
            slider = initialSliderValue(),
            name = "",
            status = null,
            tasks = emptyList(),
            headline = WeekHeadline(null, null),
            toRead = initialToReadValue(),
            isSettingsDialogVisible = false,
            settingsDialog = initialSettingsDialogValue(),
            isDueDateMissingDialogVisible = false
        )

        /**
         * The slider holds one item, week 1 prenatal, so selectedIndex 0 points at an existing
         * element.
         */
        private fun initialSliderValue() = WeekSlider(
            selectedIndex = 0,
            items = listOf(WeekSliderItem(WeekDescriptor(1, WeekPeriod.Prenatal), "1", false))
        )

        /**
         * Both reading lists start empty.
         */
        private fun initialToReadValue() = WeekToRead(emptyList(), emptyList())

        /**
         * The dialog opens on the Picture step with the Fetus picture and Amonorrhea computation
         * preselected, while both picture URLs stay empty.
         */
        private fun initialSettingsDialogValue(): WeekSettingsDialog {
            return WeekSettingsDialog(
                step = WeekSettingsDialogStep.Picture,
                pictureType = WeekPictureType.Fetus,
                pictureFetusUrl = "",
                pictureFruitUrl = "",
                computationType = ComputationDateType.Amonorrhea
            )
        }
    }
}
