/*
 * Onboarding stages; declaration order sets their ordinals, User first, Credentials last.
 */
package com.brimelia.grossesse.models.onboarding

enum class OnboardingStep {
  User,
  Baby,
  Credentials,
}
