/*
 * Androidx Startup initializer that stores the application context in AndroidInjection; it
 * declares no other initializers as prerequisites.
 */
package com.brimelia.grossesse

import android.content.Context
import androidx.startup.Initializer

internal class ContextInitializer : Initializer<Context> {
    override fun create(context: Context): Context {
        AndroidInjection.appContext = context.applicationContext
        return context
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
