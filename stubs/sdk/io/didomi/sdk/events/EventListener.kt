// Stand-in for the Didomi consent SDK (not served here): only the members this app calls.
package io.didomi.sdk.events

open class EventListener {
  open fun ready(event: ReadyEvent) {}

  open fun hideNotice(event: HideNoticeEvent) {}

  open fun error(event: ErrorEvent) {}
}

class ReadyEvent

class HideNoticeEvent

class ErrorEvent
