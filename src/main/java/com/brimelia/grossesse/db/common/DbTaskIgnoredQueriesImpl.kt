/*
 * Runs SQLDelight statements against the DbTaskIgnored table: two reads (one row by id, or all
 * rows) and two writes (delete, insert-or-replace). Each read is a Query registered in one of two
 * listener lists, and each write runs its statement and then notifies both lists, so live queries
 * re-run. Rows are read as column 0 for id and column 1, narrowed to Int, for type.
 */
package com.brimelia.grossesse.db.common

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.brimelia.grossesse.db.DbTaskIgnored
import com.brimelia.grossesse.db.DbTaskIgnoredQueries
import kotlin.collections.MutableList as KtMutableList

internal class DbTaskIgnoredQueriesImpl(
        private val database: GrossesseDbImpl,
        private val driver: SqlDriver
) : TransacterImpl(driver), DbTaskIgnoredQueries {
    /**
     * Holds the live by-id queries; both write methods notify this list together with
     * getAllTasksIgnored.
     */
    internal val getTaskIgnored: KtMutableList<Query<*>> = copyOnWriteList()

    internal val getAllTasksIgnored: KtMutableList<Query<*>> = copyOnWriteList()

    /**
     * The !! calls throw if either column comes back null, and toInt keeps only the low 32 bits of
     * the stored long.
     */
    public override fun <T : Any> getTaskIgnored(id: String, mapper: (id: String, type: Int) -> T):
            Query<T> = GetTaskIgnoredQuery(id) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getLong(1)!!.toInt()
        )
    }

    public override fun getTaskIgnored(id: String): Query<DbTaskIgnored> = getTaskIgnored(id) {
            id, type ->
        DbTaskIgnored(
            id,
            type
        )
    }

    public override fun <T : Any> getAllTasksIgnored(mapper: (id: String, type: Int) -> T):
            Query<T> = Query(
            92745906, getAllTasksIgnored, driver, "DbTaskIgnored.sq", "getAllTasksIgnored",
            """
            |SELECT *
            |FROM DbTaskIgnored
            """.trimMargin()
    ) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getLong(1)!!.toInt()
        )
    }

    public override fun getAllTasksIgnored(): Query<DbTaskIgnored> = getAllTasksIgnored { id, type
                                                                                          ->
        DbTaskIgnored(
            id,
            type
        )
    }

    /**
     * Only rows matching both id and type are removed; when none match, nothing changes but
     * listeners are still notified.
     */
    public override fun deleteTaskIgnored(id: String, type: Int) {
        driver.execute(976058175, """
            |DELETE
            |FROM DbTaskIgnored
            |WHERE id = ? AND type = ?
            """.trimMargin(), 2) {
            bindString(1, id)
            bindLong(2, type.toLong())
        }
        // Refresh every query that reads DbTaskIgnored
        notifyQueries(976058175, {database.dbTaskIgnoredQueries.getTaskIgnored +
                database.dbTaskIgnoredQueries.getAllTasksIgnored})
    }

    public override fun insertTaskIgnored(ignored: DbTaskIgnored) {
        // VALUES (?, ?) is positional, so binding order must follow the table's column order (id,
        // then type); a key conflict replaces the existing row instead of failing.
        driver.execute(-956160655, """
            |INSERT OR REPLACE INTO DbTaskIgnored
            |VALUES (?, ?)
            """.trimMargin(), 2) {
            bindString(1, ignored.id)
            bindLong(2, ignored.type.toLong())
        }
        notifyQueries(-956160655, {database.dbTaskIgnoredQueries.getTaskIgnored +
                database.dbTaskIgnoredQueries.getAllTasksIgnored})
    }

    /**
     * The id is fixed at construction, so each re-execution after a notification reads the same
     * row again.
     */
    private inner class GetTaskIgnoredQuery<out T : Any>(
            public val id: String,
            mapper: (SqlCursor) -> T
    ) : Query<T>(getTaskIgnored, mapper) {
        public override fun execute(): SqlCursor = driver.executeQuery(414108954, """
        |SELECT *
        |FROM DbTaskIgnored
        |WHERE id = ?
        """.trimMargin(), 1) {
            bindString(1, id)
        }

        public override fun toString(): String = "DbTaskIgnored.sq:getTaskIgnored"
    }
}
