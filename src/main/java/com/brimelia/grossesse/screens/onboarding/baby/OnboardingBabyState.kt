/*
 * Holds an immutable snapshot of the baby onboarding screen. It covers the chosen due date with
 * its label and allowed range, the due-date computation dialog (visibility, date type, entered
 * date, label, limits, next-button flag), and the pregnancy type. Being a data class, a changed
 * snapshot can be made with copy.
 */
package com.brimelia.grossesse.screens.onboarding.baby

import com.brimelia.grossesse.models.date.DateLimits
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.useCases.date.ComputeDueDateLimitsWithComputationUseCase
import com.brimelia.grossesse.useCases.date.ComputeDueDateLimitsWithInputUseCase
import kotlinx.datetime.LocalDate

data class OnboardingBabyState(
    val dueDate: LocalDate?,
    val dueDateLabel: String,
    val dueDateLimits: DateLimits,
    // DueDate Computation
    val isComputationDialogVisible: Boolean,
    val computationDialogDateType: ComputationDateType,
    val computationDialogDate: LocalDate?,
    val computationDialogDateLabel: String,
    val computationDialogDueDateLimits: DateLimits,
    val isComputationNextButtonEnabled: Boolean,
    // Pregnancy type
    val pregnancyType: PregnancyType,
) {
    companion object {
        /**
         * Starts with no dates chosen, empty labels, the dialog hidden and its next button
         * disabled. The due-date and dialog limits are each taken from a new use case instance
         * invoked with no arguments at the moment this is called.
         */
        fun initialValue(): OnboardingBabyState = OnboardingBabyState(
            dueDate = null,
            dueDateLabel = "",
            dueDateLimits = ComputeDueDateLimitsWithInputUseCase().invoke(),
            isComputationDialogVisible = false,
            computationDialogDateType = ComputationDateType.Amonorrhea,
            computationDialogDate = null,
            computationDialogDateLabel = "",
            computationDialogDueDateLimits = ComputeDueDateLimitsWithComputationUseCase().invoke(),
            isComputationNextButtonEnabled = false,
            pregnancyType = PregnancyType.Simple,
        )
    }
}
