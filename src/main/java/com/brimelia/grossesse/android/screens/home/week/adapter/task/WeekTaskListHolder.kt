/*
 * Binds one week task row by choosing an icon and tint from the task type, filling the title and
 * body, and sending taps on the entry and delete panes to WeekInteraction callbacks. The row sits
 * in a horizontal scroll container. When the finger lifts, the holder scrolls fully right to
 * reveal the delete pane or fully left to hide it, depending on how far the row was dragged. bind
 * resets the scroll offset and resizes the entry on every call.
 */
package com.brimelia.grossesse.android.screens.home.week.adapter.task

import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ItemWeekTaskBinding
import com.brimelia.grossesse.android.extensions.asString
import com.brimelia.grossesse.android.extensions.dp
import com.brimelia.grossesse.android.screens.base.recycler.BaseHolder
import com.brimelia.grossesse.models.task.TaskType
import com.brimelia.grossesse.models.week.WeekTaskSubtitle
import com.brimelia.grossesse.screens.home.week.WeekInteraction

class WeekTaskListHolder(
    parent: ViewGroup,
    val onInteraction: (WeekInteraction) -> Unit
) : BaseHolder<WeekTaskListItem>(parent, R.layout.item_week_task) {

    private val binding = ItemWeekTaskBinding.bind(itemView)

    override fun bind(item: WeekTaskListItem) {
        val task = item.task

        // Types other than these three leave the icon and background untouched, so a reused holder
        // keeps what the previous item set.
        when (task.type) {
            TaskType.Appointment -> {
                setEventTypeUI(R.color.greenAppointment20, R.drawable.ic_appointment)
            }
            TaskType.Note -> {
                setEventTypeUI(R.color.yellowNote20, R.drawable.ic_note)
            }
            TaskType.Reminder -> {
                setEventTypeUI(R.color.dodgerBlue25, R.drawable.ic_reminder)
            }
            else -> {
            }
        }

        // Set the title from the task
        binding.title.text = task.title

        // Set the body from the task subtitle
        with(binding.body) {
            // Raw subtitles show their own text, while the reminder case loads a fixed string
            // resource.
            when (val subtitle = task.subtitle) {
                is WeekTaskSubtitle.Raw -> subtitle.text
                WeekTaskSubtitle.DoctissimoReminder -> asString(R.string.week_task_reminder, this@WeekTaskListHolder.context)
            }.let { text ->
                setText(text)
            }
        }

        binding.layoutEntry.setOnClickListener { onInteraction(WeekInteraction.OnTaskSelected(task)) }
        // Clips the pane's content to its background drawable's outline.
        binding.layoutEntry.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.layoutEntry.clipToOutline = true

        binding.layoutDelete.setOnClickListener { onInteraction(WeekInteraction.OnTaskDismiss(task)) }
        binding.layoutDelete.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.layoutDelete.clipToOutline = true

        // Reset to the entry side so a reused row does not keep another item's open delete pane.
        binding.scroll.scrollX = 0
        binding.scroll.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Opens when the drag passes half of the delete width plus 20.dp. For example,
                    // if that sum is 240 px, releasing at scrollX 121 reveals delete and releasing
                    // at 120 hides it.
                    view?.scrollX?.let { scrollX ->
                        scrollX > (binding.layoutDelete.width + 20.dp) / 2
                    }?.let { isDeleting ->
                        if (isDeleting) displayDelete()
                        else hideDelete()
                    }
                }
            }

            // Returning false lets the scroll view still consume the touch, so dragging keeps
            // working.
            return@setOnTouchListener false
        }

        binding.scroll.isSmoothScrollingEnabled = true

        // The entry width is the full system display width minus 20.dp on each side; it does not
        // use the parent's width.
        binding.layoutEntry.layoutParams.width = Resources.getSystem().displayMetrics.widthPixels - 20.dp * 2
    }

    private fun setEventTypeUI(@ColorRes color: Int, @DrawableRes icon: Int) {
        binding.type.setImageResource(icon)
        binding.typeBackground.setBackgroundResource(color)
    }

    private fun displayDelete() {
        binding.scroll.fullScroll(View.FOCUS_RIGHT)
    }

    private fun hideDelete() {
        binding.scroll.fullScroll(View.FOCUS_LEFT)
    }

}
