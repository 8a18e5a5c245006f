/*
 * Navigation directions for onboarding: goToHome returns an argument-free NavDirections for the
 * go_to_home action.
 */
package com.brimelia.grossesse.android.screens.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimelia.grossesse.android.R

class OnboardingFragmentDirections private constructor() {
    companion object {
        fun goToHome(): NavDirections = ActionOnlyNavDirections(R.id.go_to_home)
    }
}
