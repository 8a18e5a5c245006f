/*
 * Settings menu view: a white vertical list whose five entries each send a SettingsInteraction
 * through onInteraction, and which turns incoming SettingsEvents into navigation. Most events
 * navigate with the nav controller found from this view. The welcome event instead climbs the
 * fragment tree to reach the home screen's controller.
 */
package com.brimelia.grossesse.android.screens.home.settings

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationSettingsBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.screens.home.HomeFragment
import com.brimelia.grossesse.android.screens.home.HomeFragmentDirections
import com.brimelia.grossesse.screens.home.settings.SettingsEvent
import com.brimelia.grossesse.screens.home.settings.SettingsInteraction

class SettingsNavigationView(context: Context): LinearLayout(context) {

    private val binding: NavigationSettingsBinding = NavigationSettingsBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Must be assigned before the first click; the listeners in init read it only when tapped, so
     * assigning it after construction works.
     */
    lateinit var onInteraction: (SettingsInteraction) -> Unit

    init {
        setBackgroundColor(R.color.white.asColor(context))
        orientation = VERTICAL

        with(binding) {
            personalData.setOnClickListener { onInteraction(SettingsInteraction.OnPersonalDataClicked) }
            pregnancy.setOnClickListener { onInteraction(SettingsInteraction.OnPregnancyClicked) }
            privacy.setOnClickListener { onInteraction(SettingsInteraction.OnPrivacyClicked) }
            applicationSettings.setOnClickListener { onInteraction(SettingsInteraction.OnApplicationSettingsClicked) }
            notifications.setOnClickListener { onInteraction(SettingsInteraction.OnNotificationsClicked) }
        }
    }

    /**
     * Expects to sit inside a fragment, because findFragment and the view-based findNavController
     * both search upward from this view and fail if they find nothing.
     */
    fun onEvent(event: SettingsEvent) {
        // Events with no branch below fall into the empty else and are ignored.
        when (event) {
            SettingsEvent.NavigateToWelcome -> {
                // Walks up from the fragment that hosts this view through parentFragment until it
                // finds a HomeFragment. Only an exact class match counts, so a subclass is
                // skipped.
                var nextParent: Fragment? = findFragment<Fragment>()
                var homeFragment: HomeFragment? = null

                while (nextParent != null) {
                    if (nextParent::class.java ==  HomeFragment::class.java) {
                        homeFragment = nextParent as HomeFragment
                        break
                    }
                    nextParent = nextParent.parentFragment
                }

                // Navigates with HomeFragment's own controller rather than this view's, so welcome
                // is reached from the graph HomeFragment belongs to; if no HomeFragment was found,
                // nothing happens.
                homeFragment?.findNavController()?.navigate(HomeFragmentDirections.goToWelcome())
            }
            // The remaining destinations use the controller found by walking up the view hierarchy
            // from this view.
            SettingsEvent.NavigateToApplicationSettings ->
                findNavController().navigate(SettingsFragmentDirections.goToApplicationSettings())
            SettingsEvent.NavigateToNotifications ->
                findNavController().navigate(SettingsFragmentDirections.goToNotifications())
            SettingsEvent.NavigateToPersonalData ->
                findNavController().navigate(SettingsFragmentDirections.goToPersonalData())
            SettingsEvent.NavigateToPregnancy ->
                findNavController().navigate(SettingsFragmentDirections.goToPregnancy())
            SettingsEvent.NavigateToPrivacy ->
                findNavController().navigate(SettingsFragmentDirections.goToPrivacy())
            else -> {}
        }
    }

}
