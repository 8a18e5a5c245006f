/*
 * Hosts the welcome screen. It builds a WelcomeNavigationView as its view, passes that view's
 * interactions to a WelcomeViewModel and replays each emitted event onto the view. Events are
 * collected on the view lifecycle's scope, so collection ends with the view.
 */
package com.brimelia.grossesse.android.screens.welcome

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.NavigationFragment
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import kotlinx.coroutines.flow.collect

class WelcomeFragment : NavigationFragment() {

    private val viewModel: WelcomeViewModel by viewModels()

    /**
     * Casts getView(), so reading it before the view exists or after it is destroyed throws.
     */
    private val navigationView get() = getView() as WelcomeNavigationView

    override fun buildNavigationView() = WelcomeNavigationView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationView.onInteraction = viewModel::onInteraction

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect { event ->
                navigationView.onEvent(event)
            }
        }
    }

    override fun getStatusBarMode() = StatusBarMode.DARK

    override fun getNavigationBarMode() = NavigationBarMode.Transparent
}
