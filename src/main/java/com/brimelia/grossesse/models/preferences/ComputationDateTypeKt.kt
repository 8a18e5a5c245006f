/*
 * Derives week arithmetic for each ComputationDateType as extension properties; the file-level
 * JvmName lets Java callers reach them as static methods on ComputationDateTypeKt.
 */
@file:JvmName("ComputationDateTypeKt")

package com.brimelia.grossesse.models.preferences

val ComputationDateType.weekDelta: Int
  get() = when (this) {
    ComputationDateType.Amonorrhea -> 0
    ComputationDateType.Pregnancy -> 2
  }

/**
 * Pregnancy's 40 plus its weekDelta of 2 gives Amonorrhea's 42.
 */
val ComputationDateType.weeksCount: Int
  get() = when (this) {
    ComputationDateType.Amonorrhea -> 42
    ComputationDateType.Pregnancy -> 40
  }

/**
 * Returns 4 for both modes.
 */
val ComputationDateType.firstWeek: Int
  get() = 4

/**
 * The JvmName annotations stop these functions from clashing with the property getters, which have
 * the same JVM signatures.
 */
@JvmName("weekDeltaOf") fun ComputationDateType.getWeekDelta(): Int = weekDelta
@JvmName("weeksCountOf") fun ComputationDateType.getWeeksCount(): Int = weeksCount
@JvmName("firstWeekOf") fun ComputationDateType.getFirstWeek(): Int = firstWeek
