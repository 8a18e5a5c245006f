/*
 * Builds an AlertDialog around a view supplied by the subclass, then passes the created dialog to
 * onDialogCreated before returning it. The subclass view is fetched anew on every create call.
 */
package com.brimelia.grossesse.android.screens.base

import android.content.Context
import android.view.View

import androidx.appcompat.app.AlertDialog

abstract class BaseAlertDialog(
    val context: Context,
    private val cancelable: Boolean = true
) {

    abstract fun getView(): View

    fun create(): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setView(getView())
            .setCancelable(cancelable)
            .create()

        onDialogCreated(dialog)

        return dialog
    }

    abstract fun onDialogCreated(dialog: AlertDialog)

}
