/*
 * Rebuilds a Path through a list of points, straight or smoothed by PathType; every build starts
 * with reset, and Quad draws the same straight lines as Line.
 */
package com.brimelia.grossesse.android.extensions

import android.graphics.Path
import android.graphics.PointF

fun Path.setPoints(type: PathType, points: List<PointF>) {
    when (type) {
        PathType.Line -> setPointsLine(points)
        PathType.Quad -> setPointsQuad(points)
        PathType.Cubic -> setPointsCubic(points)
    }
}

private fun Path.setPointsLine(points: List<PointF>) {
    reset()
    // Throws on an empty list; a single point gives only a moveTo.
    val first = points.first()
    moveTo(first.x, first.y)
    points.drop(1).forEach {
        lineTo(it.x, it.y)
    }
}

@Deprecated(message = "Not implemented yet.")
private fun Path.setPointsQuad(points: List<PointF>) {
    setPointsLine(points)
}


private fun Path.setPointsCubic(points: List<PointF>) {
    reset()
    // Both start at the first point, so the first curve's first control is that point plus a fifth
    // of the first chord.
    var prevPrevPoint = points[0]
    var prevPoint = points[0]
    moveTo(prevPrevPoint.x, prevPrevPoint.y)

    // Each control point leans 0.2 of the neighbouring chord; e.g. (0,0),(10,0),(20,10) gives a
    // first curve with controls (2,0) and (6,-2) ending at (10,0).
    val filter = 0.2f
    for (i in 1 until points.size) {
        // The last point is its own successor
        val nextIndex = if (i + 1 < points.size) i + 1 else i

        val midPoint = points[i]
        val nextPoint = points[nextIndex]

        val lastDiffX = (midPoint.x - prevPrevPoint.x) * filter
        val lastDiffY = (midPoint.y - prevPrevPoint.y) * filter
        val newDiffX = (nextPoint.x - prevPoint.x) * filter
        val newDiffY = (nextPoint.y - prevPoint.y) * filter

        val startControl1X = prevPoint.x + lastDiffX
        val startControl1Y = prevPoint.y + lastDiffY
        val endControl1X = midPoint.x - newDiffX
        val endControl1Y = midPoint.y - newDiffY

        val startControl2X = midPoint.x
        val startControl2Y = midPoint.y
        cubicTo(
            startControl1X, startControl1Y,
            endControl1X, endControl1Y,
            startControl2X, startControl2Y
        )
        prevPrevPoint = prevPoint
        prevPoint = midPoint
    }
}
