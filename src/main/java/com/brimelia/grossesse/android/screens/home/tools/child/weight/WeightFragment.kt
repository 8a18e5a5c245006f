/*
 * Shows the weight screen inside the home area, with a WeightNavigationView as its content. User
 * interactions in the view go to WeightViewModel, and the view model's events and state flow back
 * to the view. Stats are sent each time the fragment starts.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import com.brimelia.grossesse.android.screens.home.base.HomeChildFragment
import com.brimelia.grossesse.android.screens.home.base.HomeChildState
import kotlinx.coroutines.flow.collect

class WeightFragment : HomeChildFragment() {

    private val viewModel: WeightViewModel by viewModels()

    /**
     * Assumes the root view is a WeightNavigationView; reading this while view is null throws.
     */
    private val navigationView: WeightNavigationView
        get() = view as WeightNavigationView

    override fun buildNavigationView(): WeightNavigationView = WeightNavigationView(requireContext())

    override fun getStatusBarMode(): StatusBarMode = StatusBarMode.LIGHT
    override fun getNavigationBarMode(): NavigationBarMode.Transparent = NavigationBarMode.Transparent
    override fun getHomeChildState(): HomeChildState = HomeChildState.CLASSIC

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so stats are sent more than once.
        viewModel.sendStats()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationView.onInteraction = viewModel::onInteraction

        // Each flow needs its own coroutine because collect suspends until the view's lifecycle
        // scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect { navigationView.onEvent(it) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect { navigationView.onStateUpdate(it) }
        }
    }

}
