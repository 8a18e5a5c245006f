/*
 * Events the screen acts on once: opening a browser URL or showing an error message.
 */
package com.brimelia.grossesse.screens.onboarding.credentials

sealed class OnboardingCredentialsEvent {
    data class OpenBrowser(val url: String): OnboardingCredentialsEvent()

    data class ShowRequestError(val message: String) : OnboardingCredentialsEvent()
}
