/*
 * Shows the privacy settings as a vertical white layout. Each button tap, and a tap on the link
 * inside the declaration text, becomes a PrivacyInteraction handed to onInteraction. The
 * PrivacyEvents sent back are carried out here: popping the navigation back stack, opening a URL
 * in the browser, or showing the Didomi consent preferences.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.privacy

import android.content.Context
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.findFragment
import androidx.navigation.findNavController

import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationSettingsPrivacyBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.asString
import com.brimelia.grossesse.android.extensions.openBrowser
import com.brimelia.grossesse.android.extensions.toClickableText
import com.brimelia.grossesse.screens.home.settings.privacy.PrivacyEvent
import com.brimelia.grossesse.screens.home.settings.privacy.PrivacyInteraction

import io.didomi.sdk.Didomi

class SettingsPrivacyNavigationView(context: Context) : LinearLayout(context) {

    /**
     * Set by the hosting fragment after construction; a click before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onInteraction: (PrivacyInteraction) -> Unit
    private val binding = NavigationSettingsPrivacyBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(R.color.white.asColor(context))
        orientation = LinearLayout.VERTICAL
        binding.back.setOnClickListener { onInteraction(PrivacyInteraction.OnBackClicked) }
        binding.legalNotice.setOnClickListener { onInteraction(PrivacyInteraction.OnLegalMentionClicked) }
        binding.tos.setOnClickListener { onInteraction(PrivacyInteraction.OnTosClicked) }
        binding.policy.setOnClickListener { onInteraction(PrivacyInteraction.OnPrivacyPolicyClicked) }
        binding.consent.setOnClickListener { onInteraction(PrivacyInteraction.OnConsentClicked) }
        val string = R.string.privacy_declaration_body.asString(context)
        val link = R.string.privacy_declaration_link.asString(context)
        // The callback compares the tapped text to link, so only that substring sends an
        // interaction, the same one the policy button sends.
        binding.declarationText.text = string.toClickableText(listOf(link)) { text ->
            if (text == link) {
                onInteraction(PrivacyInteraction.OnPrivacyPolicyClicked)
            }
        }
        // Without LinkMovementMethod, the clickable spans in declarationText would not receive
        // taps.
        binding.declarationText.movementMethod = LinkMovementMethod.getInstance()
    }

    fun onEvent(event: PrivacyEvent) {
        when (event) {
            PrivacyEvent.NavigateBack -> findNavController().popBackStack()
            is PrivacyEvent.OpenBrowser -> context.openBrowser(Uri.parse(event.url))
            // Needs the activity of the enclosing SettingsPrivacyFragment; findFragment throws if
            // this view is not inside that fragment.
            PrivacyEvent.OpenConsent -> Didomi.getInstance().showPreferences(findFragment<SettingsPrivacyFragment>().activity)
        }
    }
}
