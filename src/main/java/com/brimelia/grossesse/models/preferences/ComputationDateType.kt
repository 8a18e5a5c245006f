/*
 * Selects which base week numbers are computed from; ComputationDateTypeKt supplies each mode's
 * offsets and counts.
 */
package com.brimelia.grossesse.models.preferences

enum class ComputationDateType {
  Amonorrhea,
  Pregnancy
}
