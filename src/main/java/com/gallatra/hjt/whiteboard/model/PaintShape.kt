/*
 * Drawing tool shapes, each subclass fixing an index from 1 to 8.
 */
package com.gallatra.hjt.whiteboard.model

sealed class PaintShape constructor(val index: Int) {
    class OvalFill : PaintShape(1)
    class OvalCurve : PaintShape(2)
    class RectFill : PaintShape(3)
    class RectCurve : PaintShape(4)
    class TriangleFill : PaintShape(5)
    class TriangleCurve : PaintShape(6)
    class Line : PaintShape(7)
    class Pencil : PaintShape(8)

    /**
     * Prints the subclass name, for example "OvalFill", rather than the index.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }
}
