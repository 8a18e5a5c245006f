/*
 * White, raised ConstraintLayout for a top bar that handles window insets itself. On each pass it
 * sets the top padding to the inflated padding plus the system-window top inset, and it raises the
 * minimum height by the same inset. clipToPadding is off, so children may draw into that padding.
 */
package com.brimelia.grossesse.android.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import com.brimelia.grossesse.android.extensions.getDp
import com.brimelia.grossesse.android.extensions.getDpf

open class TopBarContainer : ConstraintLayout {

    /**
     * Read once, after the superclass constructor applied the XML padding, so each inset pass
     * recomputes from it instead of stacking; with 8 plus a 24 inset, the padding stays 32 on
     * every pass.
     */
    private val initialPaddingTop = paddingTop

    protected open val minHeightRequired: Int = 56.getDp()

    constructor(context: Context) : super(context) {
        clipToPadding = false
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        clipToPadding = false
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        clipToPadding = false
        initView()
    }

    private fun initView() {
        setBackgroundColor(Color.WHITE)
        elevation = 2.getDpf()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        minHeight = minHeightRequired
    }

    // Pushes the content below the status bar and grows the bar by the same amount
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val topInset = insets.systemWindowInsetTop
        updatePadding(top = initialPaddingTop + topInset)
        minHeight = minHeightRequired + topInset
        return insets
    }

}
