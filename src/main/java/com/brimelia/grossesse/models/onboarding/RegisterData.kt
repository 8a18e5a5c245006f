/*
 * Groups one registration's values: profile, role, pregnancy details, email and password, and
 * newsletter choice.
 */
package com.brimelia.grossesse.models.onboarding

import com.brimelia.grossesse.models.user.PregnancyType
import com.brimelia.grossesse.models.user.Role
import kotlinx.datetime.LocalDate

data class RegisterData(
    val firstName: String,
    val role: Role,
    val isFirstChild: Boolean,
    val dueDate: LocalDate?,
    val pregnancyType: PregnancyType,
    val email: String,
    val password: String,
    val useNewsletters: Boolean,
)
