package com.brimelia.grossesse.android.screens.home.tools.child.weight.adapter.weightItemList

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimelia.grossesse.android.extensions.dp

/**
 * Horizontal spacing of the weight cards: 8 dp between cards and 16 dp before the first and after
 * the last one, so the row lines up with the screen margins.
 */
class WeightItemListDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0

        outRect.left = if (position == 0) 16.dp else 4.dp
        outRect.right = if (position == count - 1) 16.dp else 4.dp
    }
}
