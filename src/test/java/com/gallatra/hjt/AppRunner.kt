package com.gallatra.hjt

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the README's start command. Starts the app as Android would (the Application from
 * the manifest, then its launcher activity) and follows each activity that it starts, printing each
 * screen's activity and texts and saving a PNG of it under target/screens. -Dclicks="A,B" clicks
 * those texts in turn, as a person would, going on to the screens that they open.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    @Test
    fun run() {
        val out = File(System.getProperty("screens.dir", "target/screens"))
        val clicks = System.getProperty("clicks", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        var activity = ScreenDriver.launch()
        var screen = 1
        fun show() {
            println("== screen $screen: ${activity.javaClass.name}")
            ScreenDriver.texts().forEach { println("   | $it") }
            ScreenDriver.snapshot(out, "%02d-%s".format(screen, activity.javaClass.simpleName))
                .forEach { println("   png: $it") }
            screen++
        }
        show()
        fun follow(): Boolean {
            var moved = false
            while (true) {
                val next = ScreenDriver.nextStarted() ?: return moved
                if (next.component == null) {
                    println("-- asks to open outside the app: $next")
                    continue
                }
                activity = ScreenDriver.start(next)
                show()
                moved = true
            }
        }
        follow()
        for (text in clicks) {
            println("-- click \"$text\": ${if (ScreenDriver.click(text)) "done" else "not on screen"}")
            if (!follow()) {
                if (activity.isFinishing) println("-- ${activity.javaClass.simpleName} finished") else show()
            }
        }
    }
}
