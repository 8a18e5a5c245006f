/*
 * Lists the navigation targets SettingsController can emit, one stateless singleton per settings
 * interaction, with no payload.
 */
package com.brimelia.grossesse.screens.home.settings

sealed class SettingsEvent {
    object NavigateToWelcome : SettingsEvent()
    object NavigateToPersonalData : SettingsEvent()
    object NavigateToPregnancy : SettingsEvent()
    object NavigateToPrivacy : SettingsEvent()
    object NavigateToApplicationSettings : SettingsEvent()
    object NavigateToNotifications : SettingsEvent()
}
