/*
 * Lists the user actions on the settings screen that SettingsController.onInteraction accepts;
 * being data-free singletons, each is told apart only by type.
 */
package com.brimelia.grossesse.screens.home.settings

sealed class SettingsInteraction {
    object OnDisconnectClicked : SettingsInteraction()
    object OnPersonalDataClicked : SettingsInteraction()
    object OnPregnancyClicked : SettingsInteraction()
    object OnPrivacyClicked : SettingsInteraction()
    object OnApplicationSettingsClicked : SettingsInteraction()
    object OnNotificationsClicked : SettingsInteraction()
}
