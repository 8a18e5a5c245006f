/*
 * Builds the Android SQLite driver for a given file name, passing GrossesseDb.Schema so the driver
 * creates or migrates the tables when the file is opened.
 */
package com.brimelia.grossesse.storage.database.sqlDelight

import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import com.brimelia.grossesse.AndroidInjection
import com.brimelia.grossesse.db.GrossesseDb

object SqlDelightDriverBuilder {
    fun createDatabaseDriver(name: String): SqlDriver {
        return AndroidSqliteDriver(GrossesseDb.Schema, AndroidInjection.appContext, name)
    }
}
