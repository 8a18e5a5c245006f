/*
 * Groups a week's reading into two separate article lists, one for health and one for wellness.
 */
package com.brimelia.grossesse.models.week

data class WeekToRead(val articlesHealth: List<WeekArticle>, val articlesWellness: List<WeekArticle>)
