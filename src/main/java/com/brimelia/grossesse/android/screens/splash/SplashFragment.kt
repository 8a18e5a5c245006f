/*
 * Hosts the splash screen: its view is a SplashNavigationView whose interactions go to
 * SplashViewModel, while the view model's event and state flows are pushed back into that view.
 */
package com.brimelia.grossesse.android.screens.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.NavigationFragment
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import kotlinx.coroutines.flow.collect

class SplashFragment : NavigationFragment() {

    override fun getStatusBarMode() = StatusBarMode.DARK
    override fun getNavigationBarMode() = NavigationBarMode.Transparent

    private val viewModel: SplashViewModel by viewModels()

    /**
     * Throws ClassCastException if the fragment's root view is anything other than a
     * SplashNavigationView.
     */
    private val navigationView
        get() = view as SplashNavigationView

    override fun buildNavigationView() = SplashNavigationView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned first because the view's lateinit callback throws if the lock link is clicked
        // before it is set.
        navigationView.onInteraction = viewModel::onInteraction
        // Events and state use separate coroutines, since each collect suspends until the view
        // lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect(navigationView::onEvent)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect(navigationView::onStateUpdate)
        }
    }
}
