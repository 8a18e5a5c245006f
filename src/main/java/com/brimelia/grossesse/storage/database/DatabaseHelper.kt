/*
 * Gives callers one entry point to local storage. Callers get each entity's data-access interface
 * from its provider method instead of building it themselves. A separate clearDatabase call sits
 * alongside the providers.
 */
package com.brimelia.grossesse.storage.database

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

interface DatabaseHelper {
    fun clearDatabase()
    /**
     * Week data comes through three interfaces: the week itself, its refresh record and its URL.
     * Each is looked up by a WeekDescriptor.
     */
    fun provideWeekDao(): WeekDao
    fun provideWeekRefreshDao(): WeekRefreshDao
    fun provideWeekUrlDao(): WeekUrlDao
    fun provideArticleDao(): ArticleDao
    fun provideArticleDetailDao(): ArticleDetailDao
    fun provideEventDao(): EventDao
    fun provideNotificationDao(): NotificationDao
    fun provideReminderDao(): ReminderDao
    fun provideTaskIgnoredDao(): TaskIgnoredDao
    fun provideVideoDao(): VideoDao
    fun provideWeightDao(): WeightDao
}
