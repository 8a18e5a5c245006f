/*
 * Acts as a central service locator: nested objects expose lazily built singletons for alarm
 * notifications, app statistics, the two network APIs, preferences and the database. Each lazy
 * value is built on first access and then reused. Kotlin's default lazy is synchronized, so
 * concurrent first accesses still build one instance. The DAO functions delegate to the shared
 * database helper on every call. The database helper is therefore created once, but whether each
 * DAO instance is reused depends on the helper.
 */
package com.brimelia.grossesse

import com.brimelia.grossesse.managers.notifications.AlarmNotificationManager
import com.brimelia.grossesse.managers.notifications.buildAlarmNotificationManager
import com.brimelia.grossesse.managers.stats.AppStatsManager
import com.brimelia.grossesse.managers.stats.buildAppStatsManager
import com.brimelia.grossesse.network.doctissimo.DoctissimoApi
import com.brimelia.grossesse.network.doctissimo.ktor.DoctissimoApiClientKtor
import com.brimelia.grossesse.network.doctissimo.ktor.DoctissimoApiKtor
import com.brimelia.grossesse.network.brimelia.BrimeliaApi
import com.brimelia.grossesse.network.brimelia.ktor.BrimeliaApiClientKtor
import com.brimelia.grossesse.network.brimelia.ktor.BrimeliaApiKtor
import com.brimelia.grossesse.storage.database.DatabaseHelper
import com.brimelia.grossesse.storage.database.daos.ArticleDao
import com.brimelia.grossesse.storage.database.daos.ArticleDetailDao
import com.brimelia.grossesse.storage.database.daos.EventDao
import com.brimelia.grossesse.storage.database.daos.NotificationDao
import com.brimelia.grossesse.storage.database.daos.ReminderDao
import com.brimelia.grossesse.storage.database.daos.TaskIgnoredDao
import com.brimelia.grossesse.storage.database.daos.VideoDao
import com.brimelia.grossesse.storage.database.daos.WeekDao
import com.brimelia.grossesse.storage.database.daos.WeekRefreshDao
import com.brimelia.grossesse.storage.database.daos.WeekUrlDao
import com.brimelia.grossesse.storage.database.daos.WeightDao
import com.brimelia.grossesse.storage.database.sqlDelight.DatabaseHelperSqlDelight
import com.brimelia.grossesse.storage.preferences.NativePreferences
import com.brimelia.grossesse.storage.preferences.buildPreferences

object Injection {
    object NotificationManager {
        /**
         * Nothing is built at app start; the builder runs only when the manager is first read.
         */
        val alarmNotificationManager: AlarmNotificationManager by lazy {
            buildAlarmNotificationManager()
        }
    }

    object StatManager {
        val appStatsManager: AppStatsManager by lazy {
            buildAppStatsManager()
        }
    }

    object Network {
        /**
         * Each API gets its own freshly built client, so the two APIs never share a client
         * instance.
         */
        val doctissimoApi: DoctissimoApi by lazy {
            DoctissimoApiKtor(DoctissimoApiClientKtor())
        }

        val brimeliaApi: BrimeliaApi by lazy {
            BrimeliaApiKtor(BrimeliaApiClientKtor())
        }
    }

    object Storage {

        val preferences: NativePreferences by lazy {
            // The store name is fixed here, and the same instance is returned to every caller
            // after first use.
            buildPreferences("grossesse_preferences")
        }

        object Database {

            /**
             * Database file name is fixed. The SqlDelight-backed helper is created on the first
             * DAO request rather than at startup.
             */
            val databaseHelper: DatabaseHelper by lazy { DatabaseHelperSqlDelight("grossesse.db") }

            /**
             * No caching here: each call asks the helper again, so callers may hold or re-request
             * DAOs freely.
             */
            fun articleDao(): ArticleDao {
                return databaseHelper.provideArticleDao()
            }

            fun articleDetailDao(): ArticleDetailDao {
                return databaseHelper.provideArticleDetailDao()
            }

            fun eventDao(): EventDao {
                return databaseHelper.provideEventDao()
            }

            fun notificationDao(): NotificationDao {
                return databaseHelper.provideNotificationDao()
            }

            fun reminderDao(): ReminderDao {
                return databaseHelper.provideReminderDao()
            }

            fun taskIgnoredDao(): TaskIgnoredDao {
                return databaseHelper.provideTaskIgnoredDao()
            }

            fun videoDao(): VideoDao {
                return databaseHelper.provideVideoDao()
            }

            fun weekDao(): WeekDao {
                return databaseHelper.provideWeekDao()
            }

            fun weekRefreshDao(): WeekRefreshDao {
                return databaseHelper.provideWeekRefreshDao()
            }

            fun weekUrlDao(): WeekUrlDao {
                return databaseHelper.provideWeekUrlDao()
            }

            fun weightDao(): WeightDao {
                return databaseHelper.provideWeightDao()
            }
        }
    }
}
