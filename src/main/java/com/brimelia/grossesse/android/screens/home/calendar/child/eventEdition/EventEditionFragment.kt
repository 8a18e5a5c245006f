/*
 * Hosts the event-edition screen in the home area by pairing an EventEditionNavigationView with an
 * EventEditionViewModel built from the navigation argument. User interactions go from the view
 * into the view model. The view model's event and state flows are collected back into the view
 * while the view lifecycle lasts.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.brimelia.grossesse.android.screens.base.NavigationBarMode
import com.brimelia.grossesse.android.screens.base.StatusBarMode
import com.brimelia.grossesse.android.screens.home.base.HomeChildFragment
import com.brimelia.grossesse.android.screens.home.base.HomeChildState
import kotlinx.coroutines.flow.collect

class EventEditionFragment : HomeChildFragment() {
  private val args: EventEditionFragmentArgs by navArgs()

  /**
   * Throws if the fragment has no view or its view is not an EventEditionNavigationView, so use it
   * only while the view exists.
   */
  private val navigationView get() = view as EventEditionNavigationView

  override fun buildNavigationView() = EventEditionNavigationView(requireContext())

  override fun getStatusBarMode() = StatusBarMode.LIGHT

  override fun getNavigationBarMode() = NavigationBarMode.Transparent

  override fun getHomeChildState() = HomeChildState.CLASSIC

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The factory receives the converted event type, so the view model is built for that type;
    // viewModels scopes it to this fragment across configuration changes.
    val viewModel by viewModels<EventEditionViewModel> {
      EventEditionViewModelFactory(args.eventType.toType())
    }

    navigationView.onInteraction = viewModel::onInteraction

    // Events and state each get their own coroutine because collect suspends until its flow ends,
    // so one coroutine could not serve both.
    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      viewModel.event.collect(navigationView::onEvent)
    }

    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      viewModel.state.collect(navigationView::onStateUpdate)
    }
  }
}
