/*
 * Collects a reference date and a ComputationDateType, Amonorrhea or Pregnancy, through a dialog
 * that forwards each click as a PregnancyInteraction. The views change only through the public
 * setters. setDateLimits must run before the date input is clicked for the picker to get bounds.
 * setDate, setComputationType and setNextButtonEnabled push the handler's state back into the
 * views. The next button is enabled separately from setDate.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.pregnancy

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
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
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyInteraction
import java.util.Date

class SettingsPregnancyComputationDialog(
    context: Context,
    val onInteraction: (PregnancyInteraction) -> Unit
) : BaseAlertDialog(context) {

    private val binding: DialogComputationBinding by lazy {
        DialogComputationBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * The date last passed to setDate, handed to the picker as its selected date. It is null until
     * a date has been set.
     */
    private var baseDate: Date? = null
    /**
     * The bounds stored by setDateLimits. While this is null, both picker limits are passed as
     * null.
     */
    private var limits: DateLimits? = null

    override fun getView() = binding.root

    override fun onDialogCreated(dialog: AlertDialog) {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.dialogBack.setOnClickListener {
            onInteraction(PregnancyInteraction.OnComputationDialogDismissed)
        }

        binding.dialogNext.setOnClickListener {
            onInteraction(PregnancyInteraction.OnComputationDateNextClicked)
        }

        binding.dateInput.setOnClickListener {
            // The arguments follow the same order as the birth dialog's call, which passes its
            // upper bound first. Here that means end, then start, then the preselected date.
            context.showDatePickerWithLimit(
                limits?.end?.fromLocalDate(),
                limits?.start?.fromLocalDate(),
                baseDate
            ) { picked ->
                val date = picked.toLocalDate()
                // The result is only forwarded. dateInput shows the new date only after the
                // handler calls setDate.
                onInteraction(PregnancyInteraction.OnComputationDialogDateChanged(date))
            }
        }

        binding.amonorrheaSelector.setOnClickListener {
            onInteraction(PregnancyInteraction.OnComputationDialogDateTypeChanged(ComputationDateType.Amonorrhea))
        }

        binding.pregnancySelector.setOnClickListener {
            onInteraction(PregnancyInteraction.OnComputationDialogDateTypeChanged(ComputationDateType.Pregnancy))
        }
    }

    /**
     * Uses the same label rule as the birth dialog: an empty dateLabel shows date_hint, and
     * isDateNotEmpty chooses input_text or hintGrey. Unlike that dialog, the next button is left
     * untouched here.
     */
    fun setDate(date: Date?, isDateNotEmpty: Boolean, dateLabel: String) {
        baseDate = date
        binding.dateInput.text =
            if (dateLabel.isNotEmpty()) {
                dateLabel
            } else {
                R.string.date_hint.asString(context)
            }

        val colorId = if (isDateNotEmpty) {
            R.color.input_text
        } else {
            R.color.hintGrey
        }

        binding.dateInput.setTextColor(colorId.asColor(context))
    }

    /**
     * Highlights the selected type's selector and swaps in the matching instruction and
     * explanation texts. Any other ComputationDateType value leaves every view unchanged.
     */
    fun setComputationType(computationDateType: ComputationDateType) = binding.run {
        when (computationDateType) {
            ComputationDateType.Amonorrhea -> {
                switchType(amonorrheaSelector, pregnancySelector)
                dateTitle.setText(R.string.onboarding_baby_dialog_computation_amonorrhea_instructions)
                explanation.setText(R.string.onboarding_baby_dialog_computation_amonorrhea_explanations)
            }
            ComputationDateType.Pregnancy -> {
                switchType(pregnancySelector, amonorrheaSelector)
                dateTitle.setText(R.string.onboarding_baby_dialog_computation_pregnancy_instructions)
                explanation.setText(R.string.onboarding_baby_dialog_computation_pregnancy_explanations)
            }
            else -> Unit
        }
    }

    /**
     * The limits are only stored. They take effect the next time the date input is clicked, so a
     * picker that is already open keeps its old bounds.
     */
    fun setDateLimits(dateLimits: DateLimits) {
        limits = dateLimits
    }

    fun setNextButtonEnabled(isEnabled: Boolean) {
        binding.dialogNext.isEnabled = isEnabled
    }

    /**
     * The chosen selector gets dodgerBlue text on bg_switch_white, and the other gets hintGrey
     * text with no background. Calling this with the two views swapped fully reverses the look.
     */
    private fun switchType(enabledView: TextView, disabledView: TextView) {
        enabledView.setTextColor(R.color.dodgerBlue.asColor(context))
        enabledView.setBackgroundResource(R.drawable.bg_switch_white)
        disabledView.setTextColor(R.color.hintGrey.asColor(context))
        disabledView.background = null
    }
}
