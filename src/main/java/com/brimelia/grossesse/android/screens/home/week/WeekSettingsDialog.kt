/*
 * Runs a two-step settings dialog whose one layout switches between picking a week picture (fetus
 * or fruit) and picking how dates are computed. Taps on close, confirm and the selectors become
 * WeekInteraction values passed to onInteraction, and the dialog keeps no selection of its own.
 * setState redraws everything from a model state. It must run after onDialogCreated, because the
 * select helpers reattach the lateinit listeners assigned there. Selections are pushed into the
 * views with listeners detached, so drawing a state never sends an interaction back.
 */
package com.brimelia.grossesse.android.screens.home.week

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.common.buttons.PictureSelectorView
import com.brimelia.grossesse.android.common.buttons.RadioSelectorView
import com.brimelia.grossesse.android.databinding.DialogWeekSettingsBinding
import com.brimelia.grossesse.android.extensions.asString
import com.brimelia.grossesse.android.extensions.gone
import com.brimelia.grossesse.android.extensions.visible
import com.brimelia.grossesse.android.screens.base.BaseAlertDialog
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.week.WeekPictureType
import com.brimelia.grossesse.models.week.WeekSettingsDialogStep
import com.brimelia.grossesse.screens.home.week.WeekInteraction

class WeekSettingsDialog(
    context: Context,
    val onInteraction: (WeekInteraction) -> Unit,
) : BaseAlertDialog(context) {

    // View
    private val binding: DialogWeekSettingsBinding by lazy { DialogWeekSettingsBinding.inflate(LayoutInflater.from(context)) }
    /**
     * The first call inflates the layout, and every later binding access uses that same view tree.
     */
    override fun getView(): View = binding.root

    // Listener
    lateinit var pictureListener: (PictureSelectorView) -> Unit
    /**
     * Both listeners are assigned in onDialogCreated, so reading them earlier, for example through
     * setState, throws UninitializedPropertyAccessException.
     */
    lateinit var computationListener: (RadioSelectorView) -> Unit

    // Life cycle
    override fun onDialogCreated(dialog: AlertDialog) {
        // A transparent window background lets only the layout's own drawing show, not the
        // window's default background.
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding.close.setOnClickListener { onInteraction(WeekInteraction.OnSettingsDialogCloseClicked) }
        binding.confirm.setOnClickListener { onInteraction(WeekInteraction.OnSettingsDialogConfirmClicked) }
        // Maps the view that fired to its picture type, with Fetus for any other view; checking
        // pictureFruit sends OnSettingsDialogPictureTypeSelected(Fruit).
        pictureListener = {
            val type = when (it) {
                binding.pictureFetus -> WeekPictureType.Fetus
                binding.pictureFruit -> WeekPictureType.Fruit
                else -> WeekPictureType.Fetus
            }
            onInteraction(WeekInteraction.OnSettingsDialogPictureTypeSelected(type))
        }
        binding.pictureFetus.setOnCheckedListener(pictureListener)
        binding.pictureFruit.setOnCheckedListener(pictureListener)
        // Same mapping for the computation selectors, with Amonorrhea for any unmatched view.
        computationListener = {
            val type = when (it) {
                binding.selectorAmonorrhea -> ComputationDateType.Amonorrhea
                binding.selectorPregnancy -> ComputationDateType.Pregnancy
                else -> ComputationDateType.Amonorrhea
            }
            onInteraction(WeekInteraction.OnSettingsDialogComputationTypeSelected(type))
        }
        binding.selectorAmonorrhea.setOnCheckedListener(computationListener)
        binding.selectorPregnancy.setOnCheckedListener(computationListener)
    }

    // Display
    fun setState(state: com.brimelia.grossesse.models.week.WeekSettingsDialog) = state.let {
        // The step is applied first, so the right layout and texts are in place before the picture
        // URLs and checked states are set.
        setStep(state.step)
        binding.pictureFetus.setPictureUrl(it.pictureFetusUrl)
        binding.pictureFruit.setPictureUrl(it.pictureFruitUrl)
        // Any value other than Fetus or Fruit leaves both picture selectors' checked state
        // untouched.
        when (state.pictureType) {
            WeekPictureType.Fetus -> selectPicture(binding.pictureFetus)
            WeekPictureType.Fruit -> selectPicture(binding.pictureFruit)
            else -> {}
        }
        // Any value other than Pregnancy or Amonorrhea leaves both computation selectors' checked
        // state untouched.
        when (state.computationType) {
            ComputationDateType.Pregnancy -> selectComputation(binding.selectorPregnancy)
            ComputationDateType.Amonorrhea -> selectComputation(binding.selectorAmonorrhea)
            else -> {}
        }
    }

    /**
     * Exactly one of the two content layouts is visible after this, and the title, step label and
     * confirm text all come from the chosen step's string resources.
     */
    private fun setStep(step: WeekSettingsDialogStep) = when (step) {
        WeekSettingsDialogStep.Picture -> {
            binding.title.setText(R.string.week_settings_dialog_picture_title.asString(context))
            binding.step.setText(R.string.week_settings_dialog_picture_step.asString(context))
            binding.confirm.setText(R.string.week_settings_dialog_picture_confirm.asString(context))
            binding.layoutComputation.gone()
            binding.layoutPicture.visible()
        }
        WeekSettingsDialogStep.Computation -> {
            binding.title.setText(R.string.week_settings_dialog_computation_title.asString(context))
            binding.step.setText(R.string.week_settings_dialog_computation_step.asString(context))
            binding.confirm.setText(R.string.week_settings_dialog_computation_confirm.asString(context))
            binding.layoutComputation.visible()
            binding.layoutPicture.gone()
        }
    }

    // Helper
    private fun selectPicture(view: PictureSelectorView) {
        // Listeners are detached first, so setChecked cannot fire pictureListener and echo a
        // selection that came from state back as a new interaction.
        binding.pictureFetus.setOnCheckedListener(null)
        binding.pictureFruit.setOnCheckedListener(null)
        // Both views are set so that exactly one stays checked; passing pictureFruit unchecks
        // pictureFetus and checks pictureFruit.
        binding.pictureFetus.setChecked(view == binding.pictureFetus)
        binding.pictureFruit.setChecked(view == binding.pictureFruit)
        // Listeners are restored only after both checked states are final, so later taps by the
        // user emit interactions again.
        binding.pictureFetus.setOnCheckedListener(pictureListener)
        binding.pictureFruit.setOnCheckedListener(pictureListener)
    }

    private fun selectComputation(view: RadioSelectorView) {
        // The same detach, set and reattach order as selectPicture, here for the computation
        // selectors.
        binding.selectorPregnancy.setOnCheckedListener(null)
        binding.selectorAmonorrhea.setOnCheckedListener(null)
        binding.selectorPregnancy.setChecked(view == binding.selectorPregnancy)
        binding.selectorAmonorrhea.setChecked(view == binding.selectorAmonorrhea)
        binding.selectorPregnancy.setOnCheckedListener(computationListener)
        binding.selectorAmonorrhea.setOnCheckedListener(computationListener)
    }
}
