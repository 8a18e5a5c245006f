/*
 * An edit text that passes each finished edit to one callback. It also offers a way to set text
 * from code without triggering that callback, keeping the cursor inside the new text.
 */
package com.brimelia.grossesse.android.common.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText

class TextInputEditTextWithWatcherView : TextInputEditText {

    /**
     * Only one listener is held; setListener replaces any earlier one.
     */
    private var listener: ((String?) -> Unit)? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            listener?.invoke(s?.toString())
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        addTextChangedListener(textWatcher)
    }

    fun setListener(f: (String?) -> Unit) {
        this.listener = f
    }

    /**
     * Does nothing when the text is unchanged. The watcher is detached while the text is set, so
     * the listener is not called. The cursor is clamped: with the cursor at 10 and new text "abc"
     * it lands at 3.
     */
    fun updateWithoutListener(newText: String) {
        val currentText = text?.toString().orEmpty()
        if (newText == currentText) return

        removeTextChangedListener(textWatcher)
        val cursorPosition = selectionStart
        val cursorPositionNext = if (newText.length < cursorPosition) {
            newText.length
        } else {
            cursorPosition
        }
        setText(newText)
        setSelection(cursorPositionNext)
        addTextChangedListener(textWatcher)
    }
}
