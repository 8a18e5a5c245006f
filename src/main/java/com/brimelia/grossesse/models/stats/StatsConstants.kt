/*
 * Groups analytics string constants: two parameter keys at the top level and, in ContentClass,
 * content-class values, all inlined at compile time.
 */
package com.brimelia.grossesse.models.stats

object StatsConstants {

  /*ANALYTICS*/
  const val screenKey = "screen"
  const val contentClassKey = "content_class"

  /*ANALYTICS ContentClass*/
  object ContentClass {
    const val onboardingCredentials = "onboarding_confidentialite"
    const val onboardingUser = "onboarding_vous"
    const val onboardingBaby = "onboarding_bebe"
    const val calendar = "outils_agenda"
    const val weight = "outils_poids"
  }
}
