/*
 * Hosts the calendar screen: a vertical list of sections and a horizontal month pager, both
 * refilled from each CalendarState passed to onStateUpdate, plus a blocking dialog shown while the
 * state reports a missing due date. User actions leave the view only through onInteraction, which
 * is lateinit and handed to both adapters, so it must be assigned before the first state update,
 * click or dialog action. One-off CalendarEvents passed to onEvent trigger navigation or list
 * scrolling. The pager callback is detached around programmatic page changes, so restoring state
 * does not echo back as a month selection.
 */
package com.brimelia.grossesse.android.screens.home.calendar

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationCalendarBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.screens.home.DueDateInformDialog
import com.brimelia.grossesse.android.screens.home.HomeFragment
import com.brimelia.grossesse.android.screens.home.calendar.adapters.agenda.AgendaPagerAdapter
import com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.CalendarListAdapter
import com.brimelia.grossesse.android.screens.home.calendar.adapters.calendarList.CalendarListDecoration
import com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition.toArgument
import com.brimelia.grossesse.models.calendar.CalendarListSection
import com.brimelia.grossesse.models.calendar.CalendarMonth
import com.brimelia.grossesse.screens.home.calendar.CalendarEvent
import com.brimelia.grossesse.screens.home.calendar.CalendarInteraction
import com.brimelia.grossesse.screens.home.calendar.CalendarState

class CalendarNavigationView constructor(context: Context) : ConstraintLayout(context) {

    lateinit var onInteraction: (CalendarInteraction) -> Unit

    private val binding = NavigationCalendarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Remembers the page selected during a swipe and reports it only when scrolling goes idle. A
     * fling across several pages therefore yields one OnMonthSelected for the final page rather
     * than one per page.
     */
    private val pagerCallBack =
        object : ViewPager2.OnPageChangeCallback() {
            private var month: CalendarMonth? = null

            // Report the selected month only once the swipe has settled
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    month?.let { onInteraction(CalendarInteraction.OnMonthSelected(it)) }
                    // Cleared after each idle, so a later idle with no new page selection reports
                    // nothing.
                    month = null
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The safe cast gives null when the adapter is missing or of another type, and
                // nothing is then reported.
                month = (binding.pager.adapter as? AgendaPagerAdapter)?.getMonthForPosition(position)
            }
        }

    private val dueDateDialog = DueDateInformDialog(
        context,
        { informDueDateDialog() },
        { closeDueDateDialog() }
    )
    /**
     * Created once and reused; each state update shows or dismisses this same dialog.
     */
    private val dueDateAlertDialog = dueDateDialog.create()

    /**
     * The pager adapter calls this with true for the next month and false for the previous one.
     * The pager moves by one page only within bounds: with 12 pages at position 11 a next request
     * is ignored, and at position 0 a previous request is ignored.
     */
    private val onMonthChanged: (Boolean) -> Unit = { nextMonth: Boolean ->
        var position = binding.pager.currentItem
        val adapter = binding.pager.adapter
        if (adapter != null) {
            if (nextMonth && adapter.itemCount > (position + 1))
                navigatePagerToPosition(position + 1)
            else if (!nextMonth && position != 0)
                navigatePagerToPosition(position - 1)
        }
    }

    init {
        // Not cancelable, so the dialog closes only through one of its two actions or a state
        // update.
        dueDateAlertDialog.setCancelable(false)
        setBackgroundColor(R.color.backgroundGrey.asColor(context))
        binding.recyclerList.layoutManager = LinearLayoutManager(context)
        binding.recyclerList.addItemDecoration(CalendarListDecoration())
        binding.add.setOnClickListener { onInteraction(CalendarInteraction.OnAddEvent) }
        binding.pager.registerOnPageChangeCallback(pagerCallBack)
    }

    override fun onDetachedFromWindow() {
        // Dismissing on detach keeps the dialog from staying up after the view leaves its window.
        dueDateAlertDialog.dismiss()
        super.onDetachedFromWindow()
    }

    private fun navigatePagerToPosition(position: Int){
        // The callback is detached while the page is set, so the move is not reported through the
        // swipe path. The target month is reported directly just below.
        binding.pager.unregisterOnPageChangeCallback(pagerCallBack)
        binding.pager.setCurrentItem(position,true)
        binding.pager.registerOnPageChangeCallback(pagerCallBack)
        (binding.pager.adapter as? AgendaPagerAdapter)?.getMonthForPosition(position)?.let { onInteraction(CalendarInteraction.OnMonthSelected(it)) }
    }

    /**
     * Adapters are created on the first state and reused afterwards, with each later state
     * replacing their content through setup.
     */
    fun onStateUpdate(state: CalendarState) {
        if (binding.recyclerList.adapter == null)
            binding.recyclerList.adapter = CalendarListAdapter(onInteraction)
        (binding.recyclerList.adapter as? CalendarListAdapter)?.setup(state.list)

        if (binding.pager.adapter == null)
            binding.pager.adapter = AgendaPagerAdapter(onInteraction, onMonthChanged)
        (binding.pager.adapter as? AgendaPagerAdapter)?.setup(state.months)

        // Jumps without animation and with the callback detached, so restoring selectedMonthIndex
        // from state does not send a new OnMonthSelected.
        binding.pager.unregisterOnPageChangeCallback(pagerCallBack)
        binding.pager.setCurrentItem(state.selectedMonthIndex, false)
        binding.pager.registerOnPageChangeCallback(pagerCallBack)

        // Dialog visibility follows the state on every update.
        if (state.isDueDateMissingDialogVisible)
            dueDateAlertDialog.show()
        else
            dueDateAlertDialog.dismiss()
    }

    fun onEvent(event: CalendarEvent) {
        when (event) {
            is CalendarEvent.NavigateToEventEdition ->
                findNavController().navigate(CalendarFragmentDirections.goToEventEdition(event.editionType.toArgument()))
            is CalendarEvent.NavigateToEventDetail ->
                findNavController().navigate(CalendarFragmentDirections.goToEventDetail(event.eventId))
            is CalendarEvent.ScrollToSection -> scrollToSection(event.section)
            // Before navigating, marks settings as selected on the enclosing home screen, if one
            // is found.
            CalendarEvent.NavigateToPregnancy -> {
                // Walk up the fragment hierarchy to find the enclosing HomeFragment
                var homeFragment: HomeFragment? = null
                var parent: Fragment? = findFragment<Fragment>()
                while (parent != null) {
                    // Compares the exact class, so only a HomeFragment itself matches. If none
                    // matches up to the root, homeFragment stays null and selectSettings is
                    // skipped.
                    if (parent.javaClass == HomeFragment::class.java) {
                        homeFragment = parent as HomeFragment
                        break
                    } else
                        parent = parent.parentFragment
                }
                homeFragment?.selectSettings()
                findNavController().navigate(CalendarFragmentDirections.goToPregnancy())
            }
        }
    }

    private fun scrollToSection(section: CalendarListSection) {
        // Returns without scrolling when there is no list adapter or it yields no position. Offset
        // 0 puts the section's first row at the top.
        val position = (binding.recyclerList.adapter as? CalendarListAdapter)?.getPositionSection(section) ?: return
        (binding.recyclerList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    private fun informDueDateDialog(){
        // Confirm action: closes the dialog and lets the controller handle the missing due date.
        dueDateAlertDialog.cancel()
        onInteraction(CalendarInteraction.OnDueDateMissingClicked)
    }

    private fun closeDueDateDialog(){
        // Dismiss action: pops the current destination off the back stack, then closes the dialog.
        findNavController().popBackStack()
        dueDateAlertDialog.cancel()
    }
}
