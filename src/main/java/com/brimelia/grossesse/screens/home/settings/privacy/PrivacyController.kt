/*
 * Turns the five privacy interactions into PrivacyEvent values. Input arrives through the untyped
 * base override, is cast, and is dispatched by a `when`. Each branch launches a coroutine on the
 * main dispatcher in the injected scope, and that coroutine calls sendEvent.
 */
package com.brimelia.grossesse.screens.home.settings.privacy

import com.brimelia.grossesse.screens.base.Controller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivacyController(scope:CoroutineScope) : Controller<Unit, PrivacyEvent, Any>(scope) {

    /**
     * Passing anything other than a PrivacyInteraction makes the cast throw ClassCastException.
     */
    override fun onInteraction(interaction: Any) {
        this.onInteraction(interaction as PrivacyInteraction)
    }

    /**
     * Maps each interaction object to exactly one handler. The back and consent handlers send a
     * fixed event, and the other three send OpenBrowser.
     */
    fun onInteraction(interaction: PrivacyInteraction){
        when(interaction){
            PrivacyInteraction.OnBackClicked -> onBackClicked()
            PrivacyInteraction.OnLegalMentionClicked -> onLegalMentionClicked()
            PrivacyInteraction.OnTosClicked -> onTosClicked()
            PrivacyInteraction.OnPrivacyPolicyClicked -> onPrivacyPolicyClicked()
            PrivacyInteraction.OnConsentClicked -> onConsentClicked()
        }
    }

    /**
     * Returns immediately, and the event is sent later on the main thread, inside the controller's
     * scope.
     */
    private fun onBackClicked(){
        scope.launch(Dispatchers.Main) { sendEvent { PrivacyEvent.NavigateBack } }
    }

    private fun onLegalMentionClicked(){
        // The three browser handlers differ only in the page address they put into OpenBrowser.
        scope.launch(Dispatchers.Main) { sendEvent { PrivacyEvent.OpenBrowser("https://www.publisher.example/charters/legal-notice.html") } }
    }

    private fun onTosClicked(){
        scope.launch(Dispatchers.Main) { sendEvent { PrivacyEvent.OpenBrowser("https://www.publisher.example/charters/terms-of-use.html") } }
    }

    private fun onPrivacyPolicyClicked(){
        scope.launch(Dispatchers.Main) { sendEvent { PrivacyEvent.OpenBrowser("https://www.publisher.example/charters/privacy-policy.html") } }
    }

    private fun onConsentClicked(){
        scope.launch(Dispatchers.Main) { sendEvent { PrivacyEvent.OpenConsent } }
    }
}
