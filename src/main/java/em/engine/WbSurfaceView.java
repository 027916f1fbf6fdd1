/*
 * Wraps an OpenGL ES 2 surface around the native whiteboard engine reached through
 * EMFactory.instanceWb: touch events are forwarded as begin/move/end points, and the GL thread's
 * Renderer sets up the engine canvas and calls renderFrame. Every 500 ms of drawing, the frame is
 * read back with glReadPixels, converted to a Bitmap on a worker pool and handed back through
 * onSurfaceBitmap. Rendering is on demand, driven by a self-reposting one-second runnable and by
 * continuous mode while a finger is down. The Renderer and the ContextFactory share the surface
 * size, the init flag and the runnable with the outer view.
 */
package em.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import em.common.EMFactory;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class WbSurfaceView extends GLSurfaceView {
	private static String TAG  = "WbSurfaceView";

	/**
	 * Minimum gap in milliseconds between two frame captures; because captureTime starts at 0, the
	 * first frame drawn is captured at once, and after that about one frame every 500 ms.
	 */
	private static final long DERAULT_INTERVAL_TIME = 500;
	Handler handler = new Handler();

	private long captureTime = 0;
	private boolean isTranslucent = false;
	public WbSurfaceView(Context context) {
		super(context);
		init(false, 0, 0);
	}

	public WbSurfaceView(Context context, boolean translucent) {
		super(context);
		init(translucent, 0, 0);
	}

	/**
	 * Loops because EGL can hold several pending errors; each one is logged until eglGetError
	 * reports EGL_SUCCESS, which leaves the error state empty around context creation.
	 */
	private static void checkEglError(String prompt, EGL10 egl) {
		int error;
		while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
			Log.e(TAG, String.format("%s: EGL error: 0x%x", prompt, error));
		}
	}

	private class ContextFactory implements GLSurfaceView.EGLContextFactory {
		private int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

		public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
			Log.w(TAG, "creating OpenGL ES 2.0 context");
			checkEglError("Before eglCreateContext", egl);
			// This attribute pair asks EGL for an OpenGL ES 2 client context, which matches the
			// ES2 renderable type requested by the config chooser.
			int[] attrib_list = { EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE };
			EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
			checkEglError("After eglCreateContext", egl);
			return context;
		}

		public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
			Log.w(TAG, "destroy OpenGL ES 2.0 context");
			EGLSurface surface = EGL10.EGL_NO_SURFACE;
			egl.eglMakeCurrent(display, surface, surface, EGL10.EGL_NO_CONTEXT);
			egl.eglDestroyContext(display, context);
			// Stops the periodic requestRender loop that init started, since there is no context
			// left to draw with.
			handler.removeCallbacks(runnable);
		}
	}

	/**
	 * A false initSurfaceView means initCanvas must run on the next frame; widths and heights hold
	 * the last size reported by onSurfaceChanged.
	 */
	boolean initSurfaceView = false;
	int widths = 0;
	int heights = 0;

	private class Renderer implements GLSurfaceView.Renderer {
		public Renderer(){
			initSurfaceView = false;
			widths = 0;
			heights = 0;
		}
		public void onDrawFrame(GL10 gl) {
			if(EMFactory.instanceWb != null){
				// Canvas setup waits for the first frame after a surface create or size change,
				// and only once instanceWb exists, so an engine that arrives late is still set up
				// with the current size.
				if(initSurfaceView == false) {
					Log.e(TAG, "initCanvas  widths : " + widths + ",,heights : " + heights);
					EMFactory.instanceWb.initCanvas(widths, heights);
					initSurfaceView = true;
					// Translucent views clear to fully transparent so the window below shows
					// through the on-top surface; opaque views clear to white.
					if (isTranslucent){
						GLES20.glClearColor(0, 0, 0, 0);
					}else{
						GLES20.glClearColor(1, 1, 1, 1);
					}
				}

				EMFactory.instanceWb.renderFrame();

				if (System.currentTimeMillis() - captureTime >= DERAULT_INTERVAL_TIME){
					createBitmapFromGLSurface(0,0, widths, heights, gl);
					captureTime = System.currentTimeMillis();
				}

			}
		}

		public void onSurfaceChanged(GL10 gl, int width, int height) {
			Log.e(TAG, "width : " + width + ",,height : " + height);
			// Only a real size change forces re-initialisation; the same size reported again keeps
			// the existing canvas.
			if (widths != width || heights != height){
				widths = width;
				heights = height;
				initSurfaceView = false;
			}
		}

		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			initSurfaceView = false;
			widths = 0;
			heights = 0;
		}
	}

	private void createBitmapFromGLSurface(int x, int y, final int w, final int h, final GL10 gl) {
		// Two full-size buffers are allocated on every capture, one for the raw readback and one
		// for the converted copy, so the worker never shares arrays with a later capture.
		final int[] bitmapBuffer = new int[w * h];
		final int[] bitmapSource = new int[w * h];
		IntBuffer intBuffer = IntBuffer.wrap(bitmapBuffer);
		intBuffer.position(0);
		try {
			// The pixels are read synchronously on the GL thread, and the per-pixel loop runs on
			// the CaptureBitMapThreadPool so drawing is not held up.
			gl.glReadPixels(x, y, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, intBuffer);
			CaptureBitMapThreadPool.getInstance().postTask(new Runnable() {
				@Override
				public void run() {
					// flip vertically and swap red/blue (RGBA -> ARGB)
					int offset1, offset2;
					for (int i = 0; i < h; i++) {
						offset1 = i * w;
						// GL rows start at the bottom and Bitmap rows at the top, so source row i
						// lands in row h-1-i; with h = 4, row 0 goes to row 3.
						offset2 = (h - i - 1) * w;
						for (int j = 0; j < w; j++) {
							int texturePixel = bitmapBuffer[offset1 + j];
							int blue = (texturePixel >> 16) & 0xff;
							int red = (texturePixel << 16) & 0x00ff0000;
							// Bits 8–15 and 24–31 stay in place while bits 0–7 and 16–23 trade
							// places, so 0x11223344 becomes 0x11443322.
							int pixel = (texturePixel & 0xff00ff00) | red | blue;
							bitmapSource[offset2 + j] = pixel;
						}
					}
					Bitmap bmp = Bitmap.createBitmap(bitmapSource, w, h, Bitmap.Config.ARGB_8888);
					EMFactory.instanceWb.onSurfaceBitmap(bmp);
				}
			});
		} catch (GLException e) {
		}
	}

	private void init(boolean isTranslucent, int width, int height) {
		this.isTranslucent = isTranslucent;
		if (!isTranslucent) {
			setEGLConfigChooser(new GLSurfaceView.EGLConfigChooser() {
				public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
					// Opaque mode asks for an ES2-renderable RGB config with 8 bits per colour, a
					// 16-bit depth buffer and 4x multisampling.
					int[] s_configAttribs2 = { EGL10.EGL_LEVEL, 0,
							0x3040 /* EGL_RENDERABLE_TYPE */, 4 /* EGL_OPENGL_ES2_BIT */,
							0x303F /* EGL_COLOR_BUFFER_TYPE */, 0x308E /* EGL_RGB_BUFFER */,
							EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8,
							EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_SAMPLE_BUFFERS, 1, EGL10.EGL_SAMPLES, 4, EGL10.EGL_NONE };

					int[] num_configs = new int[1];
					EGLConfig[] configs = new EGLConfig[1];
					egl.eglChooseConfig(display, s_configAttribs2, configs, 1, num_configs);
					// When no config matches these multisample attributes, a config without
					// multisampling is tried; null is returned only if that also finds none.
					if (num_configs[0] == 0) {
						int[] s_configAttribsNoMsaa = { EGL10.EGL_LEVEL, 0,
								0x3040 /* EGL_RENDERABLE_TYPE */, 4 /* EGL_OPENGL_ES2_BIT */,
								0x303F /* EGL_COLOR_BUFFER_TYPE */, 0x308E /* EGL_RGB_BUFFER */,
								EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8,
								EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE };
						egl.eglChooseConfig(display, s_configAttribsNoMsaa, configs, 1, num_configs);
						return num_configs[0] == 0 ? null : configs[0];
					} else {
						return configs[0];
					}
				}
			});
		} else {
			// Translucent surfaces need an alpha channel: 8 bits each for red, green, blue and
			// alpha, a 16-bit depth buffer and no stencil.
			setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		}
		// GL_MULTISAMPLE
		GLES20.glEnable(0x809D);
		// The translucent pixel format together with drawing on top is what lets the transparent
		// clear colour show the content beneath.
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		setZOrderOnTop(true);
		setEGLContextFactory(new ContextFactory());
		setPreserveEGLContextOnPause(true);
		setRenderer(new Renderer());
		// Frames are drawn only when requested: by the runnable below, by touch switching to
		// continuous mode, or by callers of requestRender.
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		handler.postDelayed(runnable, 2000);
	}

	/**
	 * The refresh loop renders first 2 s after init and then once per second, so the engine keeps
	 * being drawn and captured while idle; it reposts itself until destroyContext removes it.
	 */
	Runnable runnable = new Runnable() {
		public void run() {
            Log.e(TAG, "requestRender()");
			requestRender();
			handler.postDelayed(this, 1 * 1000);
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.e(TAG, "onTouchEvent : ");
        if(EMFactory.instanceWb != null){
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                	EMFactory.instanceWb.setMouseBegin((int)event.getX(), (int)event.getY());
                	// Renders continuously while a finger is down; ACTION_UP or ACTION_CANCEL goes
                	// back to on-demand rendering.
                	setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
                }
                break;

                case MotionEvent.ACTION_MOVE: {
                	EMFactory.instanceWb.setMouseMove((int)event.getX(), (int)event.getY());
                }
                break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
					EMFactory.instanceWb.setMouseEnd((int)event.getX(), (int)event.getY());
					setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
                }
                break;
            }
		}
		// Returning true claims the whole gesture, so MOVE and UP events keep arriving after DOWN,
		// even when instanceWb is null.
		return true;
	}

	@Override
	public void requestRender() {
		super.requestRender();

	}

}
