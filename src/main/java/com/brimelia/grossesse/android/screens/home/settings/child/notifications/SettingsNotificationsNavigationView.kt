/*
 * Shows the notification settings screen: a back button, six reminder switches and an activation
 * dialog. Every switch flip, back click and dialog action is turned into a
 * NotificationsInteraction and sent through onInteraction. State then flows back in through
 * onStateUpdate, which sets each switch and the dialog's visibility. One-off events arrive through
 * onEvent, which navigates back or opens the system notification settings.
 */
package com.brimelia.grossesse.android.screens.home.settings.child.notifications

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationSettingsNotificationsBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.screens.home.settings.notifications.NotificationsEvent
import com.brimelia.grossesse.screens.home.settings.notifications.NotificationsInteraction
import com.brimelia.grossesse.screens.home.settings.notifications.NotificationsState

class SettingsNotificationsNavigationView(
  context: Context
) : LinearLayout(context) {

  /**
   * The two-argument inflate adds the layout's views directly into this LinearLayout.
   */
  private val binding = NavigationSettingsNotificationsBinding.inflate(
      LayoutInflater.from(context),
      this
  )
  /**
   * This must be assigned before the user can touch the screen, or the first callback throws
   * UninitializedPropertyAccessException.
   */
  lateinit var onInteraction: ((NotificationsInteraction) -> Unit)

  init {
    this.setBackgroundColor(R.color.white.asColor(context))
    this.orientation = VERTICAL
    binding.back.setOnClickListener {
      onInteraction(NotificationsInteraction.OnBackClicked)
    }
  }

  /**
   * Dialog actions go through the same onInteraction callback as the switches, so the controller
   * gets all input from one place.
   */
  private val activationDialog = NotificationsActivationDialog(
      context
  ) { onInteraction(it) }

  /**
   * Because the dialog cannot be cancelled, back presses and outside taps leave it open. Only
   * updateDialog should show or hide it.
   */
  private val activationAlertDialog = activationDialog.create().apply {
    setCancelable(false)
  }

  /**
   * Each listener is kept in a field so the update methods can reattach the same instance after
   * setting the switch. The also block attaches it once at construction.
   */
  private val allChangeListener = { _: CompoundButton, checked: Boolean ->
    onInteraction(NotificationsInteraction.OnAllSwitched(checked))
  }.also {
    binding.allSwitch.setOnCheckedChangeListener(it)
  }

  private val dueDateChangeListener = { _: CompoundButton, checked: Boolean ->
    onInteraction(NotificationsInteraction.OnDueDateReminderSwitched(checked))
  }.also {
    binding.dueDateSwitch.setOnCheckedChangeListener(it)
  }

  private val calendarChangeListener = { _: CompoundButton, checked: Boolean ->
    onInteraction(NotificationsInteraction.OnCalendarReminderSwitched(checked))
  }.also {
    binding.calendarSwitch.setOnCheckedChangeListener(it)
  }

  private val weightChangeListener = { _: CompoundButton, checked: Boolean ->
    onInteraction(NotificationsInteraction.OnWeightReminderSwitched(checked))
  }.also {
    binding.weightSwitch.setOnCheckedChangeListener(it)
  }

  private val newWeekChangeListener = { _: CompoundButton, checked: Boolean ->
    onInteraction(NotificationsInteraction.OnNewWeekReminderSwitched(checked))
  }.also {
    binding.newWeekSwitch.setOnCheckedChangeListener(it)
  }

  private val eventChangeListener = { _: CompoundButton, checked: Boolean ->
    onInteraction(NotificationsInteraction.OnEventReminderSwitched(checked))
  }.also {
    binding.eventSwitch.setOnCheckedChangeListener(it)
  }

  /**
   * The whole state is applied on each call, so repeating the same state is harmless: every switch
   * is simply set again to the same value.
   */
  fun onStateUpdate(state: NotificationsState) {
    updateAll(state.areAllEnabled)
    updateDueDate(state.isDueDateReminderEnabled)
    updateCalendar(state.isCalendarReminderEnabled)
    updateWeight(state.isWeightReminderEnabled)
    updateNewWeek(state.isNewWeekReminderEnabled)
    updateEvent(state.isEventReminderEnabled)
    updateDialog(state.isSettingsDialogVisible)
  }

  // The listener is detached while the state is applied so it doesn't report it back as an interaction
  private fun updateAll(checked: Boolean) {
    binding.allSwitch.setOnCheckedChangeListener(null)
    binding.allSwitch.isChecked = checked
    binding.allSwitch.setOnCheckedChangeListener(allChangeListener)
  }

  /**
   * The remaining update methods follow updateAll's pattern for their own switch and listener.
   */
  private fun updateDueDate(checked: Boolean) {
    binding.dueDateSwitch.setOnCheckedChangeListener(null)
    binding.dueDateSwitch.isChecked = checked
    binding.dueDateSwitch.setOnCheckedChangeListener(dueDateChangeListener)
  }

  private fun updateCalendar(checked: Boolean) {
    binding.calendarSwitch.setOnCheckedChangeListener(null)
    binding.calendarSwitch.isChecked = checked
    binding.calendarSwitch.setOnCheckedChangeListener(calendarChangeListener)
  }

  private fun updateWeight(checked: Boolean) {
    binding.weightSwitch.setOnCheckedChangeListener(null)
    binding.weightSwitch.isChecked = checked
    binding.weightSwitch.setOnCheckedChangeListener(weightChangeListener)
  }

  private fun updateNewWeek(checked: Boolean) {
    binding.newWeekSwitch.setOnCheckedChangeListener(null)
    binding.newWeekSwitch.isChecked = checked
    binding.newWeekSwitch.setOnCheckedChangeListener(newWeekChangeListener)
  }

  private fun updateEvent(checked: Boolean) {
    binding.eventSwitch.setOnCheckedChangeListener(null)
    binding.eventSwitch.isChecked = checked
    binding.eventSwitch.setOnCheckedChangeListener(eventChangeListener)
  }

  /**
   * This runs on every state update, so it calls show or dismiss again even when the visibility
   * has not changed.
   */
  private fun updateDialog(visible: Boolean) {
    if (visible) activationAlertDialog.show() else activationAlertDialog.dismiss()
  }

  /**
   * Dismissing before detaching keeps the dialog's window from outliving the view it belongs to.
   */
  override fun onDetachedFromWindow() {
    activationAlertDialog.dismiss()
    super.onDetachedFromWindow()
  }

  /**
   * Events matching neither case are ignored.
   */
  fun onEvent(event: NotificationsEvent) {
    when {
      // findNavController searches up from this view, so the view must sit inside a navigation
      // host or this throws.
      event == NotificationsEvent.NavigateBack -> findNavController().popBackStack()
      event == NotificationsEvent.OpenNotificationsSettings -> {
        // Opens the system notification settings page for this app's own package.
        val intent = Intent().apply {
          action = "android.settings.APP_NOTIFICATION_SETTINGS"
          putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        }
        ContextCompat.startActivity(context, intent, null)
      }
    }
  }
}
