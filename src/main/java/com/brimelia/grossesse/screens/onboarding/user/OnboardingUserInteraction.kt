/*
 * The user actions on the onboarding user screen: three carry a new form value and two are plain
 * button clicks.
 */
package com.brimelia.grossesse.screens.onboarding.user

import com.brimelia.grossesse.models.user.Role

sealed class OnboardingUserInteraction {
    data class OnFirstNameChanged(val firstName: String) : OnboardingUserInteraction()
    data class OnRoleSelected(val role: Role) : OnboardingUserInteraction()
    data class OnIsFirstChildChanged(val isFirstChild: Boolean) : OnboardingUserInteraction()
    object OnNextClicked : OnboardingUserInteraction()
    object OnBackClicked : OnboardingUserInteraction()
}
