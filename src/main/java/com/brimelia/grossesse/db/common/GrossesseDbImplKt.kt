/*
 * Exposes the schema and a constructor of GrossesseDbImpl through GrossesseDb::class, so callers
 * never name the internal class.
 */
package com.brimelia.grossesse.db.common

import com.squareup.sqldelight.db.SqlDriver
import com.brimelia.grossesse.db.GrossesseDb
import kotlin.reflect.KClass

internal val KClass<GrossesseDb>.schema: SqlDriver.Schema
  get() = GrossesseDbImpl.Schema

internal fun KClass<GrossesseDb>.newInstance(driver: SqlDriver): GrossesseDb =
    GrossesseDbImpl(driver)
