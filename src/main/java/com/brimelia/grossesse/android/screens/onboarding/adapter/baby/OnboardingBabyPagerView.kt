/*
 * Custom view that renders OnboardingBabyState and turns clicks, radio changes and date picks into
 * OnboardingBabyInteraction values sent through onInteraction. It owns a ComputationDialog and an
 * AlertDialog built from it, which state updates show or dismiss. The requested visibility is
 * remembered, so the dialog reappears after the view is reattached to a window. onInteraction must
 * be assigned before any listener fires, because reading an unset lateinit throws.
 */
package com.brimelia.grossesse.android.screens.onboarding.adapter.baby

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.PagerOnboardingBabyBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.asString
import com.brimelia.grossesse.android.extensions.showDatePickerWithLimit
import com.brimelia.grossesse.extensions.fromLocalDate
import com.brimelia.grossesse.extensions.toLocalDate
import com.brimelia.grossesse.models.date.DateLimits
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.screens.onboarding.baby.OnboardingBabyInteraction
import com.brimelia.grossesse.screens.onboarding.baby.OnboardingBabyInteraction.OnBackClicked
import com.brimelia.grossesse.screens.onboarding.baby.OnboardingBabyInteraction.OnDueDateChanged
import com.brimelia.grossesse.screens.onboarding.baby.OnboardingBabyInteraction.OnDueDateComputationClicked
import com.brimelia.grossesse.screens.onboarding.baby.OnboardingBabyInteraction.OnNextClicked
import com.brimelia.grossesse.screens.onboarding.baby.OnboardingBabyInteraction.OnPregnancyTypeChanged
import com.brimelia.grossesse.screens.onboarding.baby.OnboardingBabyState
import java.util.Date

class OnboardingBabyPagerView(context: Context) : FrameLayout(context) {

    lateinit var onInteraction: (OnboardingBabyInteraction) -> Unit

    private val binding = PagerOnboardingBabyBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(R.color.backgroundGrey.asColor(context))
    }

    /**
     * The lambda reads onInteraction only when it is called, so creating the dialog before
     * onInteraction is assigned is allowed.
     */
    private val dialog = ComputationDialog(context) { onInteraction(it) }
    /**
     * Not cancelable, so back or an outside touch cannot close it, and only a state update that
     * hides it removes it.
     */
    private val alertDialog = dialog.create().apply { setCancelable(false) }

    /**
     * Any unknown id falls back to Simple. For example, -1 from a cleared group sends
     * OnPregnancyTypeChanged(Simple).
     */
    private val radioGroupListener = { _: RadioGroup, id: Int ->
        val type = when(id)
        {
            R.id.pregnancyTypeSimple -> PregnancyType.Simple
            R.id.pregnancyTypeMultiple -> PregnancyType.Multiple
            else -> PregnancyType.Simple
        }

        onInteraction(OnPregnancyTypeChanged(type))
    }

    init {
        binding.babyBack.setOnClickListener { onInteraction(OnBackClicked) }
        binding.babyNext.setOnClickListener { onInteraction(OnNextClicked) }

        binding.pregnancyTypeRadioGroup.setOnCheckedChangeListener(radioGroupListener)

        // The picker uses the limits and baseDate from the most recent state update. Before the
        // first update, both are null.
        binding.dateInput.setOnClickListener {
            context.showDatePickerWithLimit(
                limits?.end?.fromLocalDate(),
                minDate = limits?.start?.fromLocalDate(),
                selectedDate =  baseDate
            )  { date ->
                onInteraction(OnDueDateChanged(date.toLocalDate()))
            }
        }

        binding.calculationButton.setOnClickListener {
            onInteraction(OnDueDateComputationClicked)
        }
    }

    /**
     * Dialog date, type and limits are applied in the same update that shows or hides the dialog.
     * The picker limits are stored last and are only read when the date input is clicked.
     */
    fun onStateUpdate(state: OnboardingBabyState) {
        setComputationDate(state.computationDialogDate?.fromLocalDate(), state.computationDialogDateLabel)
        setComputationType(state.computationDialogDateType)

        setDate(state.dueDate?.fromLocalDate(), state.dueDateLabel)

        setPregnancyType(state.pregnancyType)

        setComputationDialogDateVisible(state.isComputationDialogVisible)
        setComputationDialogDateButtonEnabled(state.isComputationNextButtonEnabled)

        limits = state.dueDateLimits

        dialog.setDateLimits(state.computationDialogDueDateLimits)
    }

    /**
     * These keep the last due date and its limits so the date picker can be opened later without
     * the state.
     */
    var baseDate: Date? = null
    var limits: DateLimits? = null

    private fun setComputationDate(date: Date?,dateLabel: String?) {
        dialog.setDate(date,dateLabel)
    }

    private fun setComputationType(computationDateType: ComputationDateType?) {
        dialog.setComputationType(computationDateType)
    }

    private fun setDate(date: Date?, label: String?) {
        baseDate = date
        // Without a date, the input shows the hint string in hint grey. With a date, it shows the
        // label from state, which may itself be null.
        binding.dateInput.text = if(date == null) R.string.date_hint.asString(context) else label
        val color = if(date == null) R.color.hintGrey else R.color.input_text
        binding.dateInput.setTextColor(color.asColor(context))
    }

    // The listener is detached while checking so the state update doesn't emit a new interaction.
    private fun setPregnancyType(pregnancyType: PregnancyType) {
        when(pregnancyType)
        {
            PregnancyType.Simple -> {
                binding.pregnancyTypeRadioGroup.setOnCheckedChangeListener(null)
                binding.pregnancyTypeSimple.isChecked = true
                binding.pregnancyTypeRadioGroup.setOnCheckedChangeListener(radioGroupListener)
            }
            PregnancyType.Multiple -> {
                binding.pregnancyTypeRadioGroup.setOnCheckedChangeListener(null)
                binding.pregnancyTypeMultiple.isChecked = true
                binding.pregnancyTypeRadioGroup.setOnCheckedChangeListener(radioGroupListener)
            }
        }
    }

    /**
     * Kept separate from the dialog so a later reattach knows whether to show it again.
     */
    private var isComputationDialogVisible = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(isComputationDialogVisible) alertDialog.show()
    }

    override fun onDetachedFromWindow() {
        // Dismissing here does not clear isComputationDialogVisible, so onAttachedToWindow can
        // show the dialog again.
        alertDialog.dismiss()
        super.onDetachedFromWindow()
    }

    /**
     * Setting this flag and the dialog together keeps reattachment consistent with the last state.
     */
    private fun setComputationDialogDateVisible(isVisible: Boolean) {
        isComputationDialogVisible = isVisible
        if(isVisible) alertDialog.show()
        else alertDialog.dismiss()
    }

    private fun setComputationDialogDateButtonEnabled(isEnabled: Boolean) {
        // The enabled flag is passed to the dialog on every state update.
        dialog.setNextButtonEnabled(isEnabled)
    }
}
