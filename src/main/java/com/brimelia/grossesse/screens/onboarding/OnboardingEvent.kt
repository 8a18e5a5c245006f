/*
 * One-off navigation events the onboarding controller emits to leave the flow.
 */
package com.brimelia.grossesse.screens.onboarding

sealed class OnboardingEvent {
    object NavigateBack : OnboardingEvent()
    object NavigateToHome : OnboardingEvent()
}
