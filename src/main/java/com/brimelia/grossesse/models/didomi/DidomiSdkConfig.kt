/*
 * Carries lists of vendor and purpose ids, both empty unless the caller supplies them.
 */
package com.brimelia.grossesse.models.didomi

class DidomiSdkConfig(
    val vendorIds: List<String> = emptyList(),
    val purposeIds: List<String> = emptyList(),
)
