/*
 * Holds the two flags the onboarding credentials screen renders: whether the conditions are
 * accepted and whether the next button is enabled.
 */
package com.brimelia.grossesse.screens.onboarding.credentials

data class OnboardingCredentialsState(
    val areConditionsAccepted: Boolean,
    val isNextButtonEnabled: Boolean,
) {
  companion object {
    /**
     * Starts with the conditions not accepted and the next button disabled.
     */
    fun initialValue(): OnboardingCredentialsState {
      return OnboardingCredentialsState(
          areConditionsAccepted = false,
          isNextButtonEnabled = false,
      )
    }
  }
}
