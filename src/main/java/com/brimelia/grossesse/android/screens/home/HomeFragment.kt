/*
 * Hosts the home screen: a bottom navigation bar tied to a nested navigation host, driven by a
 * view model shared with the activity. Once the view exists, it collects the view model's events
 * to show interstitial ads and its child state to set the bar's elevation. It also routes a
 * deeplink Intent found in its arguments. Resuming notifies the view model, and a shown ad is
 * reported back to it as an interaction.
 */
package com.brimelia.grossesse.android.screens.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationHomeBinding
import com.brimelia.grossesse.android.extensions.getDpf
import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.NavigationFragment
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import com.brimelia.grossesse.android.screens.home.base.HomeChildState
import com.brimelia.grossesse.screens.home.HomeEvent
import com.brimelia.grossesse.screens.home.HomeInteraction
import kotlinx.coroutines.flow.collect

class HomeFragment : NavigationFragment() {

    private lateinit var binding: NavigationHomeBinding
    /**
     * This is looked up lazily because the nested host exists only after the layout is inflated.
     * The cast throws if that id does not hold a NavHostFragment.
     */
    private val childNavController: NavController by lazy {
        (childFragmentManager.findFragmentById(R.id.navigationHostHome) as NavHostFragment).navController
    }
    /**
     * It is scoped to the activity, so other fragments of that activity share this instance and
     * its state.
     */
    internal val viewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.navigation_home, container, false)
    }

    override fun getStatusBarMode() = StatusBarMode.LIGHT

    override fun getNavigationBarMode() = NavigationBarMode.Transparent

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is created here, not in onCreateView, so methods that use it must not run
        // before onViewCreated.
        binding = NavigationHomeBinding.bind(requireView())
        val navController = childNavController
        binding.bottomNav.setupWithNavController(navController)

        // The collection is tied to the view lifecycle and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.event.collect {
                onEvent(it)
            }
        }

        // Handling deeplink
        arguments?.keySet()?.firstOrNull()?.let { key ->
            val deeplink = (arguments?.get(key) as? Intent)?.data
            // Only the first argument key is read, and its value must be an Intent carrying a data
            // Uri. The first matching host substring picks the tab; for example, host
            // "weekcalendar" selects the calendar tab.
            deeplink?.let {
                when {
                    it.host?.contains("calendar") == true -> navigateTo(R.id.graph_navigation_calendar)
                    it.host?.contains("week") == true -> navigateTo(R.id.graph_navigation_week)
                    it.host?.contains("tools") == true -> navigateTo(R.id.graph_navigation_tools)
                    it.host?.contains("settings") == true -> navigateTo(R.id.graph_navigation_settings)
                }
                // The graph is checked first because navigate(Uri) throws when no destination
                // matches the link.
                if (navController.graph.hasDeepLink(deeplink)) {
                    navController.navigate(deeplink)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.childState.collect {
                onChildStateUpdate(it)
            }
        }
    }

    internal fun onChildStateUpdate(state: HomeChildState) {
        // CLASSIC gives the bar a 5 dp shadow, and FULL flattens it to 0.
        val elevation = when (state) {
            HomeChildState.CLASSIC -> 5.getDpf()
            HomeChildState.FULL -> 0f
        }
        binding.bottomNav.elevation = elevation
    }

    /**
     * Setting selectedItemId goes through the listener installed by setupWithNavController, so it
     * navigates just as a tap would.
     */
    fun selectSettings(){
        binding.bottomNav.selectedItemId = R.id.graph_navigation_settings
    }

    private fun navigateTo(destination: Int) {
        binding.bottomNav.selectedItemId = destination
    }

    /**
     * This always throws, because this fragment inflates its own view in onCreateView.
     */
    override fun buildNavigationView(): Nothing {
        throw IllegalStateException("onCreateView is override in HomeFragment")
    }

    internal fun onEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.ShowInterstitial -> {
                showInterstitial()
            }
        }
    }

    private fun showInterstitial() {
        val adManagerAdRequest = AdManagerAdRequest.Builder().build()

        // The ad loads asynchronously, and onAdFailedToLoad is not overridden, so a failed load
        // shows nothing.
        AdManagerInterstitialAd.load(
            requireContext(),
            "/0000000000/example/app/interstitial/dhtml",
            adManagerAdRequest,
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(adManagerInterstitialAd: AdManagerInterstitialAd) {
                    // The callback is set before show so that the shown event reaches the view
                    // model.
                    adManagerInterstitialAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                viewModel.onInteraction(HomeInteraction.OnInterstitialShown)
                            }
                        }
                    // If the fragment is detached by the time the ad loads, the loaded ad is
                    // dropped unshown.
                    activity?.let {
                        adManagerInterstitialAd.show(it)
                    }
                }
            },
        )
    }
}
