/*
 * Wraps a string in a SpannableString whose listed substrings become clickable, each click passing
 * the matched substring to the listener.
 */
package com.brimelia.grossesse.android.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

fun String.toClickableText(clickableTextResources: List<String>, listener: (String) -> Unit): SpannableString {
    val spannableText = SpannableString(this)
    clickableTextResources.forEach { textLink ->
        val spannable = object : ClickableSpan() {
            override fun onClick(view: View) {
                listener(textLink)
            }
        }

        // Only the first occurrence is marked; substrings not found give -1 and are skipped.
        val start = this.indexOf(textLink)
        val end = start + textLink.length
        if (start != -1) {
            spannableText.setSpan(spannable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannableText
}
