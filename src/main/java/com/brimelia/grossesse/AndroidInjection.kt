/*
 * Holds the app-wide Context, which ContextInitializer assigns; reading it before assignment
 * throws.
 */
package com.brimelia.grossesse

import android.content.Context

internal object AndroidInjection {
    lateinit var appContext: Context
}
