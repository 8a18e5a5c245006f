/*
 * Splash controller events: go to welcome or home, or open a URL.
 */
package com.brimelia.grossesse.screens.splash

sealed class SplashEvent {
    object NavigateToWelcome : SplashEvent()
    object NavigateToHome : SplashEvent()
    data class OpenBrowser(val url: String) : SplashEvent()
}
