/*
 * Implements GrossesseDb on a SQLDelight SqlDriver by building one query object per table, each
 * given this instance and the same driver, so they share its connection and transaction handling
 * from TransacterImpl. The nested Schema object reports version 2, creates all eleven tables on a
 * fresh database with the current columns, and upgrades older databases by adding the one column
 * that version 2 introduced. Fresh and upgraded databases therefore end with the same
 * DbArticleDetail columns.
 */
package com.brimelia.grossesse.db.common

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.brimelia.grossesse.db.GrossesseDb

internal class GrossesseDbImpl(
    driver: SqlDriver
) : TransacterImpl(driver), GrossesseDb {
  /**
   * Each query object receives this TransacterImpl and the driver, so statements run through the
   * same driver and can join transactions opened on this database.
   */
  override val dbArticleQueries: DbArticleQueriesImpl = DbArticleQueriesImpl(this, driver)

  override val dbArticleDetailQueries: DbArticleDetailQueriesImpl = DbArticleDetailQueriesImpl(this,
      driver)

  override val dbEventQueries: DbEventQueriesImpl = DbEventQueriesImpl(this, driver)

  override val dbNotificationsQueries: DbNotificationsQueriesImpl = DbNotificationsQueriesImpl(this,
      driver)

  override val dbReminderQueries: DbReminderQueriesImpl = DbReminderQueriesImpl(this, driver)

  override val dbTaskIgnoredQueries: DbTaskIgnoredQueriesImpl = DbTaskIgnoredQueriesImpl(this,
      driver)

  override val dbVideoQueries: DbVideoQueriesImpl = DbVideoQueriesImpl(this, driver)

  override val dbWeekQueries: DbWeekQueriesImpl = DbWeekQueriesImpl(this, driver)

  override val dbWeekRefreshQueries: DbWeekRefreshQueriesImpl = DbWeekRefreshQueriesImpl(this,
      driver)

  override val dbWeekUrlQueries: DbWeekUrlQueriesImpl = DbWeekUrlQueriesImpl(this, driver)

  override val dbWeightQueries: DbWeightQueriesImpl = DbWeightQueriesImpl(this, driver)

  /**
   * SQLDelight uses create for an empty database and migrate for one stored at a lower version, so
   * version, create and migrate must change together.
   */
  public object Schema : SqlDriver.Schema {
    // Bumping this value requires a matching step in migrate; a database stored at 1 otherwise
    // keeps DbArticleDetail without contentId.
    override val version: Int
      get() = 2

    override fun create(driver: SqlDriver): Unit {
      // A null identifier means the statement is not cached, and 0 means it binds no parameters;
      // trimMargin removes the leading "|" markers before SQLite sees the text.
      driver.execute(null, """
          |CREATE TABLE DbReminder (
          |id TEXT NOT NULL PRIMARY KEY,
          |doctissimoId TEXT NOT NULL,
          |pageUrl TEXT NOT NULL,
          |weekDescriptor TEXT NOT NULL,
          |title TEXT NOT NULL,
          |body TEXT NOT NULL,
          |position INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE DbVideo (
          |id TEXT NOT NULL PRIMARY KEY,
          |weekDescriptor TEXT NOT NULL,
          |title TEXT NOT NULL,
          |imageUrl TEXT NOT NULL,
          |videoIframe TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE DbWeekRefresh (
          |descriptor TEXT NOT NULL PRIMARY KEY,
          |dateTimeMs INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE DbWeekUrl (
          |descriptor TEXT NOT NULL PRIMARY KEY,
          |url TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // Keyed by week number, so the table holds at most one weight per week; a second insert for
      // the same week conflicts on the primary key.
      driver.execute(null, """
          |CREATE TABLE DbWeight (
          |week INTEGER NOT NULL PRIMARY KEY,
          |weight REAL NOT NULL
          |)
          """.trimMargin(), 0)
      // Only pregnancyType and medicalValidator may be NULL here; every other column must be
      // supplied on insert.
      driver.execute(null, """
          |CREATE TABLE DbArticle (
          |id TEXT NOT NULL PRIMARY KEY,
          |weekDescriptor TEXT NOT NULL,
          |type INTEGER NOT NULL,
          |pregnancyType TEXT,
          |title TEXT NOT NULL,
          |summary TEXT NOT NULL,
          |imageUrl TEXT NOT NULL,
          |medicalValidator TEXT,
          |detailUrl TEXT NOT NULL,
          |position INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE DbWeek (
          |descriptor TEXT NOT NULL PRIMARY KEY,
          |weight REAL NOT NULL,
          |size REAL NOT NULL,
          |fruitImageUrl TEXT NOT NULL,
          |fetusImageUrl TEXT NOT NULL,
          |datalayer TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE DbNotification (
          |id TEXT NOT NULL PRIMARY KEY,
          |type INTEGER NOT NULL,
          |args TEXT NOT NULL,
          |dateTimeMs INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE DbEvent (
          |id TEXT NOT NULL PRIMARY KEY,
          |type INTEGER NOT NULL,
          |dateTimeMs INTEGER NOT NULL,
          |title TEXT NOT NULL,
          |practitioner TEXT NOT NULL,
          |address TEXT NOT NULL,
          |note TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // No primary key is declared, so the schema itself allows duplicate (id, type) rows.
      driver.execute(null, """
          |CREATE TABLE DbTaskIgnored (
          |id TEXT NOT NULL,
          |type INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // contentId is declared here without a default because a fresh table has no existing rows to
      // fill.
      driver.execute(null, """
          |CREATE TABLE DbArticleDetail (
          |pageUrl TEXT NOT NULL PRIMARY KEY,
          |title TEXT NOT NULL,
          |url TEXT NOT NULL,
          |lastUpdate TEXT,
          |imageUrl TEXT,
          |videoIframe TEXT,
          |summary TEXT NOT NULL,
          |bodyHtml TEXT NOT NULL,
          |sourcesHtml TEXT NOT NULL,
          |authors TEXT NOT NULL,
          |experts TEXT NOT NULL,
          |medicalValidation TEXT,
          |sponsor TEXT,
          |datalayer TEXT NOT NULL,
          |contentId TEXT NOT NULL
          |)
          """.trimMargin(), 0)
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
      // Runs for any upgrade that starts at 1 or below and ends above 1, e.g. 1→2 adds the column
      // and 2→2 skips it. SQLite refuses to add a NOT NULL column without a non-null default, so
      // existing rows receive the empty string.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null,
            "ALTER TABLE DbArticleDetail ADD COLUMN contentId TEXT NOT NULL DEFAULT ''", 0)
      }
    }
  }
}
