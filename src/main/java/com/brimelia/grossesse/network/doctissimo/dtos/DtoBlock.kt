/*
 * Wraps one text string whose JSON key is the property name, text.
 */
package com.brimelia.grossesse.network.doctissimo.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DtoBlock(val text: String)
