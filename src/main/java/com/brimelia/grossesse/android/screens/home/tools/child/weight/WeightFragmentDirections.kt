/*
 * Builds the argument-free navigation action from the weight screen to the pregnancy destination,
 * for use with a NavController.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimelia.grossesse.android.R

class WeightFragmentDirections private constructor() {
  companion object {
    fun goToPregnancy(): NavDirections = ActionOnlyNavDirections(R.id.go_to_pregnancy)
  }
}
