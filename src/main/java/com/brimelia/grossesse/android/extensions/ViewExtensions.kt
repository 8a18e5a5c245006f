/*
 * Small extension helpers for views, text views, image views and string resources. They toggle
 * visibility only when the state actually changes, resolve theme attributes and colour resources
 * against the view's own context, and spin views endlessly. They also place or tint compound
 * drawables, load images through Glide with a placeholder, and read string resources, falling back
 * to an empty string when no context is available.
 */
package com.brimelia.grossesse.android.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.bumptech.glide.Glide
import com.brimelia.grossesse.android.R

fun View.addRipple() {
    // The theme attribute is resolved with reference resolution on, so resourceId holds the actual
    // ripple drawable and can be set directly as the background.
    val outValue = TypedValue()
    context.theme.resolveAttribute(
            R.attr.selectableItemBackground,
            outValue, true
    )
    setBackgroundResource(outValue.resourceId)
}

fun View.visible() {
    // The guard skips the assignment when the view already has this visibility; invisible and gone
    // below follow the same pattern.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/**
 * Turns the view around its centre, one full turn every [durationMs], until clearAnimation().
 */
fun View.rotateIndefinitely(durationMs: Long) {
    // Pivot values of 0.5f relative to the view itself put the rotation centre in the middle, and
    // the linear interpolator keeps the speed constant so repeated turns join without slowing
    // down.
    startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = durationMs
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    })
}

fun View.setBackgroundTint(@ColorRes colorRes: Int) {
    backgroundTintList = ColorStateList.valueOf(colorRes.asColor(context))
}

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.setDrawableBottom(@DrawableRes drawableRes: Int) {
    // Each of these setters replaces all four relative slots (start, top, end, bottom), so any
    // drawable already on another side is cleared.
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, drawableRes)
}

fun TextView.setDrawableEnd(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0)
}

fun TextView.setDrawableStart(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

fun TextView.setDrawableTop(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableRes, 0, 0)
}

fun TextView.setDrawableBottom(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable)
}

fun TextView.setDrawableEnd(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
}

fun TextView.setDrawableStart(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

fun TextView.setDrawableTop(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
}

fun TextView.tintDrawable(@ColorRes colorRes: Int) {
    // The relative array holds start, top, end and bottom in that order, and empty slots are
    // skipped; mutate() keeps the tint from spreading to other users of the same drawable
    // resource.
    compoundDrawablesRelative.filterNotNull().forEach {
        it.mutate().setTint(colorRes.asColor(context))
    }
}

fun TextView.tintDrawableStart(@ColorRes colorRes: Int) {
    // Index 0 is the start slot, and the safe calls make this do nothing when no start drawable is
    // set.
    if (compoundDrawablesRelative.isNotEmpty()) {
        compoundDrawablesRelative[0]?.mutate()?.setTint(colorRes.asColor(context))
    }
}

fun ImageView.setTint(@ColorRes colorRes: Int) {
    colorRes.also {
        imageTintList = ColorStateList.valueOf(it.asColor(context))
    }
}

fun ImageView.putPictureFromPath(path: String) {
    // The colour resource is shown while Glide loads the image at the path.
    Glide.with(context).load(path).placeholder(R.color.placeHolderColor).into(this)
}

fun ImageView.putPictureFromPath(path: String?, @DrawableRes placeholder: Int) {
    Glide.with(context).load(path).placeholder(placeholder).into(this)
}

/**
 * Returns an empty string rather than null when the context is null.
 */
fun @receiver:StringRes Int.asString(context: Context?) = context?.resources?.getString(this) ?: ""

/**
 * The resource text is used as a String.format pattern with the given args; for example, a
 * resource text of "Week %d" with 12 gives "Week 12", and a null context gives "".
 */
fun @receiver:StringRes Int.format(context: Context?, vararg args: Any?) = context?.resources?.getString(this)?.let { String.format(it, *args) }
        ?: ""
