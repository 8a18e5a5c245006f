/*
 * Builds the credential step of onboarding as a FrameLayout with back and next buttons, a
 * conditions radio button and two texts carrying clickable links. User actions leave the view only
 * through onInteraction, as OnboardingCredentialsInteraction values, and the view never changes
 * its own data. The owner pushes state back through onStateUpdate, which sets the next button and
 * the conditions check, and sends one-off effects through onEvent. The owner must assign
 * onInteraction before any tap reaches the view.
 */
package com.brimelia.grossesse.android.screens.onboarding.adapter.credential

import android.content.Context
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.google.android.material.radiobutton.MaterialRadioButton
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.PagerOnboardingCredentialBinding
import com.brimelia.grossesse.android.extensions.SnackbarState
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.asString
import com.brimelia.grossesse.android.extensions.openBrowser
import com.brimelia.grossesse.android.extensions.showSnackbar
import com.brimelia.grossesse.android.extensions.toClickableText
import com.brimelia.grossesse.screens.onboarding.credentials.OnboardingCredentialsEvent
import com.brimelia.grossesse.screens.onboarding.credentials.OnboardingCredentialsInteraction
import com.brimelia.grossesse.screens.onboarding.credentials.OnboardingCredentialsState

class OnboardingCredentialPagerView(
    context: Context
) : FrameLayout(context) {

    // --------------------------------------------------------------------------------------------
    // -- Views

    private val binding = PagerOnboardingCredentialBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ this
    )

    // --------------------------------------------------------------------------------------------

    lateinit var onInteraction: (OnboardingCredentialsInteraction) -> Unit

    // --------------------------------------------------------------------------------------------
    // -- Listener

    private val conditionListener: (CompoundButton, Boolean) -> Unit = { button, _ ->
        if (button == binding.conditions) onInteraction(
            /* interaction = */ OnboardingCredentialsInteraction.OnConditionsToggled
        )
    }

    // --------------------------------------------------------------------------------------------
    // -- Init

    init {
        // asColor turns the color resource id into a color value, because setBackgroundColor takes
        // a color and not a resource id.
        setBackgroundColor(R.color.backgroundGrey.asColor(context))

        // Back
        binding.credentialBack.setOnClickListener {
            onInteraction(OnboardingCredentialsInteraction.OnBackClicked)
        }

        // Next
        binding.credentialNext.setOnClickListener {
            onInteraction(OnboardingCredentialsInteraction.OnNextClicked)
        }

        // Conditions
        binding.conditions.setOnCheckedChangeListener(conditionListener)
        // Both texts get their spans here, so later updates through onStateUpdate change only
        // their colors.
        implementConditionsClickableLink()

        // Explanations
        implementExplanationsClickableLink()
    }

    // --------------------------------------------------------------------------------------------
    // -- Clickable links

    private fun implementConditionsClickableLink() {
        val base = R.string.onboarding_credential_conditions.asString(context)
        val tos = R.string.onboarding_credential_link_tos.asString(context)
        val privacy = R.string.onboarding_credential_link_privacy.asString(context)
        val legal = R.string.onboarding_credential_link_legal_notice.asString(context)
        // The callback matches the tapped link by string value against tos, privacy and legal. If
        // two link strings were equal, only the first matching branch in the when would fire.
        binding.conditionsText.text = base.toClickableText(listOf(tos, privacy, legal)) {
            when (it) {
                tos -> {
                    onInteraction(OnboardingCredentialsInteraction.OnTosClicked)
                }
                privacy -> {
                    onInteraction(OnboardingCredentialsInteraction.OnPrivacyPolicyClicked)
                }
                legal -> {
                    onInteraction(OnboardingCredentialsInteraction.OnLegalMentionClicked)
                }
            }
        }

        // Handle click
        binding.conditionsText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Works like the conditions text, but offers only the privacy and legal links. The same
     * resource strings and the same interactions as the conditions text are used.
     */
    private fun implementExplanationsClickableLink() {
        val base = R.string.onboarding_credential_explanations.asString(context)
        val privacy = R.string.onboarding_credential_link_privacy.asString(context)
        val legal = R.string.onboarding_credential_link_legal_notice.asString(context)
        binding.explanationsText.text = base.toClickableText(listOf(privacy, legal)) {
            when (it) {
                privacy -> {
                    onInteraction(OnboardingCredentialsInteraction.OnPrivacyPolicyClicked)
                }
                legal -> {
                    onInteraction(OnboardingCredentialsInteraction.OnLegalMentionClicked)
                }
            }
        }

        // Handle click
        binding.explanationsText.movementMethod = LinkMovementMethod.getInstance()
    }

    // --------------------------------------------------------------------------------------------
    // -- Event

    fun onEvent(event: OnboardingCredentialsEvent) {
        when (event) {
            is OnboardingCredentialsEvent.ShowRequestError -> {
                // The snackbar is shown through this view, using the error message carried by the
                // event.
                showSnackbar(event.message, SnackbarState.Error)
            }
            is OnboardingCredentialsEvent.OpenBrowser -> {
                // Uri.parse does not check the URL, so a malformed string still reaches
                // openBrowser.
                val uri = Uri.parse(event.url)
                context.openBrowser(uri)
            }
        }
    }

    // --------------------------------------------------------------------------------------------
    // -- State

    fun onStateUpdate(state: OnboardingCredentialsState) {
        // Views
        setNextEnabled(state.isNextButtonEnabled)

        // Conditions
        setConditions(state.areConditionsAccepted)
    }

    /**
     * Only enables or disables the button. The next click listener stays attached, and a disabled
     * button does not deliver its clicks.
     */
    private fun setNextEnabled(isEnabled: Boolean) {
        binding.credentialNext.isEnabled = isEnabled
    }

    /**
     * Accepted conditions turn the link text black and rejected ones turn it hint grey. For
     * example, when areConditionsAccepted is true the text goes black and the radio button is
     * checked.
     */
    private fun setConditions(isChecked: Boolean) {
        // Style
        if (isChecked) {
            binding.conditionsText.setTextColor(R.color.black.asColor(context))
        } else {
            binding.conditionsText.setTextColor(R.color.hintGrey.asColor(context))
        }

        // Update
        setConditionChecked(binding.conditions, isChecked)
    }

    /**
     * The listener is removed before isChecked is set and added back afterwards. Without this,
     * rendering the state would fire conditionListener and emit OnConditionsToggled. The owner
     * could then flip the state again and send it back here in a loop. Reattaching the same
     * conditionListener keeps the identity check in it valid.
     */
    private fun setConditionChecked(button: MaterialRadioButton, isChecked: Boolean) {
        //Style
        if (isChecked) {
            button.setTextColor(R.color.black.asColor(context))
        } else {
            button.setTextColor(R.color.hintGrey.asColor(context))
        }

        // Update
        button.setOnCheckedChangeListener(null)
        button.isChecked = isChecked
        button.setOnCheckedChangeListener(conditionListener)
    }
}
