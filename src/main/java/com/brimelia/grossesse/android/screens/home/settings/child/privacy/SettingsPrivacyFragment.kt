/*
 * Hosts the privacy settings screen, using a SettingsPrivacyNavigationView as its root view. Taps
 * in that view go to the ViewModel, and the ViewModel's events come back to the view for as long
 * as the view lifecycle is alive.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.privacy

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import com.brimelia.grossesse.android.screens.home.base.HomeChildFragment
import com.brimelia.grossesse.android.screens.home.base.HomeChildState

import kotlinx.coroutines.flow.collect

class SettingsPrivacyFragment : HomeChildFragment() {
    override fun buildNavigationView(): SettingsPrivacyNavigationView = SettingsPrivacyNavigationView(requireContext())

    override fun getStatusBarMode(): StatusBarMode = StatusBarMode.LIGHT
    override fun getNavigationBarMode(): NavigationBarMode = NavigationBarMode.Transparent

    override fun getHomeChildState(): HomeChildState = HomeChildState.CLASSIC

    private val viewModel: SettingsPrivacyViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before the user can tap anything, since onInteraction is lateinit in
        // the view and a tap before assignment throws.
        navigationView.onInteraction = viewModel::onInteraction
        // Tied to the view lifecycle, so collection stops when the view is destroyed and starts
        // again for a recreated view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect(navigationView::onEvent)
        }
    }

    /**
     * Only valid between view creation and destruction, because view is null outside that window.
     */
    private val navigationView: SettingsPrivacyNavigationView get() = view as SettingsPrivacyNavigationView
}
