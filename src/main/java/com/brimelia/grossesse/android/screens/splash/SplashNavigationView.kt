/*
 * Renders the splash screen as a salmon-coloured layout inflated from NavigationSplashBinding. A
 * click on the lock link becomes SplashInteraction.OnLinkClicked through onInteraction.
 * onStateUpdate shows or hides the bottom container from state.lock, and onEvent turns each
 * SplashEvent into navigation or opening a browser.
 */
package com.brimelia.grossesse.android.screens.splash

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.findFragment
import androidx.navigation.findNavController
import androidx.transition.TransitionManager
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationSplashBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.openBrowser
import com.brimelia.grossesse.screens.splash.SplashEvent
import com.brimelia.grossesse.screens.splash.SplashInteraction
import com.brimelia.grossesse.screens.splash.SplashState

class SplashNavigationView(
    context: Context
) : ConstraintLayout(context) {

    private val binding = NavigationSplashBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Must be assigned by the owner before the lock link is clicked, or reading it throws.
     */
    lateinit var onInteraction: (SplashInteraction) -> Unit

    init {
        setBackgroundColor(R.color.salmon.asColor(context))

        binding.lockLink.setOnClickListener { onInteraction(SplashInteraction.OnLinkClicked) }
    }

    fun onStateUpdate(state: SplashState) {
        // Animates the following visibility change instead of letting the container snap in or
        // out.
        TransitionManager.beginDelayedTransition(this)

        binding.bottomContainer.visibility = if (state.lock) View.VISIBLE else View.GONE
    }

    fun onEvent(event: SplashEvent) {
        when(event) {
            SplashEvent.NavigateToWelcome -> findNavController().navigate(SplashFragmentDirections.goToWelcome())
            // Unlike the welcome route, this passes on the hosting SplashFragment's arguments;
            // findFragment throws if this view is not inside a fragment.
            SplashEvent.NavigateToHome -> findNavController().navigate(SplashFragmentDirections.goToHome().actionId, findFragment<SplashFragment>().arguments)
            is SplashEvent.OpenBrowser -> with(Uri.parse(event.url)) { context.openBrowser(this) }
        }
    }
}
