/*
 * Renders the user onboarding form (first name, a first-child yes/no choice and one of three role
 * selectors) and reports each edit as an OnboardingUserInteraction through onInteraction. State
 * flows the other way through onStateUpdate, which rewrites every control. The radio group and
 * role selectors have their listeners detached while being set, so state applied from outside is
 * not echoed back as a new interaction. onInteraction is lateinit and must be assigned before any
 * listener fires.
 */
package com.brimelia.grossesse.android.screens.onboarding.adapter.user

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioGroup
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.common.buttons.RoleSelectorView
import com.brimelia.grossesse.android.databinding.PagerOnboardingUserBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.models.user.Role
import com.brimelia.grossesse.screens.onboarding.user.OnboardingUserInteraction
import com.brimelia.grossesse.screens.onboarding.user.OnboardingUserState

class OnboardingUserPagerView(context: Context): FrameLayout(context) {
    /**
     * Assigned by the host fragment; a click or edit before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onInteraction: (OnboardingUserInteraction) -> Unit
    private val binding = PagerOnboardingUserBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Any checked id other than firstChildYes, including -1 when the group is cleared, reports
     * false.
     */
    private val radioGroupListener: (RadioGroup, Int) -> Unit = { _, i ->
        onInteraction(OnboardingUserInteraction.OnIsFirstChildChanged(i == R.id.firstChildYes))
    }

    /**
     * Maps the selector that fired to its Role; a selector outside these three falls back to Mom.
     */
    private val roleListener: (RoleSelectorView) -> Unit = {
        val role = when(it) {
            binding.roleMom -> Role.Mom
            binding.roleDad -> Role.Dad
            binding.roleSecondMom -> Role.SecondMom
            else -> Role.Mom
        }
        onInteraction(OnboardingUserInteraction.OnRoleSelected(role))
    }

    /**
     * A null name is reported as an empty string, so the interaction always carries text.
     */
    private val nameListener: (String?) -> Unit = {
        onInteraction(OnboardingUserInteraction.OnFirstNameChanged(it ?: ""))
    }

    init {
        setBackgroundColor(R.color.backgroundGrey.asColor(context))
        binding.userBack.setOnClickListener { onInteraction(OnboardingUserInteraction.OnBackClicked) }
        binding.userNext.setOnClickListener { onInteraction(OnboardingUserInteraction.OnNextClicked) }
        binding.firstChildRadioGroup.setOnCheckedChangeListener(radioGroupListener)
        binding.roleMom.setOnCheckedListener(roleListener)
        binding.roleDad.setOnCheckedListener(roleListener)
        binding.roleSecondMom.setOnCheckedListener(roleListener)
        binding.inputName.setListener(nameListener)
    }

    fun onStateUpdate(state: OnboardingUserState) {
        setNextEnabled(state.isNextButtonEnabled)
        setName(state.firstName)
        setIsFirstChild(state.isFirstChild)
        // This when is used as an expression, so it must cover every Role, and adding a role needs
        // a matching selector here.
        selectRole(when(state.role) {
            Role.Mom -> binding.roleMom
            Role.Dad -> binding.roleDad
            Role.SecondMom -> binding.roleSecondMom
        })
    }

    private fun setNextEnabled(isEnabled: Boolean) {
        binding.userNext.setEnabled(isEnabled)
    }

    private fun setName(name: String) {
        binding.inputName.updateWithoutListener(name)
    }

    private fun setIsFirstChild(isFirstChild: Boolean) {
        // while changing state manually, we must first unset the listener,
        // else the interaction logic will trigger!
        if(isFirstChild) {
            binding.firstChildRadioGroup.setOnCheckedChangeListener(null)
            binding.firstChildYes.setChecked(true)
            binding.firstChildRadioGroup.setOnCheckedChangeListener(radioGroupListener)
        } else {
            binding.firstChildRadioGroup.setOnCheckedChangeListener(null)
            binding.firstChildNo.setChecked(true)
            binding.firstChildRadioGroup.setOnCheckedChangeListener(radioGroupListener)
        }
    }

    /**
     * Leaves exactly the given selector checked and the other two unchecked; for example, passing
     * roleDad unchecks roleMom and roleSecondMom.
     */
    private fun selectRole(view: RoleSelectorView) {
        // while changing state manually, we must first unset the listener, else it would trigger!
        binding.roleMom.setOnCheckedListener(null)
        binding.roleDad.setOnCheckedListener(null)
        binding.roleSecondMom.setOnCheckedListener(null)

        binding.roleMom.setChecked(view == binding.roleMom)
        binding.roleDad.setChecked(view == binding.roleDad)
        binding.roleSecondMom.setChecked(view == binding.roleSecondMom)

        // Listeners are reattached only after all three states are set, so none of the
        // intermediate unchecks fire roleListener.
        binding.roleMom.setOnCheckedListener(roleListener)
        binding.roleDad.setOnCheckedListener(roleListener)
        binding.roleSecondMom.setOnCheckedListener(roleListener)
    }
}
