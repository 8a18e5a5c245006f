/*
 * Generates random UUID strings and reads the screen width in pixels; the width requires
 * AndroidInjection to be set first.
 */
package com.brimelia.grossesse

import java.util.UUID

fun generateUUID() = UUID.randomUUID().toString()

fun getDeviceWidth() = AndroidInjection.appContext.resources.displayMetrics.widthPixels
