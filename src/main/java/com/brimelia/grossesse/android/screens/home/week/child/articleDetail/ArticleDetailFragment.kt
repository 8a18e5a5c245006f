/*
 * Shows the article detail screen inside the home area by wiring a custom navigation view to its
 * view model. Lifecycle callbacks drive the view model: every start sends stats, and each
 * resume/pause pair calls onOpening then onClosing. Once the view exists, user interactions flow
 * from the view to the view model, while events and state flow back through two collectors. Back
 * presses go to the navigation view first and fall through to the activity only when it does not
 * consume them.
 */
package com.brimelia.grossesse.android.screens.home.week.child.articleDetail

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

class ArticleDetailFragment : HomeChildFragment() {

    private val args: ArticleDetailFragmentArgs by navArgs()

    /**
     * Built lazily by the factory from the navigation argument; an existing instance is reused
     * across configuration changes, so the factory runs only when none exists.
     */
    private val viewModel: ArticleDetailViewModel by viewModels { ArticleDetailViewModelFactory(argument = args.argument) }

    /**
     * Casts the fragment's root view, so it is usable only while the view exists, between view
     * creation and view destruction.
     */
    private val navigationView: ArticleDetailNavigationView
        get() = view as ArticleDetailNavigationView

    override fun buildNavigationView(): ArticleDetailNavigationView = ArticleDetailNavigationView(context = requireContext())

    override fun getStatusBarMode(): StatusBarMode = StatusBarMode.LIGHT
    override fun getNavigationBarMode(): NavigationBarMode.Transparent = NavigationBarMode.Transparent
    override fun getHomeChildState(): HomeChildState = HomeChildState.CLASSIC

    override fun onStart() {
        super.onStart()
        // onStart runs every time the fragment becomes visible again, so stats are sent on each
        // return, not once.
        viewModel.sendStats()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onOpening()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onClosing()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    if (!navigationView.onBackPressed()) {
                        // the navigation view did not consume the back press:
                        // disable this callback and let the activity handle it.
                        if (isEnabled) {
                            // Disabling first keeps the dispatcher from routing the re-dispatched
                            // press back into this same callback, which would loop.
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                }

            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationView.onInteraction = viewModel::onInteraction
        // Each flow gets its own coroutine because collecting a SharedFlow never returns; both are
        // cancelled when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect(navigationView::onEvent)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect(navigationView::onStateUpdate)
        }
    }

}
