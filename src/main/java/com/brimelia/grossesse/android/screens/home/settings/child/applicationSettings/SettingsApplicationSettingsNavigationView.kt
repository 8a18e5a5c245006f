/*
 * A settings screen view that turns taps on its buttons and radio groups into
 * ApplicationSettingsInteraction values passed to onInteraction, and renders whatever the owner
 * sends back. The owner must assign onInteraction before the user can act, then push
 * ApplicationSettingsState through onStateUpdate and ApplicationSettingsEvent through onEvent.
 * State drives the two radio groups, the contact button text and whether the reset dialog is
 * showing. Events pop the back stack, navigate the enclosing HomeFragment to the welcome screen or
 * open an email. The reset dialog is created once and shares the same onInteraction callback.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.applicationSettings

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.findNavController as findFragmentNavController

import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationSettingsApplicationSettingsBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.asString
import com.brimelia.grossesse.android.extensions.sendMail
import com.brimelia.grossesse.android.screens.home.HomeFragment
import com.brimelia.grossesse.android.screens.home.HomeFragmentDirections
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.week.WeekPictureType
import com.brimelia.grossesse.screens.home.settings.applicationSettings.ApplicationSettingsEvent
import com.brimelia.grossesse.screens.home.settings.applicationSettings.ApplicationSettingsInteraction
import com.brimelia.grossesse.screens.home.settings.applicationSettings.ApplicationSettingsState

@SuppressLint("ViewConstructor")
class SettingsApplicationSettingsNavigationView(context: Context) : ConstraintLayout(context) {

    /**
     * Inflating with this view as the parent puts the layout's contents inside this
     * ConstraintLayout instead of wrapping it in another view.
     */
    private val binding = NavigationSettingsApplicationSettingsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, so every listener
     * below only reads it when it fires.
     */
    lateinit var onInteraction: (ApplicationSettingsInteraction) -> Unit

    /**
     * The lambda reads onInteraction at click time; passing the property itself here would read
     * the lateinit value during construction and throw.
     */
    private val resetDialog = SettingsApplicationSettingsResetDialog(context) { onInteraction(it) }
    /**
     * Because the dialog cannot be cancelled, back presses and outside touches do nothing, and
     * only onStateUpdate shows or hides it.
     */
    private val resetAlertDialog = resetDialog.create().apply { setCancelable(false) }

    /**
     * An unknown id falls back to Fruit, for example the -1 that RadioGroup reports when its check
     * is cleared.
     */
    private val pictureRadioGroupListener: (RadioGroup, Int) -> Unit =
        { _, optionId ->
            val type = when (optionId) {
                R.id.pictureFruits -> WeekPictureType.Fruit
                R.id.pictureFetus -> WeekPictureType.Fetus
                else -> WeekPictureType.Fruit
            }
            onInteraction(ApplicationSettingsInteraction.OnWeekPictureTypeSelected(type))
        }

    /**
     * An unknown id falls back to Amonorrhea.
     */
    private val computationRadioGroupListener: (RadioGroup, Int) -> Unit =
        { _, optionId ->
            val type = when (optionId) {
                R.id.computationPregnancy -> ComputationDateType.Pregnancy
                R.id.computationAmonorrhea -> ComputationDateType.Amonorrhea
                else -> ComputationDateType.Amonorrhea
            }
            onInteraction(ApplicationSettingsInteraction.OnComputationDateTypeSelected(type))
        }

    init {
        setBackgroundColor(R.color.white.asColor(context))

        binding.back.setOnClickListener { onInteraction(ApplicationSettingsInteraction.OnBackClicked) }
        binding.register.setOnClickListener { onInteraction(ApplicationSettingsInteraction.OnSaveClicked) }
        binding.contactButton.setOnClickListener { onInteraction(ApplicationSettingsInteraction.OnContactClicked) }
        binding.resetButton.setOnClickListener { onInteraction(ApplicationSettingsInteraction.OnResetClicked) }
        binding.pictureRadioGroup.setOnCheckedChangeListener(pictureRadioGroupListener)
        binding.computationRadioGroup.setOnCheckedChangeListener(computationRadioGroupListener)
    }

    // The listener is detached while checking programmatically so state updates don't emit interactions.
    private fun setPictureType(type: WeekPictureType) {
        binding.pictureRadioGroup.setOnCheckedChangeListener(null)
        when (type) {
            WeekPictureType.Fruit -> binding.pictureFruits.isChecked = true
            WeekPictureType.Fetus -> binding.pictureFetus.isChecked = true
        }
        binding.pictureRadioGroup.setOnCheckedChangeListener(pictureRadioGroupListener)
    }

    private fun setComputationType(type: ComputationDateType) {
        binding.computationRadioGroup.setOnCheckedChangeListener(null)
        when (type) {
            ComputationDateType.Amonorrhea -> binding.computationAmonorrhea.isChecked = true
            ComputationDateType.Pregnancy -> binding.computationPregnancy.isChecked = true
        }
        // This reattaches the listener only after the check is set, so a later user tap still
        // emits a selection.
        binding.computationRadioGroup.setOnCheckedChangeListener(computationRadioGroupListener)
    }

    /**
     * Each event is handled once, directly against the view, its fragment and its context.
     */
    fun onEvent(event: ApplicationSettingsEvent) {
        when (event) {
            // The controller is looked up from this view, so the view must be attached inside a
            // NavHost when the event arrives.
            ApplicationSettingsEvent.NavigateBack -> findNavController().popBackStack()
            ApplicationSettingsEvent.RestartApp -> {
                // Walk up the fragment hierarchy to the enclosing HomeFragment
                var fragment: Fragment? = findFragment<Fragment>()
                var homeFragment: HomeFragment? = null
                while (fragment != null) {
                    // The class must match exactly, so a subclass of HomeFragment would be skipped
                    // and the walk would continue upward.
                    if (fragment.javaClass == HomeFragment::class.java) {
                        homeFragment = fragment as HomeFragment
                        break
                    }
                    fragment = fragment.parentFragment
                }
                // If no HomeFragment is found, the restart event is silently ignored.
                homeFragment?.findFragmentNavController()?.navigate(HomeFragmentDirections.goToWelcome())
            }
            is ApplicationSettingsEvent.SendEmail -> context.sendMail(event.email, R.string.application_settings_contact_mail_title.asString(context))
        }
    }

    /**
     * Safe to call repeatedly with the same state, since the radio updates emit nothing and show
     * or dismiss just sets the dialog's visibility.
     */
    fun onStateUpdate(state: ApplicationSettingsState) {
        setPictureType(state.weekPictureType)
        setComputationType(state.computationDateType)

        binding.contactButton.setText(state.emailContact)

        if (state.isResetDialogVisible) {
            resetAlertDialog.show()
        } else {
            resetAlertDialog.dismiss()
        }
    }

    /**
     * Dismissing before detaching keeps a visible dialog from outliving the window of the view
     * that owns it.
     */
    override fun onDetachedFromWindow() {
        resetAlertDialog.dismiss()
        super.onDetachedFromWindow()
    }
}
