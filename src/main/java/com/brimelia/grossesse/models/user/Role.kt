/*
 * Fixed set of roles a user can take, ordered as declared.
 */
package com.brimelia.grossesse.models.user

enum class Role {
  Mom,
  Dad,
  SecondMom,
}
