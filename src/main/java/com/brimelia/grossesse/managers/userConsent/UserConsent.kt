/*
 * Holds two consent flags, and default() returns an instance with both set to false.
 */
package com.brimelia.grossesse.managers.userConsent

interface UserConsent {
    companion object {
        fun default(): UserConsent {
            return object : UserConsent {
                override val dailymotion = false
                override val googleMobileAds = false
            }
        }
    }
    val dailymotion: Boolean
    val googleMobileAds: Boolean
}
