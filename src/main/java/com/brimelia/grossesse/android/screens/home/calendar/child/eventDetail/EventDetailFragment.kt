/*
 * Shows one calendar event's details inside the home screen. The fragment connects an
 * EventDetailNavigationView to an EventDetailViewModel created for the eventId navigation
 * argument. Taps on the view go to viewModel.onInteraction, and the view model's event and state
 * flows are collected and pushed back into the view. The status bar is light and the navigation
 * bar is transparent.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventDetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import com.brimelia.grossesse.android.screens.home.base.HomeChildFragment
import com.brimelia.grossesse.android.screens.home.base.HomeChildState
import kotlinx.coroutines.flow.collect

class EventDetailFragment : HomeChildFragment() {

    val args: EventDetailFragmentArgs by navArgs()

    /**
     * Throws if called while the fragment has no view, because view is null then and the cast
     * fails.
     */
    private fun getNavigationView(): EventDetailNavigationView = view as EventDetailNavigationView

    override fun buildNavigationView(): EventDetailNavigationView =
        EventDetailNavigationView(requireContext())

    override fun getStatusBarMode(): StatusBarMode = StatusBarMode.LIGHT

    override fun getNavigationBarMode(): NavigationBarMode.Transparent = NavigationBarMode.Transparent

    override fun getHomeChildState(): HomeChildState = HomeChildState.CLASSIC

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory gets eventId from the navigation arguments, so this view model instance is
        // tied to the event that was navigated to.
        val viewModel: EventDetailViewModel by viewModels { EventDetailViewModelFactory(args.eventId) }

        getNavigationView().onInteraction = viewModel::onInteraction
        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and restart on the next onViewCreated. They need separate coroutines because collect
        // suspends until its flow ends.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { viewModel.event.collect(getNavigationView()::onEvent) }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { viewModel.state.collect(getNavigationView()::onStateUpdate) }
    }
}
