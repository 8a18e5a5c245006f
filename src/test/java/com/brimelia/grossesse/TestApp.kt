package com.brimelia.grossesse

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.brimelia.grossesse.android.R
import androidx.startup.InitializationProvider
import androidx.startup.AppInitializer
import com.brimelia.grossesse.android.MainActivity
import com.brimelia.grossesse.managers.WorkKeepingJobScheduler
import com.brimelia.grossesse.managers.notifications.buildAlarmNotificationManager
import com.brimelia.grossesse.managers.stats.buildAppStatsManager
import com.brimelia.grossesse.storage.database.sqlDelight.DatabaseHelperSqlDelight
import com.brimelia.grossesse.storage.preferences.buildPreferences
import com.brimelia.grossesse.useCases.pregnancy.SetDueDateUseCase
import com.brimelia.grossesse.useCases.user.SetFirstNameUseCase
import com.brimelia.grossesse.useCases.user.SetIsUserFirstLaunchUseCase
import kotlinx.datetime.LocalDate
import com.brimelia.grossesse.stubs.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Test support: the stand-in server on a loopback port, the app pointed at it, and the app's
 * process-wide singletons built again for each test's application (Robolectric keeps static state
 * between tests of one sandbox).
 */
object TestApp {

    val server: StubServer by lazy {
        StubServer.start(0).also { server ->
            listOf("doctissimo", "brimelia").forEach {
                System.setProperty("grossesse.$it.protocol", "http")
                System.setProperty("grossesse.$it.port", server.port().toString())
            }
            System.setProperty("grossesse.doctissimo.host", "127.0.0.1")
            System.setProperty("grossesse.doctissimo.hostApi", "127.0.0.1")
            System.setProperty("grossesse.brimelia.host", "127.0.0.1")
        }
    }

    /** Runs the startup initializer as Android would, then renews the singletons for this app. */
    fun start() {
        server.clearTrackerPosts()
        WorkKeepingJobScheduler.clear()
        // androidx.startup runs each initializer once per process; Robolectric keeps that across tests
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.brimelia.grossesse.android.androidx-startup")
        renew(Injection.Storage, "preferences", buildPreferences("grossesse_preferences"))
        renew(Injection.Storage.Database, "databaseHelper", DatabaseHelperSqlDelight("grossesse.db"))
        renew(Injection.NotificationManager, "alarmNotificationManager", buildAlarmNotificationManager())
        renew(Injection.StatManager, "appStatsManager", buildAppStatsManager())
    }

    /** Starts the app and its launcher activity, as the launcher would. */
    fun launch(): ActivityController<MainActivity> {
        start()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** The NavController of the activity's graph (navigationHost). */
    fun navController(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment).navController

    /** The NavController of the home screen's own graph (navigationHostHome). */
    fun homeNavController(activity: Activity): NavController =
        Navigation.findNavController(activity.findViewById(R.id.navigationHostHome))

    /** Stores what onboarding leaves for a returning user: first launch done, a first name and [dueDate]. */
    fun storeOnboardedUser(dueDate: LocalDate?) {
        SetIsUserFirstLaunchUseCase()(false)
        SetFirstNameUseCase()("Julie")
        dueDate?.let { SetDueDateUseCase()(it) }
    }

    /**
     * Launches the app and goes on past the launch gate the way the splash does once the lock check
     * lets it (the lock stand-in always refuses): [actionId] is go_to_welcome or go_to_home.
     */
    fun launchBehindGate(actionId: Int, args: Bundle? = null): MainActivity {
        val activity = launch().get()
        navController(activity).navigate(actionId, args)
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts the screen shows: every shown TextView's text, in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper, letting background work (network, database) finish, until [done]. */
    fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun renew(owner: Any, name: String, value: Any) {
        val lazy = owner.javaClass.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, value)
    }
}
