/*
 * Lets the user add or edit a weight for a chosen week, drawing whatever WeightState it is given
 * through setState and reporting each user action back through onInteraction as a
 * WeightInteraction. onDialogCreated wires the buttons, mask and fields once, and setState then
 * repaints the labels, errors, mode and week list on every call. A week list opens over the week
 * field with a mask behind it. displaySelector opens it, and hideSelector closes it whenever any
 * button is tapped or a week is picked.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.DialogWeightEditionBinding
import com.brimelia.grossesse.android.extensions.format
import com.brimelia.grossesse.android.extensions.gone
import com.brimelia.grossesse.android.extensions.invisible
import com.brimelia.grossesse.android.extensions.visible
import com.brimelia.grossesse.android.screens.base.BaseAlertDialog
import com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.weekSelector.WeekSelectorListAdapter
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogMode
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeek
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeightState
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeightStateConstant
import com.brimelia.grossesse.screens.home.tools.weight.WeightInteraction
import com.brimelia.grossesse.screens.home.tools.weight.WeightState

class WeightEditionDialog(
    context: Context,
    val onInteraction: (WeightInteraction) -> Unit
) : BaseAlertDialog(context) {

    /**
     * Inflated lazily on first access, so getView and onDialogCreated work on the same view tree.
     */
    private val binding: DialogWeightEditionBinding by lazy {
        DialogWeightEditionBinding.inflate(LayoutInflater.from(context))
    }

    override fun getView(): View = binding.root

    /**
     * A null text is sent as an empty string, so the interaction always carries a non-null value.
     */
    private val weightListener: (String?) -> Unit = {
        onInteraction(WeightInteraction.OnEditionDialogWeightChanged(it ?: ""))
    }

    /**
     * The list is closed before the chosen week is reported, so it never stays open over the week
     * field.
     */
    private val weekListener: (WeightEditionDialogWeek) -> Unit = {
        hideSelector()
        onInteraction(WeightInteraction.OnEditionDialogWeekChanged(it))
    }

    override fun onDialogCreated(dialog: AlertDialog) {
        // Views configuration
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Each button closes an open week list first, so the overlay cannot outlive the action it
        // interrupts.
        binding.close.setOnClickListener {
            hideSelector()
            onInteraction(WeightInteraction.OnEditionDialogCloseClicked)
        }
        binding.delete.setOnClickListener {
            hideSelector()
            onInteraction(WeightInteraction.OnEditionDialogDeleteClicked)
        }
        binding.confirm.setOnClickListener {
            hideSelector()
            onInteraction(WeightInteraction.OnEditionDialogConfirmClicked)
        }
        // Tapping the mask behind the open list closes it without choosing a week.
        binding.mask.setOnClickListener { hideSelector() }
        binding.weekInput.setOnClickListener { displaySelector() }

        // Week input
        binding.weekInput.outlineProvider = ViewOutlineProvider.BACKGROUND
        // Clips the field's content to its background outline, so children cannot draw past the
        // background's shape.
        binding.weekInput.clipToOutline = true

        // Week selector
        binding.weekRecycler.layoutManager = LinearLayoutManager(context)

        // Field listeners
        binding.weightInput.onTextChanged(weightListener)

        // Default inputs
        hideSelector()
    }

    /**
     * Safe to call repeatedly: the adapter is created on the first call only, and later calls just
     * hand it the new week list.
     */
    fun setState(state: WeightState) = with(binding) {
        // Week selector
        if (weekRecycler.adapter == null) weekRecycler.adapter = WeekSelectorListAdapter(weekListener)
        (weekRecycler.adapter as? WeekSelectorListAdapter)?.setup(data = state.editionDialog.weekList)

        // Week & weight input
        weekInput.text = R.string.weight_dialog_week_number.format(context, state.editionDialog.week)
        weightInput.setText(state.editionDialog.weightLabel)
        // Empty and Valid both show the pending look, so error text appears only for Invalid,
        // TooHigh and TooLow.
        when (state.editionDialog.weightState) {
            WeightEditionDialogWeightState.Empty -> weightInput.setPending()
            WeightEditionDialogWeightState.Invalid -> weightInput.setError(R.string.weight_dialog_error)
            WeightEditionDialogWeightState.Valid -> weightInput.setPending()
            // The bounds shown in these messages are the constants, not read from the state.
            WeightEditionDialogWeightState.TooHigh -> weightInput.setError(R.string.weight_dialog_error_high.format(context, WeightEditionDialogWeightStateConstant.weightMax))
            WeightEditionDialogWeightState.TooLow -> weightInput.setError(R.string.weight_dialog_error_low.format(context, WeightEditionDialogWeightStateConstant.weightMin))
        }

        // Actions
        when (state.editionDialog.mode) {
            // When editing, the week is fixed: the arrow is hidden and the field disabled, so its
            // click listener cannot open the list.
            WeightEditionDialogMode.Edition -> {
                title.setText(R.string.weight_dialog_title_edit)
                confirm.setText(R.string.weight_dialog_button_edit)
                delete.visible()
                weekArrow.invisible()
                weekInput.isEnabled = false
            }
            WeightEditionDialogMode.Add -> {
                title.setText(R.string.weight_dialog_title_add)
                confirm.setText(R.string.weight_dialog_button_add)
                // gone removes the delete button from the layout, while the edit branch only makes
                // the arrow invisible and keeps its space.
                delete.gone()
                weekArrow.visible()
                weekInput.isEnabled = true
            }
        }
        // Whether confirm can be tapped comes straight from the state; the dialog does no
        // validation of its own.
        confirm.isEnabled = state.editionDialog.isConfirmEnabled
    }

    /**
     * invisible rather than gone keeps each view's space, so swapping the field and the list does
     * not shift the layout.
     */
    private fun hideSelector() = with(binding) {
        mask.invisible()
        weekSelector.invisible()
        weekInput.visible()
    }

    private fun displaySelector() = with(binding) {
        mask.visible()
        weekSelector.visible()
        weekInput.invisible()
    }
}
