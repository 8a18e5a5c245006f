/*
 * One-shot outcomes for the app settings screen: go back, send an email, or restart.
 */
package com.brimelia.grossesse.screens.home.settings.applicationSettings

sealed class ApplicationSettingsEvent {
	object NavigateBack: ApplicationSettingsEvent()
	data class SendEmail(val email: String): ApplicationSettingsEvent()
	object RestartApp: ApplicationSettingsEvent()
}
