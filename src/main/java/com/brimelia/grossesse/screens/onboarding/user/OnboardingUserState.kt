/*
 * Immutable snapshot of the onboarding user form, plus whether the next button is enabled.
 */
package com.brimelia.grossesse.screens.onboarding.user

import com.brimelia.grossesse.models.user.Role

data class OnboardingUserState(
    val firstName: String,
    val role: Role,
    val isFirstChild: Boolean,
    val isNextButtonEnabled: Boolean
) {
    companion object {
        /**
         * Default form: empty name, Mom role, first child assumed, next button disabled.
         */
        fun initialValue() = OnboardingUserState(
            firstName = "",
            role = Role.Mom,
            isFirstChild = true,
            isNextButtonEnabled = false
        )
    }
}
