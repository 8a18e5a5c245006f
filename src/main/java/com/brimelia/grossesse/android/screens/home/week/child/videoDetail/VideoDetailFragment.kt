/*
 * Shows one video's detail screen inside the home area, in full state with a light status bar and
 * transparent navigation bar. The root view is a VideoDetailNavigationView. A view model keyed by
 * the videoId argument receives the view's interactions and sends events and state back through
 * two flows, both collected on the view lifecycle. Back presses go to the view first and only
 * leave the screen when the view declines them.
 */
package com.brimelia.grossesse.android.screens.home.week.child.videoDetail

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import com.brimelia.grossesse.android.screens.home.base.HomeChildFragment
import com.brimelia.grossesse.android.screens.home.base.HomeChildState
import kotlinx.coroutines.flow.collect

class VideoDetailFragment : HomeChildFragment() {

    val args by navArgs<VideoDetailFragmentArgs>()

    private val navigationView: VideoDetailNavigationView
        get() = view as VideoDetailNavigationView

    override fun buildNavigationView(): VideoDetailNavigationView {
        return VideoDetailNavigationView(requireContext())
    }

    override fun getStatusBarMode() = StatusBarMode.LIGHT

    override fun getNavigationBarMode() = NavigationBarMode.Transparent

    override fun getHomeChildState() = HomeChildState.FULL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When the view does not consume back, this callback disables itself first so that
                // the activity's onBackPressed moves on to the next handler instead of calling
                // back into this one.
                if (!navigationView.onBackPressed() && isEnabled) {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }

        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel by viewModels<VideoDetailViewModel> { VideoDetailViewModelFactory(args.videoId) }

        navigationView.onInteraction = viewModel::onInteraction

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect(navigationView::onEvent)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect(navigationView::onStateUpdate)
        }
    }
}
