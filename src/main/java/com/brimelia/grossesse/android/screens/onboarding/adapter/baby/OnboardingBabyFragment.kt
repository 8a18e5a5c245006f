/*
 * Shows the baby onboarding page inside a pager and connects its view to an OnboardingViewModel
 * that lives on the parent fragment, so this page shares one view model with the parent. System
 * back presses and view interactions are passed to the view model as OnboardingBabyInteraction
 * values. The view model's babyState flow is collected and each state is pushed into the view.
 * sendBabyStats runs on every start, so it runs again each time the page becomes visible.
 */
package com.brimelia.grossesse.android.screens.onboarding.adapter.baby

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brimelia.grossesse.android.screens.base.pager.PagerFragment
import com.brimelia.grossesse.android.screens.onboarding.OnboardingViewModel
import com.brimelia.grossesse.screens.onboarding.baby.OnboardingBabyInteraction.OnBackClicked
import kotlinx.coroutines.flow.collect

class OnboardingBabyFragment : PagerFragment() {

    /**
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val viewModel: OnboardingViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun buildPagerView() = OnboardingBabyPagerView(requireContext())

    override fun onStart() {
        super.onStart()
        viewModel.sendBabyStats()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from the start, so while this fragment's lifecycle is active it takes system
        // back away from the activity's default handling.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBabyInteraction(OnBackClicked)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationView.onInteraction = viewModel::onBabyInteraction

        // The collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.babyState
                .collect {
                    navigationView.onStateUpdate(it)
                }
        }
    }

    /**
     * The cast throws if there is no view yet or the root view is of another type, so use this
     * only while the view exists.
     */
    private val navigationView: OnboardingBabyPagerView get() = view as OnboardingBabyPagerView
}
