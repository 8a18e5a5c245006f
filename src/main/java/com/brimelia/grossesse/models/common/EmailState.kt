/*
 * Lists the three states tracked for an email value: Pending, Valid and FormatError.
 */
package com.brimelia.grossesse.models.common

enum class EmailState { Pending, Valid, FormatError }
