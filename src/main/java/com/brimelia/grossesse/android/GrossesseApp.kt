/*
 * Application subclass that stores itself as a static instance in onCreate. It then registers a
 * StatsManager callback that copies each event's string parameters into a Bundle.
 */
package com.brimelia.grossesse.android

import android.app.Application
import android.os.Bundle
import com.brimelia.grossesse.managers.StatsManager

class GrossesseApp : Application() {

    companion object {
        private lateinit var mInstance: GrossesseApp

        fun getInstance(): GrossesseApp {
            return mInstance
        }
    }

    override fun onCreate() {
        super.onCreate()

        // getInstance throws if it is called before this assignment runs.
        mInstance = this

        setupTag()
    }

    private fun setupTag() {
        StatsManager.setup {
            val bundle = Bundle()
            it.parameters.forEach { (key, value) ->
                bundle.putString(key, value)
            }
        }
    }
}
