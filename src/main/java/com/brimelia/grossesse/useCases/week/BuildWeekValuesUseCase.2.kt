package com.brimelia.grossesse.useCases.week

import com.brimelia.grossesse.models.article.Article
import com.brimelia.grossesse.models.article.Video
import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.models.week.WeekArticle
import com.brimelia.grossesse.models.week.WeekArticleMedicalValidator
import com.brimelia.grossesse.models.week.WeekVideo

/**
 * A missing medical validator stays null instead of becoming an empty validator.
 */
private fun Article.toWeekArticle(): WeekArticle = WeekArticle(
    detailUrl,
    title,
    summary,
    imageUrl,
    medicalValidator?.let { medicalValidator ->
        WeekArticleMedicalValidator(
            medicalValidator.name,
            medicalValidator.job,
        )
    }
)

// Multiple pregnancies get their own articles first, followed by the simple ones.
private fun List<Article>.filterForPregnancyType(pregnancyType: PregnancyType): List<Article> =
    when (pregnancyType) {
        // Articles marked Multiple are dropped for a simple pregnancy.
        PregnancyType.Simple ->
            filter { it.pregnancyType == PregnancyType.Simple }
        PregnancyType.Multiple -> {
            // Each filter keeps the input order, so order within each group is preserved.
            val simpleArticles = filter { it.pregnancyType == PregnancyType.Simple }
            val multipleArticles = filter { it.pregnancyType == PregnancyType.Multiple }
            multipleArticles + simpleArticles
        }
    }

private fun Video.toWeekVideo(): WeekVideo = WeekVideo(
    id,
    title,
    imageUrl
)
