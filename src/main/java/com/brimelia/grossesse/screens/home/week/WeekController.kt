/*
 * Drives the week screen by keeping a WeekState that holds the user's first name, a slider of
 * weeks, a status, the selected week's values, loading flags and a two-step settings dialog.
 * Construction builds the first state, fetches week URLs, then either shows the dialog or rebuilds
 * the state. Each interaction is routed by onInteraction to a handler that runs on the main
 * dispatcher. setWeek is the shared path for loading a week: it restarts collection of that week's
 * values, fetches its content, records its stats parameters in datalayer, and prefetches
 * neighbouring weeks. Confirming the dialog's last step saves the choices, reconciles new-week
 * notifications, and closes the dialog, which rebuilds the state.
 */
package com.brimelia.grossesse.screens.home.week

import com.brimelia.grossesse.managers.StatsManager
import com.brimelia.grossesse.models.article.ArticleDetailSrc
import com.brimelia.grossesse.models.notifications.NotificationType
import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.stats.StatsData
import com.brimelia.grossesse.models.week.WeekArticle
import com.brimelia.grossesse.models.week.WeekDescriptor
import com.brimelia.grossesse.models.week.WeekPictureType
import com.brimelia.grossesse.models.week.WeekSettingsDialogStep
import com.brimelia.grossesse.models.week.WeekSlider
import com.brimelia.grossesse.models.week.WeekSliderItem
import com.brimelia.grossesse.models.week.WeekTask
import com.brimelia.grossesse.models.week.WeekVideo
import com.brimelia.grossesse.screens.base.Controller
import com.brimelia.grossesse.screens.home.week.articleDetail.ArticleDetailInput
import com.brimelia.grossesse.useCases.notifications.AddNotificationUseCase
import com.brimelia.grossesse.useCases.notifications.CancelNotificationsUseCase
import com.brimelia.grossesse.useCases.notifications.ComputeNotificationNewWeekUseCase
import com.brimelia.grossesse.useCases.notifications.DeleteNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetAllNotificationsForTypeUseCase
import com.brimelia.grossesse.useCases.notifications.GetIsNewWeekReminderUseCase
import com.brimelia.grossesse.useCases.notifications.PushNotificationsUseCase
import com.brimelia.grossesse.useCases.preferences.SetComputationDateTypeUseCase
import com.brimelia.grossesse.useCases.preferences.SetWeekPictureTypeUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetDueDateUseCase
import com.brimelia.grossesse.useCases.reminder.FetchReminderBodyUseCase
import com.brimelia.grossesse.useCases.task.AddTaskIgnoredUseCase
import com.brimelia.grossesse.useCases.user.GetFirstNameUseCase
import com.brimelia.grossesse.useCases.week.BuildWeekStatusUseCase
import com.brimelia.grossesse.useCases.week.BuildWeekValuesUseCase
import com.brimelia.grossesse.useCases.week.ComputeSideWeeksUseCase
import com.brimelia.grossesse.useCases.week.FetchWeekUrlsUseCase
import com.brimelia.grossesse.useCases.week.FetchWeekUseCase
import com.brimelia.grossesse.useCases.week.GetWeekUseCase
import com.brimelia.grossesse.useCases.week.settings.BuildWeekSettingsDialogUseCase
import com.brimelia.grossesse.useCases.week.settings.SetWeekSettingsStateUseCase
import com.brimelia.grossesse.useCases.week.settings.ShouldShowWeekSettingsUseCase
import com.brimelia.grossesse.useCases.week.slider.BuildWeekSliderItemsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.job

/**
 * The three use cases declared internal rather than private can be reached by other code in the
 * module, such as DismissTaskAction, which is handed this controller.
 */
class WeekController(
    scope: CoroutineScope,
    private val addNotificationUseCase: AddNotificationUseCase,
    internal val addTaskIgnoredUseCase: AddTaskIgnoredUseCase,
    private val buildWeekStatusUseCase: BuildWeekStatusUseCase,
    private val buildWeekSliderItemsUseCase: BuildWeekSliderItemsUseCase,
    private val buildWeekSettingsDialogUseCase: BuildWeekSettingsDialogUseCase,
    private val buildWeekValuesUseCase: BuildWeekValuesUseCase,
    private val cancelNotificationsUseCase: CancelNotificationsUseCase,
    private val computeNotificationNewWeekUseCase: ComputeNotificationNewWeekUseCase,
    private val computeSideWeeksUseCase: ComputeSideWeeksUseCase,
    private val deleteNotificationsForTypeUseCase: DeleteNotificationsForTypeUseCase,
    internal val fetchReminderBodyUseCase: FetchReminderBodyUseCase,
    private val fetchWeekUseCase: FetchWeekUseCase,
    private val fetchWeekUrlsUseCase: FetchWeekUrlsUseCase,
    private val getFirstNameUseCase: GetFirstNameUseCase,
    private val getAllNotificationsForTypeUseCase: GetAllNotificationsForTypeUseCase,
    internal val getDueDateUseCase: GetDueDateUseCase,
    private val getIsNewWeekReminderUseCase: GetIsNewWeekReminderUseCase,
    private val getWeekUseCase: GetWeekUseCase,
    private val pushNotificationsUseCase: PushNotificationsUseCase,
    private val setComputationDateTypeUseCase: SetComputationDateTypeUseCase,
    private val setWeekPictureTypeUseCase: SetWeekPictureTypeUseCase,
    private val setWeekSettingsStateUseCase: SetWeekSettingsStateUseCase,
    private val shouldShowWeekSettingsUseCase: ShouldShowWeekSettingsUseCase
) : Controller<WeekState, WeekEvent, WeekInteraction>(scope) {

    // Only the newest week's values may write to the state, so setWeek cancels this job before it
    // starts the next collection; it stays null until the first call to setWeek.
    private var weekValuesJob: Job? = null
    // Stats parameters of the week most recently loaded by setWeek. This is null before any load,
    // and also when that week is missing or has none. While it is null, sendStats sends nothing.
    private var datalayer: Map<String, String>? = null

    /**
     * Public constructor
     */
    constructor(scope: CoroutineScope) : this(
        scope,
        AddNotificationUseCase(),
        AddTaskIgnoredUseCase(),
        BuildWeekStatusUseCase(),
        BuildWeekSliderItemsUseCase(),
        BuildWeekSettingsDialogUseCase(),
        BuildWeekValuesUseCase(),
        CancelNotificationsUseCase(),
        ComputeNotificationNewWeekUseCase(),
        ComputeSideWeeksUseCase(),
        DeleteNotificationsForTypeUseCase(),
        FetchReminderBodyUseCase(),
        FetchWeekUseCase(),
        FetchWeekUrlsUseCase(),
        GetFirstNameUseCase(),
        GetAllNotificationsForTypeUseCase(),
        GetDueDateUseCase(),
        GetIsNewWeekReminderUseCase(),
        GetWeekUseCase(),
        PushNotificationsUseCase(),
        SetComputationDateTypeUseCase(),
        SetWeekPictureTypeUseCase(),
        SetWeekSettingsStateUseCase(),
        ShouldShowWeekSettingsUseCase()
    )

    // A getter rather than a stored value, so each read calls WeekState.initialValue() again.
    override val initialValue: WeekState get() = WeekState.initialValue()

    init {
        // Order matters here: the slider and the selected week are loaded first, then the loading
        // flag is cleared, then the URLs are fetched, and only after that is the dialog decision
        // made. As a result, the dialog never appears before the week content.
        scope.launch(Dispatchers.Main) {
            initializeState()
            updateState { value.copy(isLoading = false) }

            // Fetch week urls
            fetchWeekUrlsUseCase()

            // Settings dialog
            if (!shouldShowWeekSettingsUseCase()) {
                // When the dialog is not needed, the slider, status and selected week are built
                // again after the URLs have been fetched; this runs setWeek a second time.
                initializeState()
                updateState { value.copy(isSettingsDialogVisible = false) }
            } else {
                // The dialog model is built on the Default dispatcher, and the state update that
                // follows resumes on Main.
                val settingsDialog = withContext(Dispatchers.Default) {
                    buildWeekSettingsDialogUseCase()
                }
                updateState { value.copy(isSettingsDialogVisible = true, settingsDialog = settingsDialog) }
            }
        }
    }

    // The when covers every WeekInteraction subtype. Each handler launches its own coroutine, so
    // this call returns at once and the handlers' coroutines are not ordered against each other.
    override fun onInteraction(interaction: WeekInteraction) {
        when (interaction) {
            is WeekInteraction.OnWeekSelected -> onWeekSelected(interaction.selectedItem)
            is WeekInteraction.OnDueDateMissingClicked -> onDueDateMissingClicked()
            is WeekInteraction.OnChildBornClicked -> onChildBornClicked()
            is WeekInteraction.OnTaskSelected -> onTaskSelected(interaction.task)
            is WeekInteraction.OnTaskDismiss -> onTaskDismiss(interaction.task)
            is WeekInteraction.OnArticleSelected -> onArticleSelected(interaction.article, interaction.source)
            is WeekInteraction.OnVideoSelected -> onVideoSelected(interaction.video)
            is WeekInteraction.OnSettingsDialogPictureTypeSelected -> onSettingsDialogPictureTypeSelected(interaction.type)
            is WeekInteraction.OnSettingsDialogComputationTypeSelected -> onSettingsDialogComputationTypeSelected(interaction.type)
            is WeekInteraction.OnSettingsDialogConfirmClicked -> onSettingsDialogConfirmClicked()
            is WeekInteraction.OnSettingsDialogCloseClicked -> onSettingsDialogCloseClicked()
            is WeekInteraction.OnCloseDueDateMissingDialog -> onCloseDueDateMissingDialog()
        }
    }

    // region -- Interactions

    /**
     * User has swiped the week slider and has selected an item
     *
     * @param selectedItem the selected item to load
     */
    private fun onWeekSelected(selectedItem: WeekSliderItem) {
        scope.launch(Dispatchers.Main) {
            val slider = value.slider
            // getOrNull is used because selectedIndex can be -1 or lie outside the list. For
            // example, initializeState stores -1 when no item is current, and in that case the
            // comparison below fails and the new item loads.
            val previousSelected = slider.items.getOrNull(slider.selectedIndex)
            // User has scrolled to the previous selected item
            if (previousSelected == selectedItem) {
                // Scrolling back to the item already selected leaves the state alone. This keeps
                // the values collection running and skips a second fetch.
                return@launch
            }
            // indexOf compares items with equals and gives -1 when the item is not in the list.
            // That -1 is still stored, and the week still loads.
            val index = slider.items.indexOf(selectedItem)
            // The selected index is stored before setWeek suspends, so the slider shows the choice
            // while the content is still loading.
            updateState { value.copy(slider = slider.copy(selectedIndex = index)) }
            val weekDescriptor = selectedItem.weekDescriptor
            setWeek(weekDescriptor)
        }
    }

    /**
     * User has clicked on the missing due date
     */
    private fun onDueDateMissingClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent(DueDateMissingSettingsEvent)
        }
    }

    /**
     * User has clicked on child born
     */
    private fun onChildBornClicked() {
        scope.launch(Dispatchers.Main) {
            sendEvent(ChildBornSettingsEvent)
        }
    }

    /**
     * User has clicked on a task
     */
    private fun onTaskSelected(task: WeekTask) {
        scope.launch(Dispatchers.Main) {
            openTask(task)
        }
    }

    /**
     * User has dismissed a task
     */
    private fun onTaskDismiss(task: WeekTask) {
        scope.launch(Dispatchers.Main) {
            // The dismissal work is done by DismissTaskAction, which is given this controller and
            // run straight away.
            DismissTaskAction(task, this@WeekController)()
        }
    }

    /**
     * User has clicked on an article
     */
    private fun onArticleSelected(article: WeekArticle, source: ArticleDetailSrc) {
        scope.launch(Dispatchers.Main) {
            val slider = value.slider
            // The week is null when selectedIndex does not point at a slider item, and the article
            // input is then built with a null week.
            val weekDescriptor = slider.items.getOrNull(slider.selectedIndex)?.weekDescriptor
            val input = ArticleDetailInput(article.detailUrl, source, weekDescriptor)
            sendEvent(NavigateToArticleEvent(input))
        }
    }

    /**
     * User has clicked on a video
     */
    private fun onVideoSelected(video: WeekVideo) {
        scope.launch(Dispatchers.Main) {
            sendEvent(OnVideoSelectedEvent(video))
        }
    }

    /**
     * The user has selected a Picture Settings Dialog picture type
     */
    private fun onSettingsDialogPictureTypeSelected(pictureType: WeekPictureType) {
        scope.launch(Dispatchers.Main) {
            // This only changes the dialog draft held in the state; nothing is saved until confirm
            // is pressed on the Computation step.
            updateState { value.copy(settingsDialog = value.settingsDialog.copy(pictureType = pictureType)) }
        }
    }

    /**
     * The user has selected a Computation Settings Dialog computation type
     */
    private fun onSettingsDialogComputationTypeSelected(computationType: ComputationDateType) {
        scope.launch(Dispatchers.Main) {
            updateState { value.copy(settingsDialog = value.settingsDialog.copy(computationType = computationType)) }
        }
    }

    /**
     * User has clicked on the Confirm button in the Settings Dialog
     */
    private fun onSettingsDialogConfirmClicked() {
        scope.launch(Dispatchers.Main) {
            val dialog = value.settingsDialog
            // The dialog moves from Picture to Computation. Confirming on Picture only moves the
            // step forward, while confirming on Computation saves the choices and closes the
            // dialog.
            when (dialog.step) {
                // Picture step: init next step
                WeekSettingsDialogStep.Picture -> {
                    updateState {
                        value.copy(settingsDialog = value.settingsDialog.copy(step = WeekSettingsDialogStep.Computation))
                    }
                }
                // Computation step: reset state and load data
                WeekSettingsDialogStep.Computation -> {
                    // Both preferences are written before the notifications are recomputed, so
                    // computeNotificationNewWeekUseCase has the new computation type available.
                    setWeekPictureTypeUseCase(value.settingsDialog.pictureType)
                    setComputationDateTypeUseCase(value.settingsDialog.computationType)
                    // Notifications are reconciled only when the new-week reminder is on. When it
                    // is off, the dialog closes without touching them.
                    if (getIsNewWeekReminderUseCase()) {
                        val oldNotifications = getAllNotificationsForTypeUseCase(NotificationType.NewWeek)
                        val notifications = computeNotificationNewWeekUseCase()
                        when {
                            // Worked case: the old set is {A,B} and the new set is {B,C}. A is
                            // missing from the old set, so the stored records are replaced, A and
                            // B are both cancelled, and B and C are pushed. B is therefore
                            // cancelled and then pushed again.
                            !oldNotifications.containsAll(notifications) -> {
                                deleteNotificationsForTypeUseCase(NotificationType.NewWeek)
                                addNotificationUseCase(notifications)
                                cancelNotificationsUseCase(oldNotifications)
                                pushNotificationsUseCase(notifications)
                            }
                            // Reached only when the new set is a strict subset of the old one: the
                            // stored records are replaced and the extra ones cancelled; nothing is
                            // pushed. When both sets hold the same items, neither branch runs.
                            !notifications.containsAll(oldNotifications) -> {
                                deleteNotificationsForTypeUseCase(NotificationType.NewWeek)
                                addNotificationUseCase(notifications)
                                // For example, an old set of {A,B,C} and a new set of {A,B}
                                // cancels only C.
                                cancelNotificationsUseCase(oldNotifications.filterNot { it in notifications })
                            }
                        }
                    }
                    // The dialog closes only after the preferences are saved, so the
                    // initializeState it triggers builds the slider and the week with the new
                    // picture and computation types.
                    onSettingsDialogClosed()
                }
            }
        }
    }

    /**
     * User has clicked on the Close button on the Settings Dialog
     */
    private fun onSettingsDialogCloseClicked() {
        scope.launch(Dispatchers.Main) {
            onSettingsDialogClosed()
        }
    }

    /**
     * Close settings
     */
    private suspend fun onSettingsDialogClosed() {
        // Set prefs that we've already shown the settings dialog
        setWeekSettingsStateUseCase(true)
        // Hiding the dialog happens before the rebuild, so the dialog disappears while the week
        // data is loaded again.
        updateState { value.copy(isSettingsDialogVisible = false) }
        initializeState()
    }

    /**
     * User has clicked on the close button on the missing due date dialog
     */
    private fun onCloseDueDateMissingDialog() {
        scope.launch(Dispatchers.Main) {
            updateState { value.copy(isDueDateMissingDialogVisible = false) }
        }
    }

    // endregion

    // region -- Utils

    /**
     * Initialize state
     */
    private suspend fun initializeState() {
        // Get pregnant name
        val pregnantName = getFirstNameUseCase()
        val items = buildWeekSliderItemsUseCase()
        // The result is -1 when no item is marked current, and that -1 is stored as the slider's
        // selectedIndex unchanged.
        val currentIndex = items.indexOfFirst { it.isCurrent }
        val status = buildWeekStatusUseCase()
        val slider = WeekSlider(currentIndex, items)
        // The slider, name and status are published before any week content loads, so the screen
        // can draw its frame first.
        updateState { value.copy(slider = slider, name = pregnantName, status = status) }
        // Set week values from index
        val selectedSliderItem = when (currentIndex < 0 || currentIndex > items.lastIndex) {
            false -> items[currentIndex]
            true -> items.first()
        }
        val weekDescriptor = selectedSliderItem.weekDescriptor
        setWeek(weekDescriptor)
    }

    /**
     * Init a week
     */
    private suspend fun setWeek(weekDescriptor: WeekDescriptor) {
        // Cancelling the previous collection stops a week the user has swiped away from from
        // overwriting the new week's values.
        weekValuesJob?.cancel()
        // The new Job is a child of the controller scope's job. Cancelling the controller scope
        // therefore stops the collection, while cancelling weekValuesJob leaves the scope alive.
        // The launch is not awaited, so the fetch below runs while collection goes on.
        weekValuesJob = CoroutineScope(Job(scope.coroutineContext.job)).launch(Dispatchers.Main) {
            buildWeekValuesUseCase(weekDescriptor).collect(SetWeekCollector(this@WeekController))
        }
        // The loading flag covers only the fetch of the selected week; the side-week prefetch that
        // follows runs after the flag has been cleared.
        updateState { value.copy(isLoading = true) }
        // Fetch week content
        fetchWeekUseCase(weekDescriptor)
        // Update state
        updateState { value.copy(isLoading = false) }
        // Log stats
        val week = getWeekUseCase(weekDescriptor)
        // A week that is missing or has no datalayer sets this back to null, so stats left over
        // from an earlier week are never sent for this one.
        datalayer = week?.datalayer
        // After the stats are sent, the neighbouring weeks chosen by computeSideWeeksUseCase from
        // the slider's descriptors are fetched one after another. setWeek does not return until
        // all of them have been fetched.
        sendStats()
        // Fetch side weeks
        computeSideWeeksUseCase(
            weekDescriptor = weekDescriptor,
            weeks = value.slider.items.map { it.weekDescriptor }
        ).forEach { fetchWeekUseCase(it) }
    }

    /**
     * Send screen stats
     */
    fun sendStats() {
        // This is public so it can be called from outside the controller. It sends only the last
        // stored parameters, and does nothing until setWeek has stored a non-null datalayer.
        datalayer?.let {
            val stats = StatsData(
                name = "screen",
                parameters = it
            )
            // The hit is sent through the StatsManager singleton under the fixed screen name
            // "screen".
            StatsManager.hit(stats)
        }
    }

    // endregion
}
