/*
 * User actions on the weight screen: navigation, scale mode and week selection, and an edition
 * dialog with week and weight changes plus close, confirm and delete actions.
 */
package com.brimelia.grossesse.screens.home.tools.weight

import com.brimelia.grossesse.models.weight.WeightListItem
import com.brimelia.grossesse.models.weight.WeightScaleMode
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeek

sealed class WeightInteraction {
    object OnDueDateMissingClicked : WeightInteraction()
    object OnBackPressed : WeightInteraction()
    data class OnScaleModeChanged(val mode : WeightScaleMode) : WeightInteraction()
    data class OnWeekSelected(val item : WeightListItem) : WeightInteraction()

    object OnAddWeightClicked : WeightInteraction()

    object OnEditionDialogCloseClicked : WeightInteraction()

    data class OnEditionDialogWeekChanged(val week : WeightEditionDialogWeek) : WeightInteraction()
    /**
     * The weight arrives as raw text, so whoever receives it must parse and validate it.
     */
    data class OnEditionDialogWeightChanged(val weight : String) : WeightInteraction()

    object OnEditionDialogConfirmClicked : WeightInteraction()
    object OnEditionDialogDeleteClicked : WeightInteraction()
}
