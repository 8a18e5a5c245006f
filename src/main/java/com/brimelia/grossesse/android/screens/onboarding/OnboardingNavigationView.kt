/*
 * Hosts the onboarding pager and turns controller output into screen changes: onStateUpdate moves
 * the pager to the page for the current step, and onEvent pops the back stack or goes to home
 * through the enclosing navigation controller. The adapter is attached on the first state update
 * rather than at construction, because building it calls findFragment, which needs this view to
 * sit inside a fragment's view hierarchy.
 */
package com.brimelia.grossesse.android.screens.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.findFragment
import androidx.navigation.findNavController
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationOnboardingBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.resizeContentOnKeyboardShown
import com.brimelia.grossesse.android.screens.onboarding.adapter.OnboardingAdapter
import com.brimelia.grossesse.models.onboarding.OnboardingStep
import com.brimelia.grossesse.screens.onboarding.OnboardingEvent
import com.brimelia.grossesse.screens.onboarding.OnboardingState

class OnboardingNavigationView(context: Context) : FrameLayout(context) {

    private val binding = NavigationOnboardingBinding.inflate(LayoutInflater.from(context), this)
    private val pagerAdapter by lazy { OnboardingAdapter(this.findFragment()) }

    init {
        resizeContentOnKeyboardShown()
        setBackgroundColor(R.color.backgroundGrey.asColor(context))

        // With user input off, swiping is blocked and only the setCurrentItem call in
        // navigateToPage moves the pager.
        binding.pager.isUserInputEnabled = false
    }

    fun onStateUpdate(state: OnboardingState) {
        // The null check attaches the lazy adapter once; assigning it again on later updates would
        // reset the pager and recreate its pages.
        if (binding.pager.adapter == null) {
            binding.pager.adapter = pagerAdapter
        }

        when (state.step) {
            OnboardingStep.User -> navigateToPage(OnboardingAdapter.userPosition)
            OnboardingStep.Baby -> navigateToPage(OnboardingAdapter.babyPosition)
            OnboardingStep.Credentials -> navigateToPage(OnboardingAdapter.credentialPosition)
        }
    }

    private fun navigateToPage(page: Int) {
        binding.pager.setCurrentItem(page)
    }

    fun onEvent(event: OnboardingEvent) {
        when (event) {
            OnboardingEvent.NavigateBack -> findNavController().popBackStack()
            OnboardingEvent.NavigateToHome -> {
                findNavController().navigate(OnboardingFragmentDirections.goToHome())
            }
        }
    }
}
