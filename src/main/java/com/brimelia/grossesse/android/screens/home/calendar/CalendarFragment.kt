/*
 * Calendar tab of the home area, using the CLASSIC layout with a light status bar and a
 * transparent navigation bar. Its view model sends stats on each start. User interactions from the
 * navigation view go to the view model, and the view model's events and state flow back to the
 * same view. A back press navigates to the week screen.
 */
package com.brimelia.grossesse.android.screens.home.calendar

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import com.brimelia.grossesse.android.screens.home.base.HomeChildFragment
import com.brimelia.grossesse.android.screens.home.base.HomeChildState
import kotlinx.coroutines.flow.collect

class CalendarFragment : HomeChildFragment() {

    private val viewModel: CalendarViewModel by viewModels()

    /**
     * The cast is valid only while the fragment has a view; reading this when view is null throws.
     */
    private val navigationView get() = view as CalendarNavigationView

    override fun buildNavigationView() = CalendarNavigationView(requireContext())

    override fun getHomeChildState(): HomeChildState = HomeChildState.CLASSIC
    override fun getStatusBarMode(): StatusBarMode = StatusBarMode.LIGHT
    override fun getNavigationBarMode(): NavigationBarMode.Transparent = NavigationBarMode.Transparent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and is enabled, so while the fragment
        // is started it handles back instead of the default behaviour.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.go_to_week)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including a return from the background.
        viewModel.sendStats()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationView.onInteraction = viewModel::onInteraction

        // Both collectors are scoped to the view lifecycle, so they stop when the view is
        // destroyed and restart with a new view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect(navigationView::onEvent)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect(navigationView::onStateUpdate)
        }
    }
}
