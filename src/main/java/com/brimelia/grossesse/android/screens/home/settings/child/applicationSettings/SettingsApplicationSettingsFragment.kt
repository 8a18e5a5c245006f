/*
 * Shows the application-settings screen inside the home container and wires its navigation view to
 * a fragment-scoped view model. Once the view exists, user interactions go to the view model, and
 * its events and state updates are collected back into the view within the view's lifecycle.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.applicationSettings

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import com.brimelia.grossesse.android.screens.home.base.HomeChildFragment
import com.brimelia.grossesse.android.screens.home.base.HomeChildState

import kotlinx.coroutines.flow.collect

class SettingsApplicationSettingsFragment : HomeChildFragment() {

    private val viewModel: SettingsApplicationSettingsViewModel by viewModels()

    /**
     * Casts the fragment's root view, so read it only while the view exists; before creation or
     * after destruction the view is null and the cast throws.
     */
    private val navigationView: SettingsApplicationSettingsNavigationView
        get() = view as SettingsApplicationSettingsNavigationView

    override fun buildNavigationView(): SettingsApplicationSettingsNavigationView {
        return SettingsApplicationSettingsNavigationView(requireContext())
    }

    override fun getStatusBarMode() = StatusBarMode.LIGHT

    override fun getNavigationBarMode() = NavigationBarMode.Transparent

    override fun getHomeChildState() = HomeChildState.CLASSIC

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationView.onInteraction = viewModel::onInteraction
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect(navigationView::onEvent)
        }

        // This runs in a separate coroutine because collect suspends until its flow ends, so
        // events and state cannot share one collector.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect(navigationView::onStateUpdate)
        }
    }
}
