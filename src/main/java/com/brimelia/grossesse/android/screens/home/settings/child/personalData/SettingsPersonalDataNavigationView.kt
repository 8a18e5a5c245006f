/*
 * Shows the personal-data form and turns taps and typing into PersonalDataInteraction values
 * passed to onInteraction. onStateUpdate writes controller state back into the widgets, and
 * onEvent performs navigation. The role group's listener is detached while state is written, so
 * re-rendering a role is not sent back as a user change.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.personalData

import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationSettingsPersonalDataBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.resizeContentOnKeyboardShown
import com.brimelia.grossesse.models.user.Role
import com.brimelia.grossesse.screens.home.settings.personalData.PersonalDataEvent
import com.brimelia.grossesse.screens.home.settings.personalData.PersonalDataInteraction
import com.brimelia.grossesse.screens.home.settings.personalData.PersonalDataState

class SettingsPersonalDataNavigationView(context: Context) : ConstraintLayout(context) {

    private val binding: NavigationSettingsPersonalDataBinding

    lateinit var onInteraction: (PersonalDataInteraction) -> Unit

    /**
     * Maps the checked radio id to a Role. Any other id, including -1 when the group is cleared,
     * falls back to Mom.
     */
    private val roleRadioGroupListener: (RadioGroup, Int) -> Unit = { _, checkedId ->
        val role = when (checkedId) {
            R.id.roleDad -> Role.Dad
            R.id.roleMom -> Role.Mom
            R.id.roleSecondMom -> Role.SecondMom
            else -> Role.Mom
        }
        onInteraction(PersonalDataInteraction.OnRoleChanged(role))
    }

    /**
     * A null value from the name input is sent as an empty first name.
     */
    private val nameListener: (String?) -> Unit = { value ->
        onInteraction(PersonalDataInteraction.OnFirstNameChanged(value ?: ""))
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflates the form layout with this view as its parent.
        binding = NavigationSettingsPersonalDataBinding.inflate(inflater, this)

        resizeContentOnKeyboardShown()
        setBackgroundColor(R.color.white.asColor(context))
        binding.back.setOnClickListener { onInteraction(PersonalDataInteraction.OnBackClicked) }
        binding.register.setOnClickListener { onInteraction(PersonalDataInteraction.OnConfirmClicked) }
        // This wiring must match the one re-attached in setRole, since setRole replaces it on
        // every state update.
        binding.roleRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            roleRadioGroupListener(group, checkedId)
        }
        binding.inputName.setListener(nameListener)
    }

    /**
     * Rewrites all three widgets on every emission, whether or not the values changed.
     */
    fun onStateUpdate(state: PersonalDataState) {
        setName(state.firstName)
        setRole(state.role)
        // The register button's enabled flag comes only from state, never from local widget
        // checks.
        binding.register.isEnabled = state.isRegisterButtonEnabled
    }

    private fun setName(name: String) {
        binding.inputName.updateWithoutListener(name)
    }

    private fun setRole(role: Role) {
        // Detached while checking programmatically so no interaction is emitted
        binding.roleRadioGroup.setOnCheckedChangeListener(null)
        // Setting isChecked on one button unchecks the others in the group, so only the state's
        // role remains selected.
        when (role) {
            Role.Mom -> binding.roleMom.isChecked = true
            Role.Dad -> binding.roleDad.isChecked = true
            Role.SecondMom -> binding.roleSecondMom.isChecked = true
        }
        // Re-attaches the listener so later user taps are reported again.
        binding.roleRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            roleRadioGroupListener(group, checkedId)
        }
    }

    fun onEvent(event: PersonalDataEvent) {
        when (event) {
            PersonalDataEvent.NavigateBack -> {
                // Pops the back stack of the NavController found from this view, which requires
                // the view to sit inside a navigation host.
                findNavController().popBackStack()
            }
        }
    }
}
