// Stand-in for the Batch push SDK (not served here): only the members this app calls.
package com.batch.android

data class Config(val apiKey: String)
