/*
 * Builds the NavDirections for navigation actions that leave the week screen. Each companion
 * factory wraps its argument in a private action class that pairs a navigation action id with a
 * Bundle built when getArguments is called. String arguments go in under fixed keys. Object
 * arguments are stored as Parcelable or Serializable, depending on which interface their declared
 * type implements. goToPregnancy carries no arguments.
 */
package com.brimelia.grossesse.android.screens.home.week

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimelia.grossesse.android.R
import com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition.EventEditionArgument
import com.brimelia.grossesse.android.screens.home.week.child.articleDetail.ArticleDetailArgument
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, and callers use only the
 * companion factories.
 */
class WeekFragmentDirections private constructor() {
  companion object {
    fun goToPregnancy(): NavDirections = ActionOnlyNavDirections(R.id.go_to_pregnancy)

    fun goToEventDetail(eventId: String = ""): NavDirections =
        GoToEventDetail(eventId)

    fun goToEventEdition(eventType: EventEditionArgument): NavDirections =
        GoToEventEdition(eventType)

    fun goToArticleDetail(argument: ArticleDetailArgument): NavDirections =
        GoToArticleDetail(argument)

    fun goToVideoDetail(videoId: String = ""): NavDirections = GoToVideoDetail(videoId)
  }

  /**
   * As a data class, two directions with the same eventId are equal.
   */
  private data class GoToEventDetail(
    val eventId: String = ""
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val bundle = Bundle()
      bundle.putString("eventId", this.eventId)
      return bundle
    }

    override fun getActionId(): Int = R.id.go_to_event_detail
  }

  private data class GoToEventEdition(
    val eventType: EventEditionArgument
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val bundle = Bundle()
      // The check runs against the declared class, not the runtime object, and Parcelable is
      // tested first. A type that implements both interfaces is therefore stored as a Parcelable.
      if (Parcelable::class.java.isAssignableFrom(EventEditionArgument::class.java)) {
        bundle.putParcelable("eventType", this.eventType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EventEditionArgument::class.java)) {
        bundle.putSerializable("eventType", this.eventType as Serializable)
      } else {
        // The failure surfaces only when the navigator asks for the arguments, not when
        // goToEventEdition builds the direction.
        throw UnsupportedOperationException(EventEditionArgument::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }

    override fun getActionId(): Int = R.id.go_to_event_edition
  }

  private data class GoToArticleDetail(
    val argument: ArticleDetailArgument
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val bundle = Bundle()
      // The same rule applies here: the declared argument type decides the storage, with
      // Parcelable taking precedence over Serializable.
      if (Parcelable::class.java.isAssignableFrom(ArticleDetailArgument::class.java)) {
        bundle.putParcelable("argument", this.argument as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ArticleDetailArgument::class.java)) {
        bundle.putSerializable("argument", this.argument as Serializable)
      } else {
        throw UnsupportedOperationException(ArticleDetailArgument::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }

    override fun getActionId(): Int = R.id.go_to_article_detail
  }

  private data class GoToVideoDetail(
    val videoId: String = ""
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val bundle = Bundle()
      // The id is stored under the key "videoId", and the destination has to read that same key.
      bundle.putString("videoId", this.videoId)
      return bundle
    }

    override fun getActionId(): Int = R.id.go_to_video_detail
  }
}
