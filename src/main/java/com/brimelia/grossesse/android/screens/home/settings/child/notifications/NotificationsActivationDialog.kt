/*
 * Builds a notifications activation dialog from an inflated layout and forwards its close and
 * confirm clicks as NotificationsInteraction values to the onInteraction callback.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.notifications

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brimelia.grossesse.android.databinding.DialogNotificationsActivationBinding
import com.brimelia.grossesse.android.screens.base.BaseAlertDialog
import com.brimelia.grossesse.screens.home.settings.notifications.NotificationsInteraction

class NotificationsActivationDialog(
    context: Context,
    val onInteraction: (NotificationsInteraction) -> Unit,
) : BaseAlertDialog(
    context
) {
    /**
     * Inflated on first access, so getView and onDialogCreated share one layout instance.
     */
    private val binding: DialogNotificationsActivationBinding by lazy {
        DialogNotificationsActivationBinding.inflate(LayoutInflater.from(context))
    }

    override fun getView(): View {
        return binding.root
    }

    override fun onDialogCreated(dialog: AlertDialog) {
        // Replacing the window background lets only the layout's own drawing show around the
        // content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // These listeners only report the interaction; neither one dismisses the dialog.
        binding.close.setOnClickListener { onInteraction(NotificationsInteraction.OnSettingsDialogCloseClicked) }
        binding.confirm.setOnClickListener { onInteraction(NotificationsInteraction.OnSettingsDialogButtonClicked) }
    }
}
