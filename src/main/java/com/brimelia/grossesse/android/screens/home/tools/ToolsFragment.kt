/*
 * Hosts the tools screen inside the home container, using a ToolsNavigationView as its view. User
 * interactions flow from that view into ToolsViewModel, and the view model's events flow back to
 * the view to be rendered. At creation it also takes over the back press, so that back navigates
 * to the week screen instead of popping the stack.
 */
package com.brimelia.grossesse.android.screens.home.tools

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

class ToolsFragment : HomeChildFragment() {

    private val viewModel: ToolsViewModel by viewModels()

    /**
     * Only valid between view creation and destruction, because it casts the view produced by
     * buildNavigationView.
     */
    private val navigationView: ToolsNavigationView get() = view as ToolsNavigationView

    override fun buildNavigationView() = ToolsNavigationView(requireContext())

    override fun getStatusBarMode(): StatusBarMode = StatusBarMode.LIGHT
    override fun getNavigationBarMode(): NavigationBarMode.Transparent = NavigationBarMode.Transparent
    override fun getHomeChildState(): HomeChildState = HomeChildState.CLASSIC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back from the tools screen goes to the week screen
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.go_to_week)
            }
        }

        // Passing this fragment as owner makes the callback active only while the fragment is
        // started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before the first click, because onInteraction is lateinit in the view
        // and would throw if read unset.
        navigationView.onInteraction = viewModel::onInteraction
        // Uses the view lifecycle scope, so collection stops when the view is destroyed and
        // navigationView is never touched afterwards.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect(navigationView::onEvent)
        }
    }
}
