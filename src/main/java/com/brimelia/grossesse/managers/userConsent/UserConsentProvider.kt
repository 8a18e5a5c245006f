/*
 * Keeps one consent instance for the whole process. get() returns the all-false default until
 * register() runs, and each later register() replaces it.
 */
package com.brimelia.grossesse.managers.userConsent

object UserConsentProvider {

    private var userConsent: UserConsent? = null

    fun register(userConsent: UserConsent) {
        this.userConsent = userConsent
    }

    fun get(): UserConsent {
        return userConsent ?: UserConsent.default()
    }
}
