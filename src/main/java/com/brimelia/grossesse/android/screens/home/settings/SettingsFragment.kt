/*
 * Settings screen inside the home area. It builds a SettingsNavigationView as its view, sends that
 * view's clicks to SettingsViewModel, and passes the view model's events back to the view, which
 * does the navigation. The interaction callback is set before events start being collected. A back
 * press goes to the week screen instead of using the default back behaviour.
 */
package com.brimelia.grossesse.android.screens.home.settings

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

class SettingsFragment: HomeChildFragment() {

    private val viewModel: SettingsViewModel by viewModels()

    // region HomeChildFragment impl

    private val navigationView: SettingsNavigationView
        get() = view as SettingsNavigationView

    override fun buildNavigationView(): SettingsNavigationView =
        SettingsNavigationView(requireContext())

    override fun getStatusBarMode(): StatusBarMode = StatusBarMode.LIGHT

    override fun getNavigationBarMode(): NavigationBarMode.Transparent =
        NavigationBarMode.Transparent

    override fun getHomeChildState(): HomeChildState = HomeChildState.CLASSIC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, so the override is active only while the fragment is
        // started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.go_to_week)
            }
        })
    }

    // endregion

    // region Fragment impl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set first, because the view's click handlers read this lateinit property and a click
        // before it is set would throw.
        navigationView.onInteraction = viewModel::onInteraction

        // Scoped to the view lifecycle, so collection pauses while the view is below CREATED and
        // is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect(navigationView::onEvent)
        }
    }

    // endregion
}
