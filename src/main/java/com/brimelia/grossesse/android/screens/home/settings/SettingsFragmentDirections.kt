/*
 * Builds the navigation actions for the settings screen. Each companion function wraps one action
 * id in an ActionOnlyNavDirections that carries no arguments, and the private constructor leaves
 * the companion as the only way in.
 */
package com.brimelia.grossesse.android.screens.home.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimelia.grossesse.android.R

class SettingsFragmentDirections private constructor() {
  companion object {
    public fun goToPersonalData(): NavDirections =
        ActionOnlyNavDirections(R.id.go_to_personal_data)

    public fun goToPregnancy(): NavDirections =
        ActionOnlyNavDirections(R.id.go_to_pregnancy)

    public fun goToPrivacy(): NavDirections = ActionOnlyNavDirections(R.id.go_to_privacy)

    public fun goToNotifications(): NavDirections =
        ActionOnlyNavDirections(R.id.go_to_notifications)

    public fun goToApplicationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.go_to_application_settings)
  }
}
