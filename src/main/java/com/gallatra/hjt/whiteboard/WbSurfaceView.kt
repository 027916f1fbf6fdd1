/*
 * Shows a whiteboard on an OpenGL ES 2.0 surface that draws through EMFactory.instanceWb, feeds it
 * touch strokes and publishes snapshots of the drawn content as Bitmaps. The constructor's init
 * sets up an EGL config that asks for 4x multisampling, a translucent surface on top of the
 * window, a custom context factory and an on-demand Renderer. The Renderer tracks the surface
 * size, initialises the whiteboard canvas on the first frame after each surface creation, renders
 * every frame and, with at least 500 ms between captures, reads the pixels back into a Bitmap
 * posted on FlowBus. A handler thread requests a frame every second between onResume and onPause.
 * Touch input switches to continuous rendering for the length of a stroke.
 */
package com.gallatra.hjt.whiteboard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.opengl.EGL14
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.MotionEvent
import com.gallatra.hjt.flowbus.FlowBus
import com.gallatra.hjt.whiteboard.extented.setVisible
import em.common.EMFactory
import java.nio.IntBuffer
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.opengles.GL10
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import v3.Logger2

/**
 * 白板view
 */
class WbSurfaceView(context: Context?) : GLSurfaceView(context) {
    /**
     * Runs pixel conversion and delayed canvas refreshes off the GL thread; it is never cancelled
     * here.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    /**
     * Becomes true after the first drawn frame has called initCanvas; onSurfaceCreated resets it
     * so a new surface gets a fresh canvas.
     */
    var initCanvas = false
    /**
     * Last surface width and height seen by onSurfaceChanged; they are written on the GL thread
     * and read on the IO scope by refreshWbData.
     */
    var widths = 0
    var heights = 0
    /**
     * Handler and thread that drive the periodic renderRunnable; destroyContext quits the thread
     * and nulls it so resumeRender builds a new one.
     */
    private var renderHandler: Handler? = null
    private var renderHandlerThread: HandlerThread? = null

    init {
        init()
    }

    private fun init(translucent: Boolean = true, depth: Int = 16) {
        setEGLConfigChooser(
                { egl, display ->
                    val attribs = intArrayOf(
                            EGL10.EGL_LEVEL, 0,
                            EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                            EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                            EGL10.EGL_RED_SIZE, 8,
                            EGL10.EGL_GREEN_SIZE, 8,
                            EGL10.EGL_BLUE_SIZE, 8,
                            EGL10.EGL_DEPTH_SIZE, depth,
                            EGL10.EGL_SAMPLE_BUFFERS, 1,
                            EGL10.EGL_SAMPLES, 4,
                            EGL10.EGL_NONE
                    )

                    val configs = arrayOfNulls<EGLConfig>(1)
                    val configCounts = IntArray(1)
                    // Asks for at most one matching config; configCounts[0] tells whether any
                    // matched.
                    egl.eglChooseConfig(display, attribs, configs, 1, configCounts)

                    // No config matches the requested attributes, including 4 samples of
                    // multisampling, so a config without multisampling is chosen instead.
                    return@setEGLConfigChooser if (configCounts[0] == 0) {
                        // Drops the last five entries (EGL_SAMPLE_BUFFERS, 1, EGL_SAMPLES, 4,
                        // EGL_NONE) and re-terminates: the 19-entry list becomes 14 entries plus
                        // EGL_NONE, 15 in all.
                        val plainAttribs = attribs.copyOfRange(0, attribs.size - 5) + EGL10.EGL_NONE
                        egl.eglChooseConfig(display, plainAttribs, configs, 1, configCounts)
                        // Returns null when even the plain attributes match nothing.
                        if (configCounts[0] == 0) null else configs[0]
                    } else configs[0]
                }
        )
        GLES20.glEnable(GL10.GL_MULTISAMPLE)
        if (translucent) {
            holder.setFormat(PixelFormat.TRANSLUCENT)
        }
        setZOrderOnTop(true)
        setZOrderMediaOverlay(true)
        setVisible()
        setEGLContextFactory(ContextFactory())
        // Keeps the EGL context across onPause so the whiteboard's GL state need not be rebuilt on
        // resume.
        preserveEGLContextOnPause = true
        setRenderer(Renderer())
        // Frames are drawn only on requestRender, from renderRunnable, or while a touch stroke is
        // in progress.
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    /**
     * Time of the last snapshot, compared against DERAULT_INTERVAL_TIME in onDrawFrame.
     */
    private var captureTime: Long = 0L

    private fun createBitmapFromGLSurface(x: Int = 0, y: Int = 0, w: Int, h: Int, gl: GL10) {
        val bitmapBuffer = IntArray(w * h)
        val bitmapSource = IntArray(w * h)
        val intBuffer = IntBuffer.wrap(bitmapBuffer)
        intBuffer.position(0)

        runCatching {
            // Reads synchronously on the GL thread into bitmapBuffer, so only the conversion below
            // runs in the background.
            gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer)
            ioScope.launch {
                    val currentTimeMillis = System.currentTimeMillis()
                    // GL rows start at the bottom, so row i is written to row h - i - 1: with h =
                    // 3, row 0 lands in row 2.
                    for (i in 0 until h) {
                        val offset1 = i * w
                        val offset2 = (h - i - 1) * w
                        for (j in 0 until w) {
                            val texturePixel = bitmapBuffer[offset1 + j]
                            val blue = (texturePixel shr 16) and 0xff
                            val red = (texturePixel shl 16) and 0x00ff0000
                            // Keeps alpha and green (mask 0xFF00FF00) and swaps the bytes at bits
                            // 0–7 and 16–23, e.g. 0xFF112233 becomes 0xFF332211.
                            val pixel = (texturePixel and -0xff0100) or red or blue
                            bitmapSource[offset2 + j] = pixel
                        }
                    }
                val bitmap = Bitmap.createBitmap(bitmapSource, w, h, Bitmap.Config.ARGB_8888)
                    Logger2.debug("WB-debug : OnCreateBitmapFromGLSurface w:$w , h:$h")
                    // Delivers the snapshot to any FlowBus subscriber keyed by the
                    // WBOnBitMapReceiveWrapper class name.
                    FlowBus.with<WBOnBitMapReceiveWrapper>(WBOnBitMapReceiveWrapper::class.java.name).post(WBOnBitMapReceiveWrapper(bitmap))
                    Log.v(TAG , "create bitmap take time [${System.currentTimeMillis() - currentTimeMillis}]")
            }
        }.onFailure { e ->
            Log.e(TAG , "error @glReadPixels  ${e.message}")
        }
    }

    private val renderRunnable = object : Runnable {
        override fun run() {
            requestRender()
            // Re-posts itself, so a frame is requested once a second until pauseRender removes it.
            renderHandler?.postDelayed(this, 1000L)
        }
    }

    /** 停止渲染 */
    private fun pauseRender() {
        renderHandler?.removeCallbacks(renderRunnable)
    }

    /** 继续渲染 */
    private fun resumeRender() {
        // Builds a new thread when none exists or the old one has quit, for example after
        // destroyContext.
        if (renderHandlerThread == null || !renderHandlerThread!!.isAlive) {
            Log.d(TAG, "resumeRender: renderThread dead , recreate ")
            renderHandlerThread = HandlerThread("RenderThread")
            renderHandlerThread?.start()
            renderHandler = Handler(renderHandlerThread!!.looper)
        } else {
            Log.d(TAG, "resumeRender: renderThread exist resume ")
        }
        renderHandler?.post(renderRunnable)
    }

    override fun onPause() {
        Log.d(TAG, " onPause remove runnable ")
        super.onPause()
        // Stops the periodic requests after GLSurfaceView has paused its own render thread.
        pauseRender()
    }

    override fun onResume() {
        Log.d(TAG, " onResume post runnable ")
        super.onResume()
        resumeRender()
    }

    /**
     * Returns true for every event, even when no whiteboard instance exists, so the view always
     * consumes the gesture; coordinates are truncated to whole pixels.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.e(TAG, "onTouchEvent : ")
        if(EMFactory.instanceWb != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    EMFactory.instanceWb?.setMouseBegin(event.x.toInt(), event.y.toInt())
                    // Renders every frame while a stroke is drawn; ACTION_UP or ACTION_CANCEL goes
                    // back to on-demand rendering.
                    renderMode = RENDERMODE_CONTINUOUSLY
                }
                MotionEvent.ACTION_MOVE -> {
                    EMFactory.instanceWb?.setMouseMove(event.x.toInt(), event.y.toInt())
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    EMFactory.instanceWb?.setMouseEnd(event.x.toInt(), event.y.toInt())
                    renderMode = RENDERMODE_WHEN_DIRTY
                }
            }
        }
        return true
    }

    /** 延时后按当前尺寸刷新白板画布 */
    fun refreshWbData() {
        // Waits 500 ms on the IO scope before resizing with whatever size is stored at that
        // moment.
        ioScope.launch {
            Logger2.info(" refreshWbData width:$widths, height:$heights")
            delay(DERAULT_INTERVAL_TIME)
            EMFactory.instanceWb?.resizeCanvas(widths, heights)
        }
    }

    private inner class Renderer : GLSurfaceView.Renderer {
        /**
         * Clears the canvas state whenever a new Renderer is built, before any surface exists.
         */
        init {
            initCanvas = false
            heights = 0
            widths = heights
        }

        override fun onDrawFrame(gl: GL10) {
            if(EMFactory.instanceWb != null) {
                // Initialises with the size recorded by onSurfaceChanged, which GLSurfaceView
                // calls before the first onDrawFrame of a surface.
                if (!initCanvas) {
                    Log.e(TAG, "initCanvas  widths : $widths,,heights : $heights")
                    EMFactory.instanceWb?.initCanvas(widths, heights)
                    initCanvas = true
                    GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f)
                }

                Log.e(TAG, "renderFrame()")
                EMFactory.instanceWb?.renderFrame()
                // Captures only when at least 500 ms have passed since the last capture, so
                // continuous rendering does not read back every frame.
                if (System.currentTimeMillis() - captureTime >= DERAULT_INTERVAL_TIME) {
                    createBitmapFromGLSurface(w = widths, h = heights, gl = gl)
                    captureTime = System.currentTimeMillis()
                }
            }
        }

        override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
            Log.e(TAG, "width : $width,,height : $height")
            // Resizes only on a real change; a repeated call with the same size does nothing.
            if (widths != width || heights != height) {
                widths = width
                heights = height
                EMFactory.instanceWb?.resizeCanvas(widths, heights)
            }
        }

        override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
            // A new surface means a new GL state, so the canvas must be initialised again on the
            // next frame.
            initCanvas = false
            widths = 0
            heights = 0
        }
    }

    private inner class ContextFactory : GLSurfaceView.EGLContextFactory {
        @SuppressLint("WrongConstant")
        override fun createContext(egl: EGL10, display: EGLDisplay, eglConfig: EGLConfig): EGLContext {
            Log.w(TAG, "creating OpenGL ES 2.0 context")
            checkEglError("Before eglCreateContext", egl)
            val attrib_list = intArrayOf(EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
            val context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list)
            checkEglError("After eglCreateContext", egl)
            // Throws if eglCreateContext returned null; EGL errors are only logged by
            // checkEglError.
            return context!!
        }

        override fun destroyContext(egl: EGL10, display: EGLDisplay, context: EGLContext) {
            Log.w(TAG, "destroy OpenGL ES 2.0 context")
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
            egl.eglDestroyContext(display, context)
            // Ties the lifetime of the periodic render thread to the EGL context.
            renderHandlerThread?.quitSafely()
            renderHandlerThread = null
        }
    }

    companion object {
        private const val TAG = "WbSurfaceView"
        private const val EGL_CONTEXT_CLIENT_VERSION = 0x3098
        private const val DERAULT_INTERVAL_TIME = 500L
        private fun checkEglError(prompt: String, egl: EGL10) {
            var error: Int

            // Drains every pending EGL error, logging each in hex, until EGL_SUCCESS is returned.
            while (egl.eglGetError().also { error = it } != EGL10.EGL_SUCCESS) {

                Log.e(TAG, String.format("%s: EGL error: 0x%x", prompt, error))
            }
        }
    }

}
