/*
 * A confirmation dialog for resetting application settings, built on BaseAlertDialog, which
 * supplies the inflated layout through getView. Its close and confirm buttons only report
 * interactions; the dialog never dismisses itself, so its owner must hide it in response.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.applicationSettings

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.brimelia.grossesse.android.databinding.DialogApplicationSettingsResetBinding
import com.brimelia.grossesse.android.screens.base.BaseAlertDialog
import com.brimelia.grossesse.screens.home.settings.applicationSettings.ApplicationSettingsInteraction

class SettingsApplicationSettingsResetDialog(context: Context, val onInteraction: (ApplicationSettingsInteraction) -> Unit) : BaseAlertDialog(context) {

    /**
     * Lazy, so the layout is inflated on first access, here through getView or onDialogCreated.
     */
    private val binding by lazy { DialogApplicationSettingsResetBinding.inflate(LayoutInflater.from(context)) }

    override fun getView(): View = binding.root

    override fun onDialogCreated(dialog: AlertDialog) {
        // The transparent window background lets the inflated layout's own shape and corners show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.close.setOnClickListener { onInteraction(ApplicationSettingsInteraction.OnDialogResetCloseClicked) }
        binding.confirm.setOnClickListener { onInteraction(ApplicationSettingsInteraction.OnDialogResetConfirmClicked) }
    }
}
