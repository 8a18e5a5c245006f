/*
 * Shows a stateless confirmation dialog for an interrupted pregnancy. The close button and the
 * confirm button each forward a fixed PregnancyInteraction to onInteraction, and the code that
 * handles the callback decides what happens next, including dismissing the dialog.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.pregnancy

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.brimelia.grossesse.android.databinding.DialogPregnancyAbortBinding
import com.brimelia.grossesse.android.screens.base.BaseAlertDialog
import com.brimelia.grossesse.screens.home.settings.pregnancy.PregnancyInteraction

class SettingsPregnancyAbortDialog(
    context: Context,
    val onInteraction: (PregnancyInteraction) -> Unit
) : BaseAlertDialog(context) {

    /**
     * Inflated lazily on first access, so getView and the click wiring in onDialogCreated share
     * the same view instance.
     */
    private val binding: DialogPregnancyAbortBinding by lazy {
        DialogPregnancyAbortBinding.inflate(LayoutInflater.from(context))
    }

    override fun getView() = binding.root

    override fun onDialogCreated(dialog: AlertDialog) {
        // A transparent window background keeps the default dialog frame from being drawn behind
        // the layout.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.close.setOnClickListener {
            onInteraction(PregnancyInteraction.OnPregnancyInterruptedDialogClosedClicked)
        }

        binding.confirm.setOnClickListener {
            onInteraction(PregnancyInteraction.OnPregnancyInterruptedDialogConfirmClicked)
        }
    }
}
