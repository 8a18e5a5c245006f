package com.brimelia.grossesse.android

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.brimelia.grossesse.android.app.gdpr.GdprManager
import com.brimelia.grossesse.android.databinding.ActivityNavigationBinding

/**
 * Launcher activity: hosts the activity graph (navigationHost) and sets up the user consent.
 * A notification's deep link arrives as this activity's intent; the NavController of
 * navigationHost hands it to HomeFragment in its arguments.
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityNavigationBinding.inflate(layoutInflater).root)
        GdprManager(this).setup()
    }
}
