/*
 * Sealed set of pregnancy-settings actions, so any exhaustive when over PregnancyInteraction must
 * handle each case and breaks when one is added. Objects are payload-free signals, while data
 * classes carry the changed value: a Boolean, a PregnancyType, a ComputationDateType or a kotlinx
 * LocalDate.
 */
package com.brimelia.grossesse.screens.home.settings.pregnancy

import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.user.PregnancyType
import kotlinx.datetime.LocalDate

sealed class PregnancyInteraction {

    object OnBackClicked: PregnancyInteraction()

    data class OnIsFirstChildChanged(val isFirstChild: Boolean): PregnancyInteraction()
    data class OnPregnancyTypeChanged(val type: PregnancyType): PregnancyInteraction()
    data class OnDueDateChanged(val date: LocalDate): PregnancyInteraction()
    object OnDueDateComputationClicked: PregnancyInteraction()
    data class OnComputationDialogDateTypeChanged(val type: ComputationDateType): PregnancyInteraction()
    data class OnComputationDialogDateChanged(val date: LocalDate): PregnancyInteraction()
    object OnComputationDialogDismissed: PregnancyInteraction()
    object OnComputationDateNextClicked: PregnancyInteraction()
    /**
     * The child-born and pregnancy-interrupted actions each have a clicked, close and confirm
     * object; only child born adds a date-change case.
     */
    object OnChildBornClicked: PregnancyInteraction()
    data class OnChildBornDateChanged(val date: LocalDate): PregnancyInteraction()
    object OnChildBornDialogClosedClicked: PregnancyInteraction()
    object OnChildBornDialogConfirmClicked: PregnancyInteraction()
    object OnPregnancyInterruptedClicked: PregnancyInteraction()
    object OnPregnancyInterruptedDialogClosedClicked: PregnancyInteraction()
    object OnPregnancyInterruptedDialogConfirmClicked: PregnancyInteraction()
    object OnSaveClicked: PregnancyInteraction()

}
