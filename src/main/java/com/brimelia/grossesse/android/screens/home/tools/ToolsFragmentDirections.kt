/*
 * Provides the single navigation action from the tools screen to the weight screen; the private
 * constructor leaves only companion access.
 */
package com.brimelia.grossesse.android.screens.home.tools

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimelia.grossesse.android.R

class ToolsFragmentDirections private constructor() {
    companion object {
        fun goToWeight(): NavDirections = ActionOnlyNavDirections(R.id.go_to_weight)
    }
}
