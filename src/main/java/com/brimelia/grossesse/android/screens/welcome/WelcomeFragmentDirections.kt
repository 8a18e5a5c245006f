/*
 * Supplies the argument-free navigation action to onboarding; the private constructor leaves only
 * the companion factory for building it.
 */
package com.brimelia.grossesse.android.screens.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimelia.grossesse.android.R

class WelcomeFragmentDirections private constructor() {
    companion object {
        fun goToOnboarding(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_onboarding)
    }
}
