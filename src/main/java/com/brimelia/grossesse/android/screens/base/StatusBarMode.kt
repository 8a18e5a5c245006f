/*
 * LIGHT turns on the light status bar appearance in NavigationFragment; DARK turns it off.
 */
package com.brimelia.grossesse.android.screens.base

enum class StatusBarMode {
    LIGHT, DARK
}
