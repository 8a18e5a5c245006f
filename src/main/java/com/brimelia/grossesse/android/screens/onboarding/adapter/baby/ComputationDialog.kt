/*
 * Shows a dialog with a date field, two date-type selectors and back/next buttons, and reports
 * every tap as an OnboardingBabyInteraction through onInteraction instead of changing its own
 * display. The owner pushes the resulting state back in through setDate, setComputationType,
 * setDateLimits and setNextButtonEnabled, so everything shown comes from outside. baseDate and
 * limits are kept only to seed the date picker when the field is tapped.
 */
package com.brimelia.grossesse.android.screens.onboarding.adapter.baby

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.DialogComputationBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.asString
import com.brimelia.grossesse.android.extensions.showDatePickerWithLimit
import com.brimelia.grossesse.android.screens.base.BaseAlertDialog
import com.brimelia.grossesse.extensions.fromLocalDate
import com.brimelia.grossesse.extensions.toLocalDate
import com.brimelia.grossesse.models.date.DateLimits
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.screens.onboarding.baby.OnboardingBabyInteraction
import java.util.Date

class ComputationDialog(context: Context, val onInteraction: (OnboardingBabyInteraction) -> Unit) :
    BaseAlertDialog(context) {

    /**
     * Lazy so the views are inflated on first use, whether that is getView or one of the setters.
     */
    private val binding by lazy { DialogComputationBinding.inflate(LayoutInflater.from(context)) }

    private var baseDate: Date? = null
    private var limits: DateLimits? = null

    override fun getView(): View = binding.root

    override fun onDialogCreated(dialog: AlertDialog) {
        // Clears the window background so only the layout's own background shows around the
        // content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.dialogBack.setOnClickListener {
            onInteraction(OnboardingBabyInteraction.OnComputationDialogDismissed)
        }
        binding.dialogNext.setOnClickListener {
            onInteraction(OnboardingBabyInteraction.OnComputationDialogNextClicked)
        }
        binding.dateInput.setOnClickListener {
            // Passes the end limit first and the start limit second; limits stays null until
            // setDateLimits is called, and then both bounds go in as null. The picked date is
            // converted to a LocalDate and reported, not stored here.
            context.showDatePickerWithLimit(
                limits?.end?.fromLocalDate(), limits?.start?.fromLocalDate(),
                baseDate
            ) { newDate ->
                onInteraction(OnboardingBabyInteraction.OnComputationDialogDateChanged(newDate.toLocalDate()))
            }
        }
        binding.amonorrheaSelector.setOnClickListener {
            onInteraction(
                OnboardingBabyInteraction.OnComputationDialogDateTypeChanged(
                    ComputationDateType.Amonorrhea
                )
            )
        }
        binding.pregnancySelector.setOnClickListener {
            onInteraction(
                OnboardingBabyInteraction.OnComputationDialogDateTypeChanged(
                    ComputationDateType.Pregnancy
                )
            )
        }
    }

    /**
     * dateLabel is only read when date is non-null: setDate(null, "anything") still shows the hint
     * string, so the caller formats the label itself.
     */
    fun setDate(date: Date?, dateLabel: String?) {
        baseDate = date
        binding.dateInput.text =
            if (date == null) R.string.date_hint.asString(context) else dateLabel

        // Hint grey marks the empty field; input text colour marks a chosen date.
        val color = if (date == null) R.color.hintGrey else R.color.input_text
        binding.dateInput.setTextColor(color.asColor(context))
    }

    fun setComputationType(computationDateType: ComputationDateType?) {
        // A null type changes nothing, leaving both selectors and texts as they were.
        when (computationDateType) {
            ComputationDateType.Amonorrhea -> {
                // Highlights the chosen selector, dims the other, then swaps title and explanation
                // to match the type.
                binding.amonorrheaSelector.switchType(binding.pregnancySelector)

                binding.dateTitle.setText(R.string.onboarding_baby_dialog_computation_amonorrhea_instructions)
                binding.explanation.setText(R.string.onboarding_baby_dialog_computation_amonorrhea_explanations)
            }
            ComputationDateType.Pregnancy -> {
                binding.pregnancySelector.switchType(binding.amonorrheaSelector)

                binding.dateTitle.setText(R.string.onboarding_baby_dialog_computation_pregnancy_instructions)
                binding.explanation.setText(R.string.onboarding_baby_dialog_computation_pregnancy_explanations)
            }
            else -> Unit
        }
    }

    fun setDateLimits(dateLimits: DateLimits) {
        limits = dateLimits
    }

    fun setNextButtonEnabled(isEnabled: Boolean) {
        binding.dialogNext.isEnabled = isEnabled
    }

    /**
     * Gives the receiver blue text on the white switch background and strips the replacement's
     * background; the qualified context is needed because inside this extension this refers to the
     * TextView.
     */
    private fun TextView.switchType(replacement: TextView) {
        this.setTextColor(R.color.dodgerBlue.asColor(this@ComputationDialog.context))
        this.setBackgroundResource(R.drawable.bg_switch_white)

        replacement.setTextColor(R.color.hintGrey.asColor(this@ComputationDialog.context))
        replacement.background = null
    }
}
