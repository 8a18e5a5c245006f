/*
 * Lists the splash screen's user actions; the only one is a link click.
 */
package com.brimelia.grossesse.screens.splash

sealed class SplashInteraction {
    object OnLinkClicked : SplashInteraction()
}
