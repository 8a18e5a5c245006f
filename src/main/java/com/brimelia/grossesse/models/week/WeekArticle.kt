/*
 * Article summary for a week; detailUrl is internal to this module, and medicalValidator may be
 * null.
 */
package com.brimelia.grossesse.models.week

import com.brimelia.grossesse.models.common.PageUrl

data class WeekArticle(
  internal val detailUrl: PageUrl,
  val title: String,
  val summary: String,
  val imageUrl: String,
  val medicalValidator: WeekArticleMedicalValidator?,
)
