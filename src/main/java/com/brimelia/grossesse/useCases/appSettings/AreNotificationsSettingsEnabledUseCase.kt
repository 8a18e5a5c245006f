/*
 * Exposes, as a suspending call, whether notifications are enabled at system level, delegating to
 * the injected AppSettings.
 */
package com.brimelia.grossesse.useCases.appSettings

import com.brimelia.grossesse.managers.appSettings.AppSettings
import com.brimelia.grossesse.managers.appSettings.AppSettingsImplementation

class AreNotificationsSettingsEnabledUseCase(
	private val appSettings: AppSettings = AppSettingsImplementation(),
) {
	suspend operator fun invoke(): Boolean = appSettings.areNotificationsSystemEnabled()
}
