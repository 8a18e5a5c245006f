package com.brimelia.grossesse.android.extensions

import android.content.Context
import android.view.View
import android.widget.ImageView

// Call forms taking the receiver as first argument; each delegates to its extension.

fun getDp(value: Int): Int = value.getDp()

fun asColor(colorRes: Int, context: Context?): Int = colorRes.asColor(context)

fun asString(stringRes: Int, context: Context?): String = stringRes.asString(context)

fun format(stringRes: Int, context: Context?, vararg args: Any?): String = stringRes.format(context, *args)

fun putPictureFromPath(imageView: ImageView, path: String) = imageView.putPictureFromPath(path)

fun gone(view: View) = view.gone()

fun visible(view: View) = view.visible()
