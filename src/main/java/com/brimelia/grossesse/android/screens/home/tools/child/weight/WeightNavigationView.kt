/*
 * Renders the pregnancy weight screen: a read-only-aware horizontal list of entries, a paged graph
 * with its y scale, a weekly/quarterly switch, and two dialogs, one for editing a weight and one
 * for a missing due date. Data flows one way: every click is turned into a WeightInteraction and
 * passed to onInteraction, and the owner pushes back a whole WeightState through onStateUpdate and
 * one-off WeightEvents through onEvent. onInteraction must be assigned before any click or state
 * update, since the dialogs and adapters call it.
 */
package com.brimelia.grossesse.android.screens.home.tools.child.weight

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.NavigationWeightBinding
import com.brimelia.grossesse.android.extensions.asColor
import com.brimelia.grossesse.android.extensions.gone
import com.brimelia.grossesse.android.extensions.invisible
import com.brimelia.grossesse.android.extensions.visible
import com.brimelia.grossesse.android.screens.home.DueDateInformDialog
import com.brimelia.grossesse.android.screens.home.HomeFragment
import com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.graph.WeightGraphPagerAdapter
import com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.weightItemList.WeightHorizontalListAdapter
import com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.weightItemList.WeightItemListDecoration
import com.brimelia.grossesse.models.weight.WeightScaleMode
import com.brimelia.grossesse.screens.home.tools.weight.WeightEvent
import com.brimelia.grossesse.screens.home.tools.weight.WeightInteraction
import com.brimelia.grossesse.screens.home.tools.weight.WeightState

class WeightNavigationView(context: Context): LinearLayout(context) {

    private val binding = NavigationWeightBinding.inflate(LayoutInflater.from(context), this)

    lateinit var onInteraction: (WeightInteraction) -> Unit
    private val dialog: WeightEditionDialog
    private val alertDialog: AlertDialog
    private val dueDateDialog: DueDateInformDialog
    private val dueDateAlertDialog: AlertDialog


    init {
        orientation = VERTICAL
        setBackgroundColor(asColor(R.color.backgroundGrey, context))

        // The lambda reads onInteraction when it is called, not now, because the lateinit property
        // is still unset during init.
        dialog = WeightEditionDialog(context, { onInteraction(it) })
        alertDialog = dialog.create()
        // Back press and outside taps cannot close either dialog, so their visibility follows only
        // the state flags in onStateUpdate.
        alertDialog.setCancelable(false)

        dueDateDialog = DueDateInformDialog(context, ::informDueDateDialog, ::closeDueDateDialog)
        dueDateAlertDialog = dueDateDialog.create()
        dueDateAlertDialog.setCancelable(false)

        binding.add.setOnClickListener { onInteraction(WeightInteraction.OnAddWeightClicked) }
        binding.back.setOnClickListener { onInteraction(WeightInteraction.OnBackPressed) }

        binding.weeklySelector.setOnClickListener { onInteraction(WeightInteraction.OnScaleModeChanged(WeightScaleMode.Weekly)) }
        binding.quarterlySelector.setOnClickListener { onInteraction(WeightInteraction.OnScaleModeChanged(WeightScaleMode.Quarterly)) }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Items fill from the end, so with few entries the newest sits at the right edge.
        layoutManager.stackFromEnd = true
        binding.recyclerHorizontal.layoutManager = layoutManager
        binding.recyclerHorizontal.addItemDecoration(WeightItemListDecoration())
    }

    /**
     * Both dialogs are dismissed so neither stays on screen once the view leaves its window.
     */
    override fun onDetachedFromWindow() {
        alertDialog.dismiss()
        dueDateAlertDialog.dismiss()
        super.onDetachedFromWindow()
    }

    /**
     * Applies the whole state on each call, so repeated calls with the same state are expected and
     * each step must tolerate them.
     */
    fun onStateUpdate(state: WeightState) {
        setScaleMode(state.scaleMode)

        dialog.setState(state)

        if (state.isEditionDialogVisible) {
            alertDialog.show()
        } else {
            alertDialog.dismiss()
        }

        if (state.isDueDateMissingDialogVisible) {
            dueDateAlertDialog.show()
        } else {
            dueDateAlertDialog.dismiss()
        }

        if (binding.recyclerHorizontal.adapter == null) {
            // The adapter is built once. isReadOnly and the callback are captured here, so later
            // read-only changes only toggle the add button.
            binding.recyclerHorizontal.adapter = WeightHorizontalListAdapter(state.isReadOnly, onInteraction)
        }

        // The old item count is taken before setup replaces the list. If it differs from the new
        // size, for example 3 before and 4 after, the list scrolls to index 3, the last entry.
        val isFullRefreshNeeded = binding.recyclerHorizontal.adapter?.itemCount == state.weightsList.count()
        (binding.recyclerHorizontal.adapter as? WeightHorizontalListAdapter)?.setup(state.weightsList)

        if (!isFullRefreshNeeded) {
            (binding.recyclerHorizontal.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(state.weightsList.count() - 1, 0)
        }

        if (state.showEmptyWeights) {
            binding.recyclerHorizontal.invisible()
            binding.emptyList.visible()
        } else {
            binding.recyclerHorizontal.visible()
            binding.emptyList.gone()
        }

        if (binding.graphPager.adapter == null) {
            binding.graphPager.adapter = WeightGraphPagerAdapter(onInteraction)
        }

        // Page count is read before setup. When it changes, the pager jumps without animation to
        // the last page.
        val needsSwipe = (binding.graphPager.adapter?.itemCount ?: 0) != state.graph.pages.count()
        (binding.graphPager.adapter as? WeightGraphPagerAdapter)?.setup(state.graph)
        if (needsSwipe) {
            // With 5 pages the target is 4. With 0 pages takeIf gives null and the index falls
            // back to 0.
            val lastPageIndex = binding.graphPager.adapter?.itemCount?.takeIf { it != 0 }?.minus(1) ?: 0
            binding.graphPager.setCurrentItem(lastPageIndex, false)
        }

        binding.yScale.setData(state.graph.yAxis.items)

        if (state.isReadOnly) {
            binding.add.gone()
        } else {
            binding.add.visible()
        }
    }

    /**
     * Any other mode leaves both selectors as they are.
     */
    private fun setScaleMode(scaleMode: WeightScaleMode) {
        when (scaleMode) {
            WeightScaleMode.Weekly -> switchType(binding.weeklySelector, binding.quarterlySelector)
            WeightScaleMode.Quarterly -> switchType(binding.quarterlySelector, binding.weeklySelector)
            else -> {}
        }
    }

    private fun switchType(enabledView: TextView, disabledView: TextView) {
        enabledView.setTextColor(asColor(R.color.dodgerBlue, context))
        enabledView.setBackgroundResource(R.drawable.bg_switch_white)
        disabledView.setTextColor(asColor(R.color.hintGrey, context))
        disabledView.background = null
    }

    fun onEvent(event: WeightEvent) {
        if (event == WeightEvent.NavigateBack) {
            this.findNavController().popBackStack()
        } else if (event == WeightEvent.NavigateToPregnancy) {
            // Walk up the parent chain to find the hosting HomeFragment
            var fragment: Fragment? = this.findFragment<Fragment>()
            var homeFragment: HomeFragment? = null
            // The class must match HomeFragment exactly, so subclasses are skipped. If no ancestor
            // matches, homeFragment stays null.
            do {
                if (fragment?.javaClass == HomeFragment::class.java) {
                    homeFragment = fragment as HomeFragment
                    break
                }
                fragment = fragment?.parentFragment
            } while (fragment != null)
            // Navigation still happens even when no HomeFragment was found.
            homeFragment?.selectSettings()
            this.findNavController().navigate(WeightFragmentDirections.goToPregnancy())
        } else if (event is WeightEvent.ShowGraphPage) {
            binding.graphPager.setCurrentItem(event.page, true)
        }
    }

    /**
     * The dialog is closed first, and then the controller is told to handle the missing due date.
     */
    private fun informDueDateDialog() {
        dueDateAlertDialog.cancel()
        onInteraction(WeightInteraction.OnDueDateMissingClicked)
    }

    /**
     * Leaving without giving a due date closes the dialog and pops this screen.
     */
    private fun closeDueDateDialog() {
        dueDateAlertDialog.cancel()
        this.findNavController().popBackStack()
    }
}
