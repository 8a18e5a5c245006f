/*
 * Forwards home screen interactions and resume signals to a HomeController bound to this view
 * model's scope and exposes the controller's events. It also tracks which layout mode the current
 * child screen requested, so screens sharing this view model can react to it.
 */
package com.brimelia.grossesse.android.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimelia.grossesse.android.screens.home.base.HomeChildState
import com.brimelia.grossesse.screens.home.HomeController
import com.brimelia.grossesse.screens.home.HomeEvent
import com.brimelia.grossesse.screens.home.HomeInteraction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    /**
     * Controller coroutines run in viewModelScope, so they are cancelled when this view model is
     * cleared.
     */
    private val controller = HomeController(viewModelScope)

    val event: SharedFlow<HomeEvent>
        get() = controller.event

    private val mutableChildState by lazy { MutableStateFlow(HomeChildState.CLASSIC) }
    val childState: StateFlow<HomeChildState> by lazy { mutableChildState.asStateFlow() }

    fun onInteraction(interaction: HomeInteraction) {
        controller.onInteraction(interaction)
    }

    fun setChildState(state: HomeChildState) {
        // A StateFlow skips a value equal to its current one, so setting the same mode twice does
        // not notify collectors again.
        viewModelScope.launch(Dispatchers.Main) {
            mutableChildState.emit(state)
        }
    }

    fun onScreenResume() {
        controller.onScreenShown()
    }
}
