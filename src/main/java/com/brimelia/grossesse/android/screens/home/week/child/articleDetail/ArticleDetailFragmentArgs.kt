/*
 * Carries the screen's single required navigation argument and converts it to and from a Bundle
 * under the key "argument". toBundle stores it as a Parcelable or a Serializable depending on
 * which interface the argument type implements. fromBundle, which navArgs() in the fragment calls,
 * reads it back and throws when it is missing, null or of an unsupported type.
 */
package com.brimelia.grossesse.android.screens.home.week.child.articleDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ArticleDetailFragmentArgs(
    val argument: ArticleDetailArgument
) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ArticleDetailArgument::class.java)) {
            bundle.putParcelable("argument", argument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArticleDetailArgument::class.java)) {
            bundle.putSerializable("argument", argument as Serializable)
        } else {
            throw UnsupportedOperationException(ArticleDetailArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleDetailFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own argument class.
            bundle.classLoader = ArticleDetailFragmentArgs::class.java.classLoader
            val argument: ArticleDetailArgument?
            if (bundle.containsKey("argument")) {
                if (Parcelable::class.java.isAssignableFrom(ArticleDetailArgument::class.java) || Serializable::class.java.isAssignableFrom(
                        ArticleDetailArgument::class.java
                    )
                ) {
                    // get returns whichever form was stored, so one nullable cast covers both
                    // cases.
                    argument = bundle.get("argument") as ArticleDetailArgument?
                } else {
                    throw UnsupportedOperationException(ArticleDetailArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present with a null value; that case is rejected separately from
                // a missing key.
                if (argument == null) {
                    throw IllegalArgumentException("Argument \"argument\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argument\" is missing and does not have an android:defaultValue")
            }
            return ArticleDetailFragmentArgs(argument)
        }
    }
}
