/*
 * Shows a dialog built from an inflated layout on a transparent window background, and passes taps
 * on its close and confirm buttons to the two callbacks supplied by the caller.
 */
package com.brimelia.grossesse.android.screens.home

import android.content.Context
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brimelia.grossesse.android.databinding.DialogDueDateInformBinding
import com.brimelia.grossesse.android.screens.base.BaseAlertDialog

class DueDateInformDialog(
    context: Context,
    val onDueDateInformClicked: () -> Unit,
    val onDueDateCloseClicked: () -> Unit,
): BaseAlertDialog(context) {

    /**
     * The binding is inflated once, on first access, so getView and onDialogCreated both work on
     * the same view tree.
     */
    private val binding by lazy {
        DialogDueDateInformBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    override fun getView(): View {
        return binding.root
    }

    override fun onDialogCreated(dialog: AlertDialog) {
        // The window background is cleared so that only the layout's own drawing shows. If the
        // window is null, this step is skipped.
        dialog.window?.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        binding.close.setOnClickListener { onDueDateCloseClicked() }
        binding.confirm.setOnClickListener { onDueDateInformClicked() }
    }
}
