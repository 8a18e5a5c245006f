/*
 * Taps the privacy controller handles, each a stateless singleton. onInteraction turns every one
 * into exactly one PrivacyEvent.
 */
package com.brimelia.grossesse.screens.home.settings.privacy

sealed class PrivacyInteraction {
    object OnBackClicked : PrivacyInteraction()
    object OnLegalMentionClicked : PrivacyInteraction()
    object OnTosClicked : PrivacyInteraction()
    object OnPrivacyPolicyClicked : PrivacyInteraction()
    object OnConsentClicked : PrivacyInteraction()
}
