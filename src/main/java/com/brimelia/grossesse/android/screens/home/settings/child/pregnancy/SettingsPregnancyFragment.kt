/*
 * Shows the pregnancy settings screen inside the home container by linking a
 * SettingsPregnancyNavigationView to SettingsPregnancyViewModel. The view's interactions go to the
 * view model, and two coroutines tied to the view lifecycle stream the view model's events and
 * states back into the view.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.pregnancy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import com.brimelia.grossesse.android.screens.home.base.HomeChildFragment
import com.brimelia.grossesse.android.screens.home.base.HomeChildState
import kotlinx.coroutines.flow.collect

class SettingsPregnancyFragment : HomeChildFragment() {

    private val viewModel by viewModels<SettingsPregnancyViewModel>()

    /**
     * The cast throws if there is no view yet or if the root view is not a
     * SettingsPregnancyNavigationView.
     */
    private val navigationView get() = view as SettingsPregnancyNavigationView

    override fun buildNavigationView() = SettingsPregnancyNavigationView(requireContext())
    override fun getStatusBarMode(): StatusBarMode = StatusBarMode.LIGHT
    override fun getNavigationBarMode(): NavigationBarMode.Transparent = NavigationBarMode.Transparent
    override fun getHomeChildState(): HomeChildState = HomeChildState.CLASSIC

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationView.onInteraction = viewModel::onInteraction

        // Events and state are collected in separate coroutines because each collect suspends
        // until its flow completes, so one coroutine would never reach the second collect.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect(navigationView::onEvent)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect(navigationView::onStateUpdate)
        }
    }
}
