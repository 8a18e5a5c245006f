/*
 * Lists the user actions on the onboarding credentials screen as singleton objects, so a handler
 * can match them exhaustively in a when expression.
 */
package com.brimelia.grossesse.screens.onboarding.credentials

sealed class OnboardingCredentialsInteraction {
  object OnTosClicked : OnboardingCredentialsInteraction()
  object OnPrivacyPolicyClicked : OnboardingCredentialsInteraction()
  object OnConditionsToggled : OnboardingCredentialsInteraction()
  object OnLegalMentionClicked : OnboardingCredentialsInteraction()
  object OnBackClicked : OnboardingCredentialsInteraction()
  object OnNextClicked : OnboardingCredentialsInteraction()
}
