/*
 * Actions the home view reports back to its controller.
 */
package com.brimelia.grossesse.screens.home

sealed class HomeInteraction {
    object OnInterstitialShown : HomeInteraction()
}
