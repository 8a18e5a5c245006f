/*
 * Gives NavDirections for the go_to_welcome action with no arguments. The private constructor
 * leaves only the companion factory.
 */
package com.brimelia.grossesse.android.screens.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimelia.grossesse.android.R

class HomeFragmentDirections private constructor() {

    companion object {
        fun goToWelcome(): NavDirections = ActionOnlyNavDirections(R.id.go_to_welcome)
    }
}
