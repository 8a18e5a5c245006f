/*
 * Onboarding screen state holding only the current step; the initial value starts at User.
 */
package com.brimelia.grossesse.screens.onboarding

import com.brimelia.grossesse.models.onboarding.OnboardingStep

data class OnboardingState(val step: OnboardingStep) {
    companion object {
        fun initialValue(): OnboardingState =
            OnboardingState(
                step = OnboardingStep.User
            )
    }
}
