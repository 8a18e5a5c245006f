/*
 * Shows the user page of an onboarding pager and connects its OnboardingUserPagerView to the
 * OnboardingViewModel: view interactions and the back button go to onUserInteraction, and each
 * userState emission is pushed back into the view through onStateUpdate.
 */
package com.brimelia.grossesse.android.screens.onboarding.adapter.user

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brimelia.grossesse.android.screens.base.pager.PagerFragment
import com.brimelia.grossesse.android.screens.onboarding.OnboardingViewModel
import com.brimelia.grossesse.screens.onboarding.user.OnboardingUserInteraction
import kotlinx.coroutines.flow.collect

class OnboardingUserFragment: PagerFragment() {
    /**
     * Owned by the parent fragment, so sibling pages of the pager obtain the same view model
     * instance.
     */
    private val viewModel: OnboardingViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Casts the fragment's root view, so reading it before the view exists or after it is
     * destroyed throws.
     */
    private val navigationView get() = view as OnboardingUserPagerView

    override fun buildPagerView(): OnboardingUserPagerView {
        return OnboardingUserPagerView(requireContext())
    }

    override fun onStart() {
        super.onStart()
        viewModel.sendUserStats()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onUserInteraction(OnboardingUserInteraction.OnBackClicked)
            }
        }
        // Bound to this fragment's lifecycle, so back presses reach the view model only while it
        // is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationView.onInteraction = viewModel::onUserInteraction
        // The collector is cancelled with the view's lifecycle, so a recreated view gets its own.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.userState.collect(navigationView::onStateUpdate)
        }
    }
}
