/*
 * Events for the weight screen: going back, going to pregnancy, or showing a graph page number.
 */
package com.brimelia.grossesse.screens.home.tools.weight

sealed class WeightEvent {
    object NavigateBack : WeightEvent()
    object NavigateToPregnancy : WeightEvent()
    data class ShowGraphPage(val page : Int) : WeightEvent()
}
