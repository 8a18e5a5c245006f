/*
 * Two-value choice of scale; the enum itself carries no data or behavior.
 */
package com.brimelia.grossesse.models.weight

enum class WeightScaleMode {
    Weekly, Quarterly
}
