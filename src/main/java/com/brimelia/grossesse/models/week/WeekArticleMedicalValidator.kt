/*
 * Name and job of the person who medically validated a WeekArticle.
 */
package com.brimelia.grossesse.models.week

data class WeekArticleMedicalValidator(
  val name: String,
  val job: String,
)
