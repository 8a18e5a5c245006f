/*
 * Supplies argument-less navigation actions from the splash destination to the welcome and home
 * destinations; the private constructor leaves only the companion functions usable.
 */
package com.brimelia.grossesse.android.screens.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimelia.grossesse.android.R

class SplashFragmentDirections private constructor() {
    companion object {
        fun goToWelcome(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_welcome)
        fun goToHome(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_home)
    }
}
