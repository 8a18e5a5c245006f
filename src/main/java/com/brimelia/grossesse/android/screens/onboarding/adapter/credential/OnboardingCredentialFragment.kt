/*
 * Shows the credentials page of the onboarding pager, using the OnboardingViewModel held by the
 * parent fragment. Taps in the pager view and the system back button both go to
 * onCredentialsInteraction, and the page forwards the view model's credential events and states to
 * its view while that view exists.
 */
package com.brimelia.grossesse.android.screens.onboarding.adapter.credential

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brimelia.grossesse.android.screens.base.pager.PagerFragment
import com.brimelia.grossesse.android.screens.onboarding.OnboardingViewModel
import com.brimelia.grossesse.screens.onboarding.credentials.OnboardingCredentialsInteraction
import kotlinx.coroutines.flow.collect

class OnboardingCredentialFragment : PagerFragment() {

    /**
     * Scoping the view model to the parent fragment lets sibling pages share one instance.
     */
    private val viewModel: OnboardingViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val navigationView: OnboardingCredentialPagerView get() = view as OnboardingCredentialPagerView

    override fun buildPagerView() = OnboardingCredentialPagerView(requireContext())

    override fun onStart() {
        super.onStart()
        viewModel.sendCredentialStats()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using this fragment as owner means the callback handles back only while the fragment is
        // started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                viewModel.onCredentialsInteraction(OnboardingCredentialsInteraction.OnBackClicked)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationView.onInteraction = viewModel::onCredentialsInteraction

        // Scoped to the view lifecycle, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val events = viewModel.credentialsEvent
            // The pager view is resolved once, before collection starts
            val pagerView = navigationView
            events.collect {
                pagerView.onEvent(it)
            }
        }

        // A separate coroutine is needed because collect never returns while the flow stays
        // active.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val states = viewModel.credentialsState
            val pagerView = navigationView
            states.collect {
                pagerView.onStateUpdate(it)
            }
        }
    }
}
