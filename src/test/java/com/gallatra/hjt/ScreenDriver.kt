package com.gallatra.hjt

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import com.gallatra.hjt.service.AppService
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/**
 * Drives the app under Robolectric as a person would: starts activities, reads the texts of every
 * window (views and Compose), clicks a text, follows the activities that the app starts.
 */
object ScreenDriver {
    private val app get() = RuntimeEnvironment.getApplication()

    fun idle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** As the system does, binding AppService hands the caller the running service's binder. */
    private fun serveBindings() {
        val service = Robolectric.buildService(AppService::class.java).create().get()
        val binder = service.onBind(Intent(app, AppService::class.java))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppService::class.java), binder)
    }

    /** The manifest's MAIN/LAUNCHER activity, started as the launcher would. */
    fun launch(): Activity {
        serveBindings()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        return start(intent)
    }

    /**
     * From the launcher through the privacy consent to the login screen, as a new user gets there,
     * with the private login server set to this machine. [permissions] are granted first.
     */
    fun openLoginScreen(vararg permissions: String): Activity {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS, *permissions)
        launch()
        click("Agree")
        com.gallatra.hjt.login.LoginSettings.getInstance().setPrivateLoginServer("localhost")
        nextStarted()
        return start(Intent(app, com.gallatra.hjt.login.NewLoginActivity::class.java))
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** Lets the (simulated) clock run until [check] holds; the SDK stand-in answers after a delay. */
    fun waitFor(check: () -> Boolean): Boolean {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            idle()
            if (check()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The next started activity of class [cls], skipping others; null when none comes. */
    fun waitForStarted(cls: Class<*>): Intent? {
        var found: Intent? = null
        waitFor {
            while (found == null) {
                val next = nextStarted() ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        return found
    }

    /** The next activity that the app asked to start, or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Every window's root view, the activity's and its dialogs'. */
    fun roots(): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val global = wmg.getMethod("getInstance").invoke(null)
        val field = wmg.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(global) as List<View>).filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
    }

    fun texts(): List<String> = roots().flatMap { texts(it) }

    /** The texts of the top window only (a dialog or popup over the screen). */
    fun topTexts(): List<String> = roots().lastOrNull()?.let { texts(it) } ?: emptyList()

    fun textsOf(view: View): List<String> = texts(view)

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).flatMap { n ->
            (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
        } + children(view).flatMap { texts(it) }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: children(view).firstNotNullOfOrNull { composeRoot(it) }

    private fun children(view: View): List<View> =
        if (view is ViewGroup) (0 until view.childCount).map { view.getChildAt(it) } else emptyList()

    private fun views(view: View): List<View> = listOf(view) + children(view).flatMap { views(it) }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** Clicks the (last drawn) view or Compose node that shows [text]; false if none does. */
    fun click(text: String): Boolean {
        for (root in roots().reversed()) {
            if (click(root, text)) {
                idle()
                return true
            }
        }
        return false
    }

    private fun click(view: View, text: String): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is RootForTest) {
            val node = nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            }
            var n: SemanticsNode? = node
            while (n != null) {
                n.config.getOrNull(SemanticsActions.OnClick)?.action?.let { return it() }
                n = n.parent
            }
            // views inside the composition (AndroidView)
            return children(view).any { click(it, text) }
        }
        if (view is TextView && view.text.toString() == text) {
            // a touch on a label that takes no clicks goes to the control around it
            var target: View = view
            while (!target.hasOnClickListeners() && target.parent is View) {
                val parent = target.parent as View
                if (parent is android.widget.AdapterView<*>) {
                    val position = parent.getPositionForView(target)
                    return parent.performItemClick(target, position, parent.getItemIdAtPosition(position))
                }
                target = parent
            }
            return target.performClick()
        }
        if (view is ViewGroup) return (0 until view.childCount).any { click(view.getChildAt(it), text) }
        return false
    }

    /**
     * Touches, as a finger does, the switch in the row of the [index]th Compose text [label] (the
     * label itself takes no touch): the switch view nearest to that text's height.
     */
    fun toggle(label: String, index: Int = 0): Boolean {
        for (root in roots().reversed()) {
            val composeViews = views(root).filterIsInstance<RootForTest>()
            val text = composeViews.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
                .getOrNull(index) ?: continue
            fun centerY(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height / 2
            val switch = views(root).filterIsInstance<android.widget.CompoundButton>()
                .minByOrNull { kotlin.math.abs(centerY(it) - text.boundsInWindow.center.y) } ?: continue
            val compose = composeViews.map { it as View }.first { host -> views(host).contains(switch) }
            val at = IntArray(2).also { switch.getLocationInWindow(it) }
            val origin = IntArray(2).also { compose.getLocationInWindow(it) }
            val x = (at[0] - origin[0] + switch.width / 2).toFloat()
            val y = (at[1] - origin[1] + switch.height / 2).toFloat()
            val t = android.os.SystemClock.uptimeMillis()
            for ((action, time) in listOf(android.view.MotionEvent.ACTION_DOWN to t, android.view.MotionEvent.ACTION_UP to t + 50)) {
                val event = android.view.MotionEvent.obtain(t, time, action, x, y, 0)
                compose.dispatchTouchEvent(event)
                event.recycle()
                idle()
            }
            return true
        }
        return false
    }

    /** Types [value] into the [index]th text field of the top window (0 = first). */
    fun type(index: Int, value: String): Boolean {
        val top = roots().lastOrNull() ?: return false
        val root = composeRoot(top)
        if (root == null) {
            // a window of views (a dialog): its Nth EditText
            val edit = views(top).filterIsInstance<android.widget.EditText>().getOrNull(index) ?: return false
            edit.setText(value)
            idle()
            return true
        }
        val field = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .getOrNull(index) ?: return false
        field.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(value))
        idle()
        return true
    }

    /** Focuses, as a touch does, the [index]th Compose text field of the top window (0 = first). */
    fun focus(index: Int): Boolean {
        val root = roots().lastOrNull()?.let { composeRoot(it) } ?: return false
        val field = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .getOrNull(index) ?: return false
        val focused = field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke() ?: false
        idle()
        return focused
    }

    /**
     * Touches, as a finger does (down, then up), the centre of the [index]th (0 = first) Compose
     * node of the top-most window that has one showing [label] as its text or content description
     * (a negative [index] counts from the last: -1 = last). For elements that only react to touch
     * (no click action); false if no window shows [label].
     */
    fun tap(label: String, index: Int = 0): Boolean {
        for (root in roots().reversed()) {
            val compose = composeRoot(root) ?: continue
            val node = nodes(compose.semanticsOwner.unmergedRootSemanticsNode).filter { n ->
                n.layoutInfo.isPlaced && (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
                    n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true)
            }.let { it.getOrNull(if (index < 0) it.size + index else index) } ?: continue
            val c = node.boundsInRoot.center
            val t = android.os.SystemClock.uptimeMillis()
            for ((action, time) in listOf(android.view.MotionEvent.ACTION_DOWN to t, android.view.MotionEvent.ACTION_UP to t + 50)) {
                val event = android.view.MotionEvent.obtain(t, time, action, c.x, c.y, 0)
                (compose as View).dispatchTouchEvent(event)
                event.recycle()
                idle()
            }
            return true
        }
        return false
    }

    /**
     * Touches, as a finger does (down, then up, through its window), the centre of [view]; false
     * when it is not shown, has no size or lies outside its window.
     */
    fun touch(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return view.isShown && view.width > 0 && view.height > 0 &&
            touchAt(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** The same for the Compose node that shows [label], in the top-most window that has one. */
    fun touch(label: String): Boolean {
        for (root in roots().reversed()) {
            val node = views(root).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { n -> n.layoutInfo.isPlaced && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
                ?: continue
            val c = node.boundsInWindow.center
            return touchAt(root, c.x, c.y)
        }
        return false
    }

    private fun touchAt(root: View, x: Float, y: Float): Boolean {
        if (x < 0 || y < 0 || x >= root.width || y >= root.height) return false
        val t = android.os.SystemClock.uptimeMillis()
        for ((action, time) in listOf(android.view.MotionEvent.ACTION_DOWN to t, android.view.MotionEvent.ACTION_UP to t + 50)) {
            val event = android.view.MotionEvent.obtain(t, time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            idle()
        }
        return true
    }

    /** Draws every window of the screen, one PNG each, into [dir]; returns the files. */
    fun snapshot(dir: File, name: String): List<File> {
        dir.mkdirs()
        return roots().filter { it.width > 0 && it.height > 0 }.mapIndexed { i, root ->
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            root.draw(canvas)
            File(dir, if (i == 0) "$name.png" else "$name-window$i.png").also { f ->
                FileOutputStream(f).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }
}
