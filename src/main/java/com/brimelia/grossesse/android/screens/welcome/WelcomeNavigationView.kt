/*
 * Root view of the welcome screen. It inflates its layout with itself as parent, reports
 * start-button clicks through onInteraction and turns incoming events into navigation. The owning
 * fragment must set onInteraction before any click. Navigation needs this view attached under a
 * navigation host so findNavController can resolve a controller.
 */
package com.brimelia.grossesse.android.screens.welcome

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationWelcomeBinding
import com.brimelia.grossesse.android.extensions.addNavigationBarInset
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.screens.welcome.WelcomeEvent
import com.brimelia.grossesse.screens.welcome.WelcomeInteraction

class WelcomeNavigationView(context: Context) : ConstraintLayout(context) {

    /**
     * Unset until the fragment assigns it; a click before then throws.
     */
    lateinit var onInteraction: (WelcomeInteraction) -> Unit

    private val binding = NavigationWelcomeBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(R.color.salmon.asColor(context))
        addNavigationBarInset()

        binding.start.setOnClickListener {
            onInteraction(WelcomeInteraction.OnStartClicked)
        }
    }

    fun onEvent(event: WelcomeEvent) {
        when (event) {
            WelcomeEvent.NavigateToOnboarding -> navigateToOnboarding()
        }
    }

    private fun navigateToOnboarding() {
        findNavController().navigate(
            WelcomeFragmentDirections.goToOnboarding()
        )
    }
}
