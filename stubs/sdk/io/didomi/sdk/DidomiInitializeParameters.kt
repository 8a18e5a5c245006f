// Stand-in for the Didomi consent SDK (not served here): only the members this app calls.
package io.didomi.sdk

class DidomiInitializeParameters(
  val apiKey: String,
  val localConfigurationPath: String?,
  val remoteConfigurationUrl: String?,
  val providerId: String?,
  val disableDidomiRemoteConfig: Boolean,
  val languageCode: String?,
  val noticeId: String?,
)
