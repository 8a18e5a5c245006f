/*
 * Renders the pregnancy week home screen inside a coordinator layout and turns user actions into
 * WeekInteraction callbacks. A host assigns onInteraction and then pushes each full WeekState
 * through onStateUpdate. That method fans the state out to per-section update methods for the two
 * week sliders, fetus card, status header, tasks, headline and reading lists, and for two modal
 * dialogs whose visibility the state drives. One-off WeekEvent values go through onEvent, which
 * navigates or shows a snackbar. An app bar offset listener cross-fades the expanded header and
 * the collapsed toolbar as the user scrolls.
 */
package com.brimelia.grossesse.android.screens.home.week

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationWeekBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.format
import com.brimelia.grossesse.android.extensions.getDp
import com.brimelia.grossesse.android.extensions.gone
import com.brimelia.grossesse.android.extensions.putPictureFromPath
import com.brimelia.grossesse.android.extensions.showSnackbarWithDrawable
import com.brimelia.grossesse.android.extensions.SnackbarState
import com.brimelia.grossesse.android.extensions.visible
import com.brimelia.grossesse.android.screens.home.DueDateInformDialog
import com.brimelia.grossesse.android.screens.home.HomeFragment
import com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition.toArgument
import com.brimelia.grossesse.android.screens.home.week.adapter.slider.WeekSliderListAdapter
import com.brimelia.grossesse.android.screens.home.week.adapter.task.WeekTaskListAdapter
import com.brimelia.grossesse.android.screens.home.week.adapter.toRead.WeekToReadListAdapter
import com.brimelia.grossesse.android.screens.home.week.child.articleDetail.toArticleDetailArgument
import com.brimelia.grossesse.models.article.ArticleDetailSrc
import com.brimelia.grossesse.models.task.TaskType
import com.brimelia.grossesse.models.week.WeekFetus
import com.brimelia.grossesse.models.week.WeekHeadline
import com.brimelia.grossesse.models.week.WeekSlider
import com.brimelia.grossesse.models.week.WeekSliderItem
import com.brimelia.grossesse.models.week.WeekStatus
import com.brimelia.grossesse.models.week.WeekTask
import com.brimelia.grossesse.models.week.WeekToRead
import com.brimelia.grossesse.models.week.WeekArticle
import com.brimelia.grossesse.models.week.WeekVideo
import com.brimelia.grossesse.screens.home.week.WeekEvent
import com.brimelia.grossesse.screens.home.week.WeekInteraction
import com.brimelia.grossesse.screens.home.week.WeekState

class WeekNavigationView(context: Context): CoordinatorLayout(context) {
    
    /**
     * Inflated with this view as parent, so the layout's views are attached at construction,
     * before init runs.
     */
    private val binding = NavigationWeekBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Mirror of the items given to both slider adapters; the snap callbacks index into it, so it
     * is updated before any scroll is requested.
     */
    private var sliderItems = listOf<WeekSliderItem>()
    private var previousSelected: Int = 0
    /**
     * Starts at -1 so the first state's selectedIndex always differs from it and triggers the
     * initial scroll.
     */
    private var sliderTarget = -1
    /**
     * Last task list handed to the adapter; it is compared by equality so an identical list skips
     * rebinding.
     */
    private var tasks = listOf<WeekTask>()
    /**
     * Must be assigned before the first onStateUpdate, because the section methods pass it to new
     * adapters and reading an unset lateinit throws; the dialog and click lambdas read it only
     * when they fire.
     */
    lateinit var onInteraction: (WeekInteraction) -> Unit

    private val mOffsetListener: AppBarLayout.OnOffsetChangedListener =
        object : AppBarLayout.OnOffsetChangedListener {
            // Read from totalScrollRange on the first callback and kept from then on.
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) scrollRange = appBarLayout.totalScrollRange

                // verticalOffset runs from 0 (expanded) to -scrollRange (collapsed). With
                // scrollRange 400 and offset 0, percentageShrink is 1, so scrollToolbar is opaque,
                // toolbarLayout transparent and translationY -200. At -300 percentageShrink is
                // -0.5, both alphas are 0.5, and translationRatio 0.25 gives -50. At -400
                // scrollToolbar alpha is 0, toolbarLayout alpha 1 and translationY 0.
                val percentageShrink = (scrollRange + 2f * verticalOffset) / scrollRange
                val translationRatio = 1f * (scrollRange + verticalOffset) / scrollRange
                // The cross-fade starts only past half the scroll range, where percentageShrink
                // drops below zero; before that both alphas keep their expanded values.
                binding.scrollToolbar.alpha = if (percentageShrink > 0f) 1f else 1f + percentageShrink
                binding.toolbarLayout.alpha = if (percentageShrink > 0f) 0f else (0f - (percentageShrink))
                binding.toolbarLayout.translationY = translationRatio * -200
            }
        }

    /**
     * Built once with the view; later states only show or dismiss it and feed it new content
     * through setState.
     */
    private val dialog:WeekSettingsDialog = WeekSettingsDialog(context) { onInteraction(it) }
    private val alertDialog: AlertDialog = dialog.create().also {
        // Not cancelable, so it closes only when a state with isSettingsDialogVisible false
        // arrives or the view detaches.
        it.setCancelable(false)
    }

    /**
     * The first callback cancels the dialog and reports the missing due date; the second reports
     * that the user closed the dialog.
     */
    private val dueDateDialog: DueDateInformDialog = DueDateInformDialog(
        context,
        { informDueDateDialog() },
        { onInteraction(WeekInteraction.OnCloseDueDateMissingDialog) }
    )
    private val dueDateAlertDialog: AlertDialog = dueDateDialog.create().also {
        it.setCancelable(false)
    }

    init {
        // Background
        setBackgroundColor(asColor(R.color.backgroundGrey, context))

        // Status bar insets
        setOnApplyWindowInsetsListener { _, insets ->
            val statusBarHeight = WindowInsetsCompat.toWindowInsetsCompat(insets)
                .getInsets(WindowInsetsCompat.Type.systemBars()).top
            binding.fetusDataLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = statusBarHeight + getDp(20)
            }
            binding.sliderReducedContainer.updateLayoutParams<ViewGroup.MarginLayoutParams>  {
                topMargin = statusBarHeight
            }
            insets
        }

        // Toolbar
        binding.appBarLayout.addOnOffsetChangedListener(mOffsetListener)

        // Fetus data
        binding.fetusDataLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.fetusDataLayout.clipToOutline = true

        // Both sliders report the snapped position back as a week selection, looked up in
        // sliderItems, which holds the list both adapters were given.
        binding.sliderRecycler.setOnSnapPositionChange { position: Int ->
            onInteraction(WeekInteraction.OnWeekSelected(sliderItems[position]))
        }

        binding.sliderReducedRecycler.setOnSnapPositionChange { position: Int ->
            onInteraction(WeekInteraction.OnWeekSelected(sliderItems[position]))
        }

        binding.taskSectionRecycler.layoutManager = LinearLayoutManager(context)

        binding.toReadHealthRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        
        binding.toReadWellnessRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Headline
        // Headline article
        binding.headlineArticleLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.headlineArticleLayout.clipToOutline = true

        // Headline video
        binding.headlineVideoLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.headlineVideoLayout.clipToOutline = true

        binding.dueDateMissingButton.setOnClickListener { onInteraction(WeekInteraction.OnDueDateMissingClicked) }
        binding.birthButton.setOnClickListener { onInteraction(WeekInteraction.OnChildBornClicked) }
    }

    /**
     * Dismisses both dialogs so neither stays shown once this view leaves its window; a later
     * onStateUpdate with their flags set shows them again.
     */
    override fun onDetachedFromWindow() {
        alertDialog.dismiss()
        dueDateAlertDialog.dismiss()
        super.onDetachedFromWindow()
    }

    /**
     * Applies the complete state on every call. The slider and task sections skip unchanged data,
     * while text, headline and reading lists are rebound each time.
     */
    fun onStateUpdate(state: WeekState) {
        putPictureFromPath(binding.weekFetusPicture, state.pictureUrl)
        onSliderUpdate(state.slider)
        onFetusUpdate(state.fetus)
        onUserNameUpdate(state.name)
        onStatusUpdate(state.status)
        onTaskUpdate(state.tasks)
        onHeadlineUpdate(state.headline)
        onToReadUpdate(state.toRead)
        onSettingsUpdate(state.settingsDialog, state.isSettingsDialogVisible)
        onDueDateDialogUpdate(state.isDueDateMissingDialogVisible)
        
        if (state.isLoading) { binding.loader.startLoading() } else { binding.loader.stopLoading() }
    }

    private fun onDueDateDialogUpdate(isDueDateMissingDialogVisible: Boolean) {
        // Visibility follows the flag on every state, so the dialog closes only when the state
        // says so.
        if (isDueDateMissingDialogVisible) dueDateAlertDialog.show()
        else dueDateAlertDialog.dismiss()
    }

    private fun onSettingsUpdate(
        dialogState: com.brimelia.grossesse.models.week.WeekSettingsDialog,
        isDialogVisible: Boolean
    ) {
        // The content is set right after the show or dismiss call, so a newly shown dialog gets
        // this state in the same pass.
        if(isDialogVisible) alertDialog.show() else alertDialog.dismiss()
        dialog.setState(dialogState)
    }

    private fun onSliderUpdate(slider: WeekSlider) {
        // Adapters are created on the first state because they need onInteraction; the reduced
        // slider's adapter gets true as its second argument.
        if (binding.sliderRecycler.adapter == null) {
            binding.sliderRecycler.adapter = WeekSliderListAdapter(onInteraction)
        }

        if (binding.sliderReducedRecycler.adapter == null) {
            binding.sliderReducedRecycler.adapter = WeekSliderListAdapter(onInteraction, true)
        }

        // List equality compares elements, so a new list holding the same items does not reset the
        // adapters.
        if (sliderItems != slider.items) {
            sliderItems = slider.items
            (binding.sliderRecycler.adapter as WeekSliderListAdapter).setup(slider.items)
            (binding.sliderReducedRecycler.adapter as WeekSliderListAdapter).setup(slider.items)
        }

        // Scrolls only when the target index changes, so repeated states do not restart the smooth
        // scroll. When it settles, the snap listener set in init sends OnWeekSelected for the
        // reached position.
        if (sliderTarget != slider.selectedIndex) {
            sliderTarget = slider.selectedIndex
            binding.sliderRecycler.smoothScrollToPosition(slider.selectedIndex)
            binding.sliderReducedRecycler.smoothScrollToPosition(slider.selectedIndex)
        }
    }

    private fun onFetusUpdate(fetus: WeekFetus?) {
        // A null fetus hides the whole card, so no size or weight from an earlier state stays on
        // screen.
        if (fetus == null) {
            binding.fetusDataLayout.visibility = GONE
        } else {
            binding.fetusDataLayout.visibility = VISIBLE
            binding.sizeValue.text = fetus.size
            binding.weightValue.text = fetus.weight
        }
    }

    private fun onUserNameUpdate(name: String) {
        // The name is colored from index 8 for name.length characters; a name of Ana gives the
        // span 8 to 11. This lines up only if the formatted greeting places the name at index 8,
        // and setSpan throws if the greeting is shorter than 8 + name.length.
        val greeting = format(R.string.week_user_hello, context, name)
        val spannable = SpannableString(greeting)
        spannable.setSpan(
            ForegroundColorSpan(asColor(R.color.black, context)),
            8,
            8 + name.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.userTitle.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    private fun onStatusUpdate(status: WeekStatus?) {
        // At most one of the three header layouts ends up visible, and a null status hides all
        // three. ChildBorn and DueDateMissing are matched by equality, PregnancyProgress by type
        // because it carries data.
        when {
            status == null -> {
                binding.layoutUser.gone()
                binding.layoutDueDateMissing. gone()
                binding.layoutCongratulations.gone()
            }

            status == WeekStatus.ChildBorn -> {
                binding.layoutUser.gone()
                binding.layoutDueDateMissing.gone()
                binding.layoutCongratulations.visible()
            }

            status == WeekStatus.DueDateMissing -> {
                binding.layoutUser.gone()
                binding.layoutDueDateMissing.visible()
                binding.layoutCongratulations.gone()
            }

            status is WeekStatus.PregnancyProgress -> {
                binding.layoutUser.visible()
                binding.layoutDueDateMissing.gone()
                binding.layoutCongratulations.gone()

                onPregnancyProgressUpdate(status)
            }
        }
    }

    private fun onPregnancyProgressUpdate(pregnancyProgress: WeekStatus.PregnancyProgress) {
        val title = format(
            R.string.week_user_today,
            context,
            pregnancyProgress.dayNumber,
            pregnancyProgress.remainingDays
        )
        val spannable = SpannableString(title)
        // Both span offsets come from the lengths of literal prefixes, so they match only while
        // the formatted week_user_today text begins with exactly these characters. With dayNumber
        // 45 the first span starts at the prefix length and covers the 5 characters of 45ème. The
        // second starts after the sentence up to Plus que and, for remainingDays 235, covers the 9
        // characters of 235 jours.
        val dayNumberLocation = "Aujourd\'hui, vous en êtes à votre "
        val remainingDaysLocation =
            "Aujourd\'hui, vous en êtes à votre ${pregnancyProgress.dayNumber}ème jour. Plus que "
        spannable.setSpan(
            ForegroundColorSpan(asColor(R.color.black, context)),
            dayNumberLocation.length,
            dayNumberLocation.length + "${pregnancyProgress.dayNumber}ème".length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(asColor(R.color.black, context)),
            remainingDaysLocation.length,
            remainingDaysLocation.length + "${pregnancyProgress.remainingDays} jours".length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.userDay.setText(spannable, TextView.BufferType.SPANNABLE)
        binding.userPercent.setPercent(pregnancyProgress.quarterPercent)
        binding.userQuarter.text =
            format(R.string.week_user_quarter, context, pregnancyProgress.quarter)
        // The two branches cover both boolean values, so the birth button always ends up matching
        // isBirthButtonVisible.
        when {
            pregnancyProgress.isBirthButtonVisible -> binding.birthButton.visible()

            pregnancyProgress.isBirthButtonVisible.not() -> binding.birthButton.gone()
        }
    }

    private fun onTaskUpdate(tasks: List<WeekTask>) {
        // Rebinds only when the list content changes. On a first call with an empty list nothing
        // runs, because it equals the initial empty value, so no adapter is created and taskGroup
        // keeps its layout visibility.
        if (this.tasks != tasks) {
            this.tasks = tasks

            if (binding.taskSectionRecycler.adapter == null) {
                binding.taskSectionRecycler.adapter = WeekTaskListAdapter(onInteraction)
            }
            (binding.taskSectionRecycler.adapter as? WeekTaskListAdapter)?.setup(tasks)
            binding.taskGroup.visibility = if (tasks.isEmpty()) {
                GONE
            } else {
                VISIBLE
            }
        }
    }

    private fun onHeadlineUpdate(headline: WeekHeadline) {
        val headlineArticle = headline.article
        val headlineVideo = headline.video

        // With neither item the section is hidden and the method returns early, leaving the
        // article and video layouts and their click listeners as they were.
        if (headlineArticle == null && headlineVideo == null) {
            binding.headlineGroup.visibility = GONE
            return
        } else {
            binding.headlineGroup.visibility = VISIBLE
        }

        setHeadlineArticle(headlineArticle)
        setHeadlineVideo(headlineVideo)
    }

    private fun setHeadlineArticle(headlineArticle: WeekArticle?) {
        if (headlineArticle == null) {
            binding.headlineArticleLayout.visibility = GONE
        } else {
            binding.headlineArticleLayout.visibility = VISIBLE

            putPictureFromPath(binding.headlineArticlePicture, headlineArticle.imageUrl)
            binding.headlineArticleTitle.text = headlineArticle.title
            // Without a medical validator, the name, job and verified badge are hidden together.
            when(val medicalValidator = headlineArticle.medicalValidator) {
                null -> {
                    binding.headlineArticleAuthorJob.gone()
                    binding.headlineArticleAuthorName.gone()
                    binding.headlineArticleAuthorVerified.gone()
                }
                else -> {
                    binding.headlineArticleAuthorName.text = medicalValidator.name
                    binding.headlineArticleAuthorJob.text = medicalValidator.job
                    binding.headlineArticleAuthorJob.visible()
                    binding.headlineArticleAuthorName.visible()
                    binding.headlineArticleAuthorVerified.visible()
                }
            }

            binding.headlineArticleSummary.text = headlineArticle.summary
            // The listener captures this article and is replaced on each update, so a click
            // reports the article from the latest state.
            binding.headlineArticleLayout.setOnClickListener {
                onInteraction(WeekInteraction.OnArticleSelected(headlineArticle, ArticleDetailSrc.Other))
            }
        }
    }

    private fun setHeadlineVideo(headlineVideo: WeekVideo?) {
        if (headlineVideo == null) {
            binding.headlineVideoLayout.visibility = GONE
        } else {
            binding.headlineVideoLayout.visibility = VISIBLE

            putPictureFromPath(binding.headlineVideoPicture, headlineVideo.imageUrl)
            binding.headlineVideoTitle.text = headlineVideo.title
            // The listener captures this video and is replaced on each update, like the article
            // listener.
            binding.headlineVideoLayout.setOnClickListener {
                onInteraction(WeekInteraction.OnVideoSelected(headlineVideo))
            }
        }
    }

    /**
     * Unlike onTaskUpdate, both lists are passed to their adapters on every state, with no
     * equality check.
     */
    private fun onToReadUpdate(toRead: WeekToRead) {
        val articles = toRead.articlesHealth

        if (binding.toReadHealthRecycler.adapter == null) {
            // Each list adapter is tagged with its ArticleDetailSrc, Health here and Wellness
            // below, while the headline article reports Other.
            binding.toReadHealthRecycler.adapter =
                WeekToReadListAdapter(ArticleDetailSrc.Health, onInteraction)
        }
        (binding.toReadHealthRecycler.adapter as? WeekToReadListAdapter)?.setup(articles)
        binding.toReadHealthGroup.visibility = if (articles.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }

        val articlesWellness = toRead.articlesWellness

        if (binding.toReadWellnessRecycler.adapter == null) {
            binding.toReadWellnessRecycler.adapter =
                WeekToReadListAdapter(ArticleDetailSrc.Wellness, onInteraction)
        }
        (binding.toReadWellnessRecycler.adapter as? WeekToReadListAdapter)?.setup(articlesWellness)
        binding.toReadWellnessGroup.visibility = if (articlesWellness.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }

        // The outer group hides only when both lists are empty; each inner group hides on its own
        // empty list.
        binding.toReadGroup.visibility =
            if (articles.isEmpty() && articlesWellness.isEmpty()) GONE else VISIBLE

    }

    /**
     * Handles one-off events; every navigation uses the NavController found from this view, so the
     * view must sit inside a navigation host.
     */
    fun onEvent(event: WeekEvent) {
        when(event) {
            is WeekEvent.NavigateToArticle -> findNavController().navigate(WeekFragmentDirections.goToArticleDetail(event.input.toArticleDetailArgument()))
            is WeekEvent.NavigateToVideo -> findNavController().navigate(WeekFragmentDirections.goToVideoDetail(event.videoId))
            is WeekEvent.NavigateToEventDetail -> findNavController().navigate(WeekFragmentDirections.goToEventDetail(event.eventId))
            is WeekEvent.NavigateToEventEdition -> findNavController().navigate(WeekFragmentDirections.goToEventEdition(event.editionType.toArgument()))
            WeekEvent.NavigateToSettings ->  {
                // Nearest HomeFragment among this view's fragment and its parents
                var currentFragment: Fragment? = findFragment<Fragment>()
                var homeFragment: HomeFragment? = null
                while (currentFragment != null) {
                    // The class is compared exactly, so a subclass of HomeFragment is not matched
                    // and the walk continues to the parent.
                    if (currentFragment.javaClass == HomeFragment::class.java) {
                        homeFragment = currentFragment as HomeFragment
                        break
                    }
                    currentFragment = currentFragment.parentFragment
                }
                // If no HomeFragment is found, the settings selection is skipped, but the
                // navigation to the pregnancy screen still happens.
                homeFragment?.selectSettings()
                findNavController().navigate(WeekFragmentDirections.goToPregnancy())
            }
            is WeekEvent.ShowDismissTaskSuccess -> {
                // Note and Reminder share the reminder message. Because this when expression has
                // no else branch, it must cover every TaskType, so adding a type fails to compile
                // until it gets a message here.
                val msgRes = when (event.type) {
                    TaskType.Note,
                    TaskType.Reminder -> R.string.week_task_dismiss_reminder_confirm
                    TaskType.Appointment -> R.string.week_task_dismiss_appointment_confirm
                }
                showSnackbarWithDrawable(
                    msgRes,
                    R.drawable.ic_ok,
                    SnackbarState.Success
                )
            }
        }
    }

    /**
     * Runs from the due date dialog's first callback. cancel closes the dialog, then the
     * interaction reports the missing due date the same way the dueDateMissingButton in the header
     * does.
     */
    private fun informDueDateDialog() {
        dueDateAlertDialog.cancel()
        onInteraction(WeekInteraction.OnDueDateMissingClicked)
    }
}
