/*
 * Settings dialog state: the current step, the chosen picture type, the URLs for both picture
 * options, and the date computation type.
 */
package com.brimelia.grossesse.models.week

import com.brimelia.grossesse.models.preferences.ComputationDateType

data class WeekSettingsDialog(
    val step: WeekSettingsDialogStep,
    val pictureType: WeekPictureType,
    val pictureFetusUrl: String,
    val pictureFruitUrl: String,
    val computationType: ComputationDateType
)
