package com.brimelia.grossesse.screens.home.settings

/**
 * The settings screen only navigates, so its state carries no data.
 */
interface SettingsView {
    object SettingsState
}
