/*
 * Fixed pen colors, each a subclass that carries red, green and blue channels as floats from 0 to
 * 1, plus a display name.
 */
package com.gallatra.hjt.whiteboard.model

/**
 * Equality is not overridden, so two separate Red() instances are not equal; compare colors by
 * type or by name.
 */
sealed class PaintColor constructor(val r: Float, val g: Float, val b: Float, val name: String = "") {
    class Red : PaintColor(1f, 0F, 0F, "RED")
    class Green : PaintColor(0F, 0.9F, 0F, "GREEN")
    class Blue : PaintColor(0F, 0F, 1F, "BLUE")
    class Orange : PaintColor(1F, 0.5F, 0.1F, "ORANGE") //red + ~green
    class Yellow : PaintColor(1F, 0.9F, 0F, "YELLOW") // red + green
    class Purple : PaintColor(1F, 0.3F, 1F, "PURPLE")// red + blue + some green
    class Lake : PaintColor(0F, 0.99F, 1F, "LAKE")
    class LightGreen : PaintColor(0.5F, 0.8F, 0.45F, "LIGHT_GREEN")
    class Pink : PaintColor(1F, 0.6F, 0.8F, "PINK")
    class White : PaintColor(1F, 1F, 1F, "WHITE")
    class Black : PaintColor(0F, 0F, 0F, "BLACK")

    /**
     * Output looks like "[RED] r:[1.0] ,g:[0.0] ,b;[0.0]".
     */
    override fun toString(): String {
        return "["+name+"]" + " r:[$r] ,g:[$g] ,b;[$b]"
    }
}
