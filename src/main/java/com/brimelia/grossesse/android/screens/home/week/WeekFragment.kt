/*
 * Hosts a WeekNavigationView as this screen's root view and connects it to WeekViewModel. User
 * interactions go from the view to the view model, and the view model's event and state streams
 * come back to the view. Both collectors run in the view lifecycle scope, so they are cancelled
 * when the view is destroyed and start again when it is recreated.
 */
package com.brimelia.grossesse.android.screens.home.week

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import com.brimelia.grossesse.android.screens.home.base.HomeChildFragment
import com.brimelia.grossesse.android.screens.home.base.HomeChildState
import kotlinx.coroutines.flow.collect

class WeekFragment : HomeChildFragment() {

    private val viewModel by viewModels<WeekViewModel>()

    override fun buildNavigationView() = WeekNavigationView(requireContext())

    /**
     * Casts the current root view, so it can only be used while a view exists and throws if the
     * root is not a WeekNavigationView.
     */
    private val navigationView get() = view as WeekNavigationView

    override fun getStatusBarMode() = StatusBarMode.LIGHT

    override fun getNavigationBarMode() = NavigationBarMode.Transparent

    override fun getHomeChildState() = HomeChildState.CLASSIC

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so stats are sent on every
        // return, not once per creation.
        viewModel.sendStats()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationView.onInteraction = viewModel::onInteraction

        // Events and state are collected in separate coroutines because each collect suspends for
        // as long as its flow stays open.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect {
                navigationView.onEvent(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect {
                navigationView.onStateUpdate(it)
            }
        }
    }
}
