/*
 * A vertical, white-backed text input built from an inflated binding, configured from XML
 * attributes for a start drawable, hint, autofill hints, IME option, input type and next focus
 * target. Typed text reaches the onTextChanged callback through one shared TextWatcher, and focus
 * changes go to a separate callback. setText changes the text without firing that callback.
 * setError, setPending and setValid switch between an error message, no end icon and an ok end
 * icon. When a start drawable was given, each of these and setText also retint it: dark when text
 * is present, grey when empty.
 */
package com.brimelia.grossesse.android.common.view

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.databinding.ViewInputCustomBinding
import com.brimelia.grossesse.android.extensions.asString
import com.brimelia.grossesse.android.extensions.gone
import com.brimelia.grossesse.android.extensions.setDrawableStart
import com.brimelia.grossesse.android.extensions.tintDrawableStart
import com.brimelia.grossesse.android.extensions.visible

class InputCustomView : LinearLayout {

    private val binding = ViewInputCustomBinding.inflate(LayoutInflater.from(context), this)
    private var inputListener: ((String?) -> Unit)? = null
    private var focusListener: ((View?, Boolean) -> Unit)? = null

    /**
     * -1 means no start drawable; every drawable and tint step below is skipped in that case.
     */
    @DrawableRes
    private var drawableStart = -1

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(p0: Editable?) {
            inputListener?.invoke(p0?.toString())
        }
    }

    /**
     * Kotlin runs the property initializers and the init block before a secondary constructor
     * body, so binding is ready when initAttrs runs.
     */
    constructor(context: Context) : super(context) {
        initAttrs(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttrs(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initAttrs(attributeSet)
    }

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.white)

        binding.apply {
            input.addTextChangedListener(textWatcher)
            input.setOnFocusChangeListener { v, hasFocus ->
                focusListener?.invoke(v, hasFocus)
            }
            if (inputLayout.childCount == 2) {
                inputLayout.getChildAt(1).gone()
            }
        }
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            // The indices below are positions in the InputCustomView styleable array and must
            // match its declared order. Missing attributes fall back to the date hint, the error
            // view as next focus, and 0 for IME option and input type.
            val a = context.obtainStyledAttributes(attrs, R.styleable.InputCustomView)

            drawableStart = a.getResourceId(4, -1)
            val hint = a.getResourceId(1, R.string.date_hint)
            val autofillHints = a.getString(5)
            val imeOption = a.getInt(3, 0)
            val inputType = a.getInt(2, 0)
            val nextFocus = a.getResourceId(0, R.id.error)

            binding.apply {
                input.apply {
                    if (drawableStart != -1) setDrawableStart(drawableStart)
                    setHint(hint)
                    // setAutofillHints only exists from API 26, so older devices skip it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        setAutofillHints(autofillHints)
                    }
                    imeOptions = imeOption
                    setInputType(inputType)
                    nextFocusDownId = nextFocus
                }
            }
            // The typed array must be recycled once all values are read.
            a.recycle()
        }
    }

    fun setText(text: String?) {
        // A null current text counts as empty. A null argument never equals that empty string, so
        // it always goes on to set the text.
        val previousText = binding.input.text?.toString().orEmpty()
        if (text == previousText) return

        // The watcher is detached so that setting text from code does not call inputListener.
        binding.input.removeTextChangedListener(textWatcher)
        val cursorPosition = binding.input.selectionStart
        // Keeps the cursor within the new text. With the cursor at 8 and a 5-character text it
        // moves to 5; with the cursor at 2 it stays at 2.
        val cursorPositionNext = if ((text?.length ?: 0) < cursorPosition) {
            text?.length ?: 0
        } else {
            cursorPosition
        }
        binding.input.setText(text)
        binding.input.setSelection(cursorPositionNext)
        binding.input.addTextChangedListener(textWatcher)
        // Text length may have changed, so the start drawable's tint is recomputed.
        if (drawableStart != -1) setDrawableStartTint()
    }

    fun onTextChanged(listener: ((String?) -> Unit)?) {
        inputListener = listener
    }

    fun setOnFocusChangeListener(listener: ((View?, Boolean) -> Unit)?) {
        focusListener = listener
    }

    fun setError(@StringRes error: Int) {
        setError(error.asString(context))
    }

    /**
     * The message is set on the input layout and also shown in the separate error text. Any end
     * icon is removed because only the start drawable is passed.
     */
    fun setError(error: String) {
        binding.apply {
            if (drawableStart != -1) {
                input.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, 0, 0, 0)
                setDrawableStartTint()
            }
            inputLayout.error = error
            this.error.text = error
            this.error.visible()
        }
    }

    /**
     * Neutral state: no error and no end icon.
     */
    fun setPending() {
        binding.apply {
            error.text = ""
            error.gone()
            inputLayout.error = null
            if (drawableStart != -1) {
                input.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, 0, 0, 0)
                setDrawableStartTint()
            }
        }
    }

    fun setValid() {
        binding.apply {
            error.text = ""
            error.gone()
            inputLayout.error = null
            if (drawableStart != -1) {
                // Like setPending, but with the ok icon in the end position.
                input.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, 0, R.drawable.ic_ok, 0)
                setDrawableStartTint()
            }
        }
    }

    private fun setDrawableStartTint() {
        // Grey for empty text and dark for any text; for example "a" gives inputBlack.
        val textLength = binding.input.text?.toString()?.length ?: 0
        if (textLength > 0) {
            binding.input.tintDrawableStart(R.color.inputBlack)
        } else {
            binding.input.tintDrawableStart(R.color.explanationGrey)
        }
    }
}
