/*
 * Holds the immutable UI state of a pregnancy settings screen, covering the due date, a dialog
 * that computes the due date from another date, the birth date, and the pregnancy interruption
 * block. Dialog dates and labels sit in fields separate from the main date fields. Each date has a
 * companion label string. initialValue supplies the starting state, with date limits taken from
 * two use cases.
 */
package com.brimelia.grossesse.screens.home.settings.pregnancy

import com.brimelia.grossesse.models.date.DateLimits
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.useCases.date.ComputeDueDateLimitsWithComputationUseCase
import com.brimelia.grossesse.useCases.date.ComputeDueDateLimitsWithInputUseCase
import kotlinx.datetime.LocalDate

/**
 * Being a data class, the state gets structural equality and copy(), so a single field can change
 * while the rest stays the same.
 */
data class PregnancyState(
    val isFirstChild: Boolean,
    val pregnancyType: PregnancyType,
    val dueDate: LocalDate?,
    val dueDateLabel: String,
    val dueDateLimits: DateLimits,
    val isDueDateEnabled: Boolean,
    val isComputationDialogVisible: Boolean,
    val computationDialogDateType: ComputationDateType,
    val computationDialogDate: LocalDate?,
    val computationDialogDateLabel: String,
    val computationDialogDueDateLimits: DateLimits,
    val isComputationDialogNextButtonEnabled: Boolean,
    val isChildBorn: Boolean,
    val isBirthDateBlockVisible: Boolean,
    val birthDate: LocalDate?,
    val birthDateLabel: String,
    val birthDateDialogDate: LocalDate?,
    val birthDateDialogDateLabel: String,
    val isBirthDateDialogVisible: Boolean,
    val isPregnancyInterruptedBlockVisible: Boolean,
    val isPregnancyInterrupted: Boolean,
    val isPregnancyInterruptedDialogVisible: Boolean,
) {
    companion object {
        /**
         * Creates new use case instances and invokes them on every call, so the two DateLimits
         * fields come from those use cases rather than from constants. Every date starts null with
         * an empty label and every dialog starts hidden. The due date field is enabled, and the
         * computation dialog's next button starts disabled.
         */
        fun initialValue(): PregnancyState {
            return PregnancyState(
                isFirstChild = false,
                pregnancyType = PregnancyType.Simple,
                dueDate = null,
                dueDateLabel = "",
                dueDateLimits = ComputeDueDateLimitsWithInputUseCase().invoke(),
                isDueDateEnabled = true,
                isComputationDialogVisible = false,
                computationDialogDateType = ComputationDateType.Amonorrhea,
                computationDialogDate = null,
                computationDialogDateLabel = "",
                computationDialogDueDateLimits = ComputeDueDateLimitsWithComputationUseCase().invoke(),
                isComputationDialogNextButtonEnabled = false,
                isChildBorn = false,
                isBirthDateBlockVisible = true,
                birthDate = null,
                birthDateLabel = "",
                birthDateDialogDate = null,
                birthDateDialogDateLabel = "",
                isBirthDateDialogVisible = false,
                isPregnancyInterruptedBlockVisible = true,
                isPregnancyInterrupted = false,
                isPregnancyInterruptedDialogVisible = false,
            )
        }
    }
}
