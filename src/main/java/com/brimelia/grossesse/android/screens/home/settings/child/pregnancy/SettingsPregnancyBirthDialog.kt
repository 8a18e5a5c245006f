/*
 * Shows a birth-date dialog that reports every user action as a PregnancyInteraction and gets its
 * displayed state back through setDate. Picking a date does not change any view; it only sends
 * OnChildBornDateChanged. The label, its color and the confirm button change only when setDate is
 * called.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.pregnancy

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.DialogPregnancyBirthdayBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.asString
import com.brimelia.grossesse.android.extensions.showDatePickerWithLimit
import com.brimelia.grossesse.android.screens.base.BaseAlertDialog
import com.brimelia.grossesse.extensions.toLocalDate
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyInteraction
import java.util.Date

class SettingsPregnancyBirthDialog(
    context: Context,
    val onInteraction: (PregnancyInteraction) -> Unit
) : BaseAlertDialog(context) {

    private val binding: DialogPregnancyBirthdayBinding by lazy {
        DialogPregnancyBirthdayBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * The date last passed to setDate. It is handed to the picker as its selected date, and it is
     * null until a date has been set.
     */
    private var baseDate: Date? = null

    override fun getView() = binding.root

    override fun onDialogCreated(dialog: AlertDialog) {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.close.setOnClickListener {
            onInteraction(PregnancyInteraction.OnChildBornDialogClosedClicked)
        }

        binding.confirm.setOnClickListener {
            onInteraction(PregnancyInteraction.OnChildBornDialogConfirmClicked)
        }

        binding.birthdayInput.setOnClickListener {
            // Birth date cannot be in the future; no lower limit
            context.showDatePickerWithLimit(Date(), selectedDate = baseDate) { picked ->
                val date = picked.toLocalDate()
                // The picked Date is converted to a local date before it is forwarded. The
                // birthdayInput text stays as it is until setDate runs.
                onInteraction(PregnancyInteraction.OnChildBornDateChanged(date))
            }
        }
    }

    /**
     * An empty dateLabel falls back to the date_hint string. isDateNotEmpty alone sets the text
     * color and enables confirm, whatever date or dateLabel hold. For example, setDate(null,
     * false, "") shows the hint in hintGrey with confirm disabled.
     */
    fun setDate(date: Date?, isDateNotEmpty: Boolean, dateLabel: String) {
        baseDate = date
        binding.birthdayInput.text =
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

        binding.birthdayInput.setTextColor(colorId.asColor(context))
        binding.confirm.isEnabled = isDateNotEmpty
    }
}
