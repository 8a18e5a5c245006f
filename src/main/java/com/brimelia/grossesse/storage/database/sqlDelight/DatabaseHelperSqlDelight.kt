/*
 * Gives the app's storage layer one SQLDelight-backed database. The constructor opens a driver for
 * the named file and wraps it in the generated GrossesseDb. Each provide method then hands out a
 * DAO built on that database's matching generated query group. Because every DAO shares the same
 * driver, writes made through one DAO are seen by flows opened through another. clearDatabase
 * bypasses the generated queries and runs raw SQL through the same driver, so it empties tables
 * without dropping them and the schema stays usable afterwards.
 */
package com.brimelia.grossesse.storage.database.sqlDelight

import com.squareup.sqldelight.db.SqlDriver
import com.brimelia.grossesse.db.GrossesseDb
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
import com.brimelia.grossesse.storage.database.sqlDelight.daos.ArticleDaoSqlDelight
import com.brimelia.grossesse.storage.database.sqlDelight.daos.ArticleDetailDaoSqlDelight
import com.brimelia.grossesse.storage.database.sqlDelight.daos.EventDaoSqlDelight
import com.brimelia.grossesse.storage.database.sqlDelight.daos.NotificationDaoSqlDelight
import com.brimelia.grossesse.storage.database.sqlDelight.daos.ReminderDaoSqlDelight
import com.brimelia.grossesse.storage.database.sqlDelight.daos.TaskIgnoredDaoSqlDelight
import com.brimelia.grossesse.storage.database.sqlDelight.daos.VideoDaoSqlDelight
import com.brimelia.grossesse.storage.database.sqlDelight.daos.WeekDaoSqlDelight
import com.brimelia.grossesse.storage.database.sqlDelight.daos.WeekRefreshDaoSqlDelight
import com.brimelia.grossesse.storage.database.sqlDelight.daos.WeekUrlDaoSqlDelight
import com.brimelia.grossesse.storage.database.sqlDelight.daos.WeightDaoSqlDelight

class DatabaseHelperSqlDelight(databaseName: String): DatabaseHelper {
    /**
     * Kept as a field alongside database because clearDatabase needs the raw executeQuery and
     * execute calls, which the generated queries don't offer; the driver is opened once, when the
     * helper is built.
     */
    private val sqlDriver = SqlDelightDriverBuilder.createDatabaseDriver(databaseName)
    private val database = GrossesseDb(sqlDriver)

    override fun clearDatabase() {
        // Empties every table listed in sqlite_master
        val tables = sqlDriver.executeQuery(null, "SELECT name FROM sqlite_master WHERE type = 'table'", 0)
        // Each table is emptied by its own DELETE, issued while the table-name cursor is still
        // open.
        try {
            while (tables.next()) {
                // A row with a null name is skipped rather than producing a DELETE with no table
                // name.
                val tableName = tables.getString(0) ?: continue
                sqlDriver.execute(null, "DELETE FROM $tableName", 0)
            }
        } finally {
            // Runs even if a DELETE throws, so the cursor is closed on every exit path.
            tables.close()
        }
    }

    /**
     * Each provide call constructs a fresh DAO; only the generated query object behind it is
     * shared.
     */
    override fun provideArticleDao(): ArticleDao = ArticleDaoSqlDelight(database.dbArticleQueries)
    override fun provideArticleDetailDao(): ArticleDetailDao = ArticleDetailDaoSqlDelight(database.dbArticleDetailQueries)
    override fun provideEventDao(): EventDao = EventDaoSqlDelight(database.dbEventQueries)
    override fun provideNotificationDao(): NotificationDao = NotificationDaoSqlDelight(database.dbNotificationsQueries)
    override fun provideReminderDao(): ReminderDao = ReminderDaoSqlDelight(database.dbReminderQueries)
    override fun provideTaskIgnoredDao(): TaskIgnoredDao = TaskIgnoredDaoSqlDelight(database.dbTaskIgnoredQueries)
    override fun provideVideoDao(): VideoDao = VideoDaoSqlDelight(database.dbVideoQueries)
    override fun provideWeekDao(): WeekDao = WeekDaoSqlDelight(database.dbWeekQueries)
    override fun provideWeekRefreshDao(): WeekRefreshDao = WeekRefreshDaoSqlDelight(database.dbWeekRefreshQueries)
    override fun provideWeekUrlDao(): WeekUrlDao = WeekUrlDaoSqlDelight(database.dbWeekUrlQueries)
    override fun provideWeightDao(): WeightDao = WeightDaoSqlDelight(database.dbWeightQueries)
}
