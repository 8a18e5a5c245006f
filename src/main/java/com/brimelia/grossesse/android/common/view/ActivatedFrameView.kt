/*
 * A clickable-looking frame layout with a ripple that tells one optional callback when its
 * activated state actually changes, and stays silent when the state is set to the value it already
 * has.
 */
package com.brimelia.grossesse.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.brimelia.grossesse.android.extensions.addRipple

class ActivatedFrameView : FrameLayout {

    private var listener: ((Boolean) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        addRipple()
    }

    override fun setActivated(activated: Boolean) {
        // True when the new value differs from the current one; it must be read before super
        // changes the state. Setting true while already activated gives false.
        val wasActivated = isActivated != activated
        super.setActivated(activated)
        if (wasActivated) listener?.invoke(activated)
    }

    /**
     * Only one listener is kept; passing null removes it.
     */
    fun setOnActivatedListener(newListener: ((Boolean) -> Unit)?) {
        listener = newListener
    }
}
