/*
 * Lists the welcome screen's user actions; the controller handles its single start click.
 */
package com.brimelia.grossesse.screens.welcome

sealed class WelcomeInteraction {
    object OnStartClicked : WelcomeInteraction()
}
