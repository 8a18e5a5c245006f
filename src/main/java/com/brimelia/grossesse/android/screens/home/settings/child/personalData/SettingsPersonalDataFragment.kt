/*
 * Runs the personal-data settings screen by connecting its navigation view to its view model. User
 * input leaves the view through one onInteraction callback and goes to the view model. The view
 * model's event and state flows come back into the view through two collectors. Both collectors
 * are launched in the view lifecycle's scope.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.personalData

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import com.brimelia.grossesse.android.screens.home.base.HomeChildFragment
import com.brimelia.grossesse.android.screens.home.base.HomeChildState
import kotlinx.coroutines.flow.collect

class SettingsPersonalDataFragment : HomeChildFragment() {

    private val viewModel: SettingsPersonalDataViewModel by viewModels()

    /**
     * Casts the fragment's view on every access, so it throws if the view is absent or is not a
     * SettingsPersonalDataNavigationView.
     */
    private val navigationView get() = view as SettingsPersonalDataNavigationView

    override fun buildNavigationView(): SettingsPersonalDataNavigationView {
        return SettingsPersonalDataNavigationView(requireContext())
    }

    override fun getStatusBarMode(): StatusBarMode = StatusBarMode.LIGHT
    override fun getNavigationBarMode(): NavigationBarMode.Transparent = NavigationBarMode.Transparent
    override fun getHomeChildState(): HomeChildState = HomeChildState.CLASSIC

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onInteraction is lateinit in the view, so it must be assigned here before any widget
        // listener fires, or the first click throws.
        navigationView.onInteraction = { viewModel.onInteraction(it) }
        // Collecting a shared flow suspends indefinitely, so events and state each need their own
        // coroutine rather than two sequential collect calls.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect(navigationView::onEvent)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect(navigationView::onStateUpdate)
        }
    }

}
