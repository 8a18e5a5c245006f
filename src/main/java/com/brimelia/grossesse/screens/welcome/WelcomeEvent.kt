/*
 * Defines the events the welcome controller emits; the only one navigates to onboarding.
 */
package com.brimelia.grossesse.screens.welcome

sealed class WelcomeEvent {
    // Events
    object NavigateToOnboarding : WelcomeEvent()
}
