package com.brimelia.grossesse.constants

import com.brimelia.grossesse.models.didomi.DidomiSdkConfig

/**
 * Placeholder ids for the third-party SDKs; the real ones are set per build.
 */
object SdkConstants {
    object Didomi {
        const val noticeId = "notice-id"

        /**
         * Vendor and purpose ids each SDK needs before it may run, as GdprManager checks them.
         */
        object Configs {
            val batch = DidomiSdkConfig(vendorIds = listOf("batch"), purposeIds = listOf("cookies"))
            val dailymotion = DidomiSdkConfig(vendorIds = listOf("dailymotion"), purposeIds = listOf("cookies"))
            val googleMobileAds = DidomiSdkConfig(vendorIds = listOf("google"), purposeIds = listOf("cookies"))
        }
    }

    object Batch {
        const val configId = "batch-config-id"
    }
}
