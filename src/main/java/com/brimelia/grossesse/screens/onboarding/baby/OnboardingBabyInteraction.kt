/*
 * Lists every user event the baby onboarding screen can report: due-date edits, the steps of the
 * due-date computation dialog, the pregnancy-type choice, and back or next navigation. Because the
 * class is sealed, a `when` over it can cover each case without an else branch.
 */
package com.brimelia.grossesse.screens.onboarding.baby

import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.user.PregnancyType
import kotlinx.datetime.LocalDate

sealed class OnboardingBabyInteraction {
    // Screen interactions
    data class OnDueDateChanged(val date: LocalDate) : OnboardingBabyInteraction()
    /**
     * Events declared as objects carry no payload, so one shared instance stands for each click or
     * dismissal.
     */
    object OnDueDateComputationClicked : OnboardingBabyInteraction()
    data class OnComputationDialogDateTypeChanged(val type: ComputationDateType) : OnboardingBabyInteraction()
    data class OnComputationDialogDateChanged(val date: LocalDate) : OnboardingBabyInteraction()
    object OnComputationDialogDismissed : OnboardingBabyInteraction()
    object OnComputationDialogNextClicked : OnboardingBabyInteraction()
    data class OnPregnancyTypeChanged(val type: PregnancyType) : OnboardingBabyInteraction()
    object OnBackClicked : OnboardingBabyInteraction()
    object OnNextClicked : OnboardingBabyInteraction()
}
