/*
 * Drives the home screen: on each show it may ask the view to display an interstitial ad, records
 * a returning-visit stat and stores the opening time. When the view reports the ad was shown, it
 * saves today as the last ad date. All work runs on the Main dispatcher in the given scope.
 */
package com.brimelia.grossesse.screens.home

import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.managers.userConsent.UserConsentProvider
import com.brimelia.grossesse.models.stats.Stats
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.ads.SetAdLastDateUseCase
import com.brimelia.grossesse.useCases.ads.ShouldDisplayAdUseCase
import com.brimelia.grossesse.useCases.application.GetLastAppOpeningUseCase
import com.brimelia.grossesse.useCases.application.SetLastAppOpeningUseCase
import com.brimelia.grossesse.useCases.stats.ManageStatsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate

class HomeController(
    scope: CoroutineScope,
    private val getLastAppOpeningUseCase: GetLastAppOpeningUseCase,
    private val setAdLastDateUseCase: SetAdLastDateUseCase,
    private val setLastAppOpeningUseCase: SetLastAppOpeningUseCase,
    private val shouldDisplayAdUseCase: ShouldDisplayAdUseCase,
    private val manageStatsUseCase: ManageStatsUseCase,
) : Controller<Unit, HomeEvent, HomeInteraction>(
    scope = scope,
) {

    /**
     * Makes the first show request an ad regardless of shouldDisplayAdUseCase.
     */
    private var firstShow = true

    constructor(scope: CoroutineScope) : this(
        scope = scope,
        getLastAppOpeningUseCase = GetLastAppOpeningUseCase(),
        setAdLastDateUseCase = SetAdLastDateUseCase(),
        setLastAppOpeningUseCase = SetLastAppOpeningUseCase(),
        shouldDisplayAdUseCase = ShouldDisplayAdUseCase(),
        manageStatsUseCase = ManageStatsUseCase(),
    )

    override fun onInteraction(interaction: HomeInteraction) {
        when (interaction) {
            HomeInteraction.OnInterstitialShown -> onInterstitialShown()
        }
    }

    private fun onInterstitialShown() {
        scope.launch(Dispatchers.Main) {
            setAdLastDateUseCase.invoke(LocalDate.today())
        }
    }

    fun onScreenShown() {
        scope.launch(Dispatchers.Main) {
            if (UserConsentProvider.get().googleMobileAds) {
                // Ad requests need the googleMobileAds consent flag; after that, the first show
                // always asks, and later shows ask only if the use case allows.
                if (firstShow || shouldDisplayAdUseCase.invoke()) {
                    sendEvent { HomeEvent.ShowInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID") }
                }
            }
            firstShow = false

            // Compute time spent from last app opening
            val now = Clock.System.now().epochSeconds
            val lastAppOpening = getLastAppOpeningUseCase.invoke()
            // Null when no opening was stored; for example, a last opening of 1000 and now of 1600
            // gives 600 seconds.
            val secondsSinceLastOpening = lastAppOpening?.let { now.minus(it) }

            // Zero or negative gaps, such as after a clock set back, record no stat.
            secondsSinceLastOpening?.takeIf { it > 0 }?.let {
                // Track the returning visit
                Stats.ReturningVisitor(
                    LocalDate.today(),
                    it,
                ).let {
                    manageStatsUseCase.invoke(it)
                }
            }

            // Written after the read above so the gap is measured against the previous opening.
            setLastAppOpeningUseCase.invoke(now)
        }
    }
}
