/*
 * Top-level wrapper around AppStatsManagerBuilder.create, seen from Java as
 * AppStatsManagerBuilderKt.buildAppStatsManager.
 */
@file:JvmName("AppStatsManagerBuilderKt")

package com.brimelia.grossesse.managers.stats

fun buildAppStatsManager(): AppStatsManager {
    return AppStatsManagerBuilder.create()
}
