// Stand-in for the Didomi consent SDK (not served here): only the members this app calls.
package io.didomi.sdk.models

/** The user's recorded choices: ids enabled or disabled; an id in neither set has no choice yet. */
data class UserStatus(
  val vendors: Vendors = Vendors(),
  val purposes: Purposes = Purposes(),
) {
  data class Vendors(val consent: Ids = Ids())

  data class Purposes(val global: Ids = Ids())

  data class Ids(
    val enabled: Set<String> = emptySet(),
    val disabled: Set<String> = emptySet(),
  )
}
