/*
 * Drives the application settings screen. On start it loads two stored preferences into a state.
 * It then edits that state as the user picks options and writes it back only when they save. Every
 * handler launches on the main dispatcher of the given scope, and either replaces the state
 * through updateState or emits a one-off event through sendEvent. Saving also reconciles the
 * stored new-week reminders with a freshly computed set. Confirming a reset cancels every
 * notification, resets the application and asks for a restart.
 */
package com.brimelia.grossesse.screens.home.settings.applicationSettings

import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.week.WeekPictureType
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.useCases.application.ResetApplicationUseCase
import com.brimelia.grossesse.useCases.notifications.AddNotificationUseCase
import com.brimelia.grossesse.useCases.notifications.CancelNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationNewWeekUseCase
import com.brimelia.grossesse.useCases.notifications.DeleteNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsNewWeekReminderUseCase
import com.brimelia.grossesse.useCases.notifications.PushNotificationsUseCase
import com.brimelia.grossesse.useCases.preferences.GetComputationDateTypeUseCase
import com.brimelia.grossesse.useCases.preferences.GetWeekPictureTypeUseCase
import com.brimelia.grossesse.useCases.preferences.SetComputationDateTypeUseCase
import com.brimelia.grossesse.useCases.preferences.SetWeekPictureTypeUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes every use case as a parameter. The scope goes to the base Controller and is the one all
 * handlers launch their coroutines on.
 */
class ApplicationSettingsController(scope: CoroutineScope,
                                    private val addNotificationUseCase: AddNotificationUseCase,
                                    private val cancelNotificationsUseCase: CancelNotificationsUseCase,
                                    private val computeNotificationNewWeekUseCase: ComputeNotificationNewWeekUseCase,
                                    private val deleteNotificationsForTypeUseCase: DeleteNotificationsForTypeUseCase,
                                    private val getAllNotificationsUseCase: GetAllNotificationsUseCase,
                                    private val getAllNotificationsForTypeUseCase: GetAllNotificationsForTypeUseCase,
                                    private val getComputationDateTypeUseCase: GetComputationDateTypeUseCase,
                                    private val getIsNewWeekReminderUseCase: GetIsNewWeekReminderUseCase,
                                    private val getWeekPictureTypeUseCase: GetWeekPictureTypeUseCase,
                                    private val resetApplicationUseCase: ResetApplicationUseCase,
                                    private val pushNotificationsUseCase: PushNotificationsUseCase,
                                    private val setComputationDateTypeUseCase: SetComputationDateTypeUseCase,
                                    private val setWeekPictureTypeUseCase: SetWeekPictureTypeUseCase) :
  Controller<ApplicationSettingsState, ApplicationSettingsEvent, ApplicationSettingsInteraction>(scope) {

  // Convenience constructor that builds a fresh, argument-less instance of each use case, leaving
  // only the scope to the caller.
  constructor(scope: CoroutineScope) : this(
    scope = scope,
    addNotificationUseCase = AddNotificationUseCase(),
    cancelNotificationsUseCase = CancelNotificationsUseCase(),
    computeNotificationNewWeekUseCase = ComputeNotificationNewWeekUseCase(),
    deleteNotificationsForTypeUseCase = DeleteNotificationsForTypeUseCase(),
    getAllNotificationsUseCase = GetAllNotificationsUseCase(),
    getAllNotificationsForTypeUseCase = GetAllNotificationsForTypeUseCase(),
    getComputationDateTypeUseCase = GetComputationDateTypeUseCase(),
    getIsNewWeekReminderUseCase = GetIsNewWeekReminderUseCase(),
    getWeekPictureTypeUseCase = GetWeekPictureTypeUseCase(),
    resetApplicationUseCase = ResetApplicationUseCase(),
    pushNotificationsUseCase = PushNotificationsUseCase(),
    setComputationDateTypeUseCase = SetComputationDateTypeUseCase(),
    setWeekPictureTypeUseCase = SetWeekPictureTypeUseCase()
  )

  // Loads the stored preferences into the state. Until this coroutine runs, the screen shows
  // initialValue.
  init {
    scope.launch(Dispatchers.Main) {
      val computationDateType = getComputationDateTypeUseCase.invoke()
      val weekPictureType = getWeekPictureTypeUseCase.invoke()
      updateState {
        value.copy(
          computationDateType = computationDateType,
          weekPictureType = weekPictureType)
      }
    }
  }

  // Declared as a getter, so a new initial state is built on each read rather than held in a
  // field.
  override val initialValue: ApplicationSettingsState get() {
    return ApplicationSettingsState.initialValue()
  }

  // Routes each interaction to its handler. Object interactions are matched by equality, while
  // those carrying a value are matched with is so that their field can be read.
  override fun onInteraction(interaction: ApplicationSettingsInteraction) {
    return when (interaction) {
      is ApplicationSettingsInteraction.OnBackClicked -> onBackClicked()
      is ApplicationSettingsInteraction.OnComputationDateTypeSelected -> onComputationDateTypeSelected(interaction.dateType)
      ApplicationSettingsInteraction.OnContactClicked -> onContactClicked()
      ApplicationSettingsInteraction.OnDialogResetCloseClicked -> onResetDialogCloseClicked()
      ApplicationSettingsInteraction.OnDialogResetConfirmClicked -> onResetDialogConfirmClicked()
      ApplicationSettingsInteraction.OnResetClicked -> onResetClicked()
      ApplicationSettingsInteraction.OnSaveClicked -> onSaveClicked()
      is ApplicationSettingsInteraction.OnWeekPictureTypeSelected -> onWeekPictureTypeSelected(interaction.pictureType)
    }
  }

  // Leaves without saving, so selections made since the last save are never written to the
  // preferences.
  private fun onBackClicked() {
    scope.launch(Dispatchers.Main) {
      sendEvent { ApplicationSettingsEvent.NavigateBack }
    }
  }

  // Selection handlers change only the in-memory state; nothing is persisted until onSaveClicked
  // runs.
  private fun onWeekPictureTypeSelected(pictureType: WeekPictureType) {
    scope.launch(Dispatchers.Main) {
      updateState {
        value.copy(weekPictureType = pictureType)
      }
    }
  }

  private fun onComputationDateTypeSelected(dateType: ComputationDateType) {
    scope.launch(Dispatchers.Main) {
      updateState {
        value.copy(computationDateType = dateType)
      }
    }
  }

  private fun onSaveClicked() {
    scope.launch(Dispatchers.Main) {
      // The state is read once, so both preferences are written from the same snapshot even if
      // another selection lands during the writes.
      val currentState = value
      setWeekPictureTypeUseCase(currentState.weekPictureType)
      setComputationDateTypeUseCase(currentState.computationDateType)

      val isNewWeekReminder = getIsNewWeekReminderUseCase()

      // The settings may shift the week dates, so the new-week reminders are recomputed and replaced when they differ
      if(isNewWeekReminder) {
        val oldNotificationNewWeek = getAllNotificationsForTypeUseCase(NotificationType.NewWeek)
        // Computed only after both preferences have been written by the two setter calls above.
        val newNotificationNewWeek = computeNotificationNewWeekUseCase()
        // Taken when some computed reminder is missing from the stored ones. The stored list is
        // replaced, every old reminder is cancelled and the whole new set is pushed. Example: old
        // {w10, w11} and new {w11, w12} lack w12, so all of it is redone. When each set contains
        // the other, neither branch runs and nothing changes.
        if(!oldNotificationNewWeek.containsAll(newNotificationNewWeek)){

          deleteNotificationsForTypeUseCase(NotificationType.NewWeek)

          addNotificationUseCase(newNotificationNewWeek)

          cancelNotificationsUseCase(oldNotificationNewWeek)

          pushNotificationsUseCase(newNotificationNewWeek)
        } else if(!newNotificationNewWeek.containsAll(oldNotificationNewWeek)) {
          deleteNotificationsForTypeUseCase(NotificationType.NewWeek)
          addNotificationUseCase(newNotificationNewWeek)
          // Here the new set is a strict subset of the old, e.g. old {w10, w11, w12} and new {w11,
          // w12}. Only w10 is cancelled, and there is no push because every new reminder was
          // already in the old list.
          cancelNotificationsUseCase(oldNotificationNewWeek.filterNot { it in newNotificationNewWeek })
        }
      }


      // Reached whether or not the new-week reminder is enabled, so saving always ends by
      // navigating back.
      sendEvent { ApplicationSettingsEvent.NavigateBack }
    }
  }

  private fun onContactClicked() {
    scope.launch(Dispatchers.Main) {
      sendEvent { ApplicationSettingsEvent.SendEmail("support@app.example") }
    }
  }

  // Only shows the dialog; the reset itself waits for the confirm interaction.
  private fun onResetClicked() {
    scope.launch(Dispatchers.Main) {
      updateState {
        value.copy(isResetDialogVisible = true)
      }
    }
  }

  private fun onResetDialogCloseClicked() {
    scope.launch(Dispatchers.Main) {
      updateState {
        value.copy(isResetDialogVisible = false)
      }
    }
  }

  private fun onResetDialogConfirmClicked() {
    scope.launch(Dispatchers.Main) {
      // Fetched before resetApplicationUseCase runs, so the cancellation covers the notifications
      // stored before the reset.
      val notifications = getAllNotificationsUseCase()
      cancelNotificationsUseCase(notifications)

      resetApplicationUseCase()
      // The dialog is hidden before RestartApp is sent, so the state no longer shows it when the
      // restart is handled.
      updateState {
        value.copy(isResetDialogVisible = false)
      }
      sendEvent { ApplicationSettingsEvent.RestartApp }
    }
  }

}
