/*
 * Hosts the notification settings screen by wiring a SettingsNotificationsNavigationView to
 * SettingsNotificationsViewModel. User interactions go from the view into viewModel.onInteraction,
 * and the view model's event and state flows are collected back into the view while the view
 * exists.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import com.brimelia.grossesse.android.screens.home.base.HomeChildFragment
import com.brimelia.grossesse.android.screens.home.base.HomeChildState
import kotlinx.coroutines.flow.collect

class SettingsNotificationsFragment : HomeChildFragment() {

    private val viewModel: SettingsNotificationsViewModel by viewModels()

    /**
     * Casts the fragment's root view, so it is valid only while the view exists and fails if the
     * view is null or of another type.
     */
    private val navigationView: SettingsNotificationsNavigationView
        get() = (view as SettingsNotificationsNavigationView)

    override fun buildNavigationView(): SettingsNotificationsNavigationView {
        return SettingsNotificationsNavigationView(requireContext())
    }

    override fun getStatusBarMode(): StatusBarMode =
        StatusBarMode.LIGHT

    override fun getNavigationBarMode(): NavigationBarMode.Transparent =
        NavigationBarMode.Transparent

    override fun getHomeChildState(): HomeChildState {
        return HomeChildState.CLASSIC
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return to this screen.
        viewModel.onScreenResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationView.onInteraction = viewModel::onInteraction
        // Each flow gets its own coroutine because collect suspends until its flow completes, so a
        // second collect in the same block would wait; both stop when the view lifecycle's scope
        // is cancelled.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect(navigationView::onEvent)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect(navigationView::onStateUpdate)
        }
    }
}
