/*
 * One-time events the home controller sends to its view.
 */
package com.brimelia.grossesse.screens.home

sealed class HomeEvent {
    data class ShowInterstitial(val adUnit: String) : HomeEvent()
}
