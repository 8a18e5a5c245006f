/*
 * Events PrivacyController sends: navigate back, open an address in a browser, or open consent.
 */
package com.brimelia.grossesse.screens.home.settings.privacy

sealed class PrivacyEvent {
    object NavigateBack : PrivacyEvent()
    data class OpenBrowser(val url: String) : PrivacyEvent()
    object OpenConsent : PrivacyEvent()
}
