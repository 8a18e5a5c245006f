/*
 * Carries the videoId navigation argument for VideoDetailFragment, writing it to and reading it
 * from a Bundle under the key videoId.
 */
package com.brimelia.grossesse.android.screens.home.week.child.videoDetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoDetailFragmentArgs(
    val videoId: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("videoId", this.videoId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoDetailFragmentArgs {
            bundle.classLoader = VideoDetailFragmentArgs::class.java.classLoader
            val __videoId : String?
            if (bundle.containsKey("videoId")) {
                __videoId = bundle.getString("videoId")
                if (__videoId == null) {
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __videoId = ""
            }
            return VideoDetailFragmentArgs(__videoId)
        }
    }
}
