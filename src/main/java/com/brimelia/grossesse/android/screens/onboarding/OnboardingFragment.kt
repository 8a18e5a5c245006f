/*
 * Hosts the onboarding screen. It builds an OnboardingNavigationView, asks for a light status bar
 * and a transparent navigation bar, and connects an OnboardingViewModel to the view once it
 * exists. Two coroutines tied to the view lifecycle collect the view model's event and state flows
 * and pass each item to the view.
 */
package com.brimelia.grossesse.android.screens.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.NavigationFragment
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import kotlinx.coroutines.flow.collect

class OnboardingFragment : NavigationFragment() {

    private val viewModel by viewModels<OnboardingViewModel>()
    /**
     * Casts the fragment's current view, so reading it when there is no view or the view has
     * another type throws.
     */
    private val navigationView: OnboardingNavigationView get() = view as OnboardingNavigationView

    override fun buildNavigationView(): OnboardingNavigationView {
        return OnboardingNavigationView(requireContext())
    }

    override fun getStatusBarMode(): StatusBarMode {
        return StatusBarMode.LIGHT
    }

    override fun getNavigationBarMode(): NavigationBarMode.Transparent {
        return NavigationBarMode.Transparent
    }

    /**
     * launchWhenCreated pauses collection while the view lifecycle is below CREATED, and both
     * collectors are cancelled when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Forward the viewModel's events to the navigationView
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { viewModel.event.collect { navigationView.onEvent(it) } }

        // Update the state of the navigationView as the viewModel updates
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { viewModel.state.collect { navigationView.onStateUpdate(it) } }
    }

}
