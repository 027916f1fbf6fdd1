/*
 * Mirrors the device screen into an ImageReader through a MediaProjection virtual display and
 * passes each RGBA frame to native code via captureImage, together with the pointer from
 * startCapturing and the current rotation. setScreenCapture sets up the static reader, display and
 * callbacks on the given handler. stopProjection only asks the projection to stop; the registered
 * stop callback then releases the display and reader and clears the native pointer on that same
 * handler. All state is static and shared across these calls.
 */
package ev.engine;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;

import java.nio.ByteBuffer;

import org.linphone.mediastream.Log;

public class AndroidScreenCapture {
	static MediaProjection mediaProjection;
	static VirtualDisplay mVirtualDisplay;
	/**
	 * Holds at most two images; the listener takes the newest with acquireLatestImage and discards
	 * older ones, so a slow consumer skips frames instead of queueing them.
	 */
	static ImageReader mImageReader;
	static int mWidth;
	static int mHeight;
	static int mDensity;
	static Handler handler;

	/**
	 * Native handle passed with each frame; it is 0 until startCapturing is called and is reset to
	 * 0 by the stop callback.
	 */
	public static long nativePtr;

	public static int count = 0;

	/**
	 * Rotation in degrees that is sent with every frame, so a change made through setLandscape
	 * applies from the next captured image.
	 */
	static int rotation = 0;

	public static void setLandscape(boolean isLandscape){
		if (isLandscape){
			// The value logged is the rotation in effect before this change.
			Log.evi("AndroidScreenCapture","setLandscape " +  rotation);
			rotation = 90;
		}else {
			Log.evi("AndroidScreenCapture","setLandscape " +  rotation);
			rotation = 0;
		}
	}
	public static void setScreenCapture(Context context, MediaProjection media, Display mDisplay, Handler hd) {
		mediaProjection = media;
		handler = hd;
		DisplayMetrics metrics = new DisplayMetrics();
		mDisplay.getRealMetrics(metrics);
		mDensity = metrics.densityDpi;
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// The buffer is always sized landscape: a 1080x2340 display gives a 2340x1080 reader and
		// virtual display.
		mWidth = Math.max(width,height);
		mHeight = Math.min(width,height);
		Log.evi("AndroidScreenCapture","setScreenCapture: " + mWidth + "x" +mHeight + " (pixels: "+metrics.widthPixels+"x"+metrics.heightPixels+"), mDensity: " + mDensity + ", rotation: "+ rotation + ", nativePtr: "+ nativePtr);
		mImageReader = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 2);
		mVirtualDisplay = mediaProjection.createVirtualDisplay("ScreenShot",
				mWidth,mHeight, mDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
				mImageReader.getSurface(), null, handler);
		mImageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
			@Override
			public void onImageAvailable(ImageReader reader) {
				try {
					Image temp = reader.acquireLatestImage();
					if (temp == null)return;
					int format = temp.getFormat();
					int length = temp.getPlanes().length;
					if (format != PixelFormat.RGBA_8888 || length != 1){
						Log.evi("AndroidScreenCapture","onImageAvailable format not correct format: " + format + ", length: "+ length);
						return;
					}
					int buffer_height = temp.getHeight();
					int buffer_width = temp.getWidth();
					int pixelstride = temp.getPlanes()[0].getPixelStride();
					int rowstride = temp.getPlanes()[0].getRowStride();
					// Row length in pixels including padding; a rowstride of 4352 bytes with
					// 4-byte pixels gives 1088 for a 1080-pixel-wide frame, which native code
					// needs to step from row to row.
					int stride = rowstride / pixelstride;
					ByteBuffer b = temp.getPlanes()[0].getBuffer();
					int remaining = b.limit() - b.position();
					// log the first frame and then every 300th frame
					if (count == 0 || count++%300 == 0){
						Log.evi("AndroidScreenCapture","onImageAvailable count: " + count
								+ ", resolution: " + buffer_width + "x" + buffer_height
								+ ", pixelstride: " + pixelstride + ", rowstride: " + rowstride
								+ ", rotation: "+ rotation
								+ ", buffer len: " + remaining);

						count = 1;
					}
					// The plane buffer is passed before temp.close(), because closing the Image
					// releases the buffer it exposes.
					captureImage(nativePtr, b, buffer_width, buffer_height, stride, rotation, 0);
					temp.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, handler);
		mediaProjection.registerCallback(new MediaProjectionStopCallback(), handler);
	}
	static public void startCapturing(long ptr){
		Log.evi("AndroidScreenCapture","startCapturing " +  ptr);
		nativePtr = ptr;
	}

	/**
	 * Teardown does not happen here; MediaProjectionStopCallback performs it once the projection
	 * reports that it has stopped.
	 */
	static public void stopProjection(){
		Log.evi("AndroidScreenCapture","stopProjection ");

		if (mediaProjection != null) {
			Log.evi("AndroidScreenCapture","mediaProjection \uFF01 = null  ");
			mediaProjection.stop();
		}
	}

	private static class MediaProjectionStopCallback extends MediaProjection.Callback {
		@Override
		public void onStop() {
			// The teardown is posted to the handler that also delivers image callbacks, so it
			// cannot run in the middle of onImageAvailable.
			handler.post(new Runnable() {
				@Override
				public void run() {
					Log.evi("AndroidScreenCapture","onStop mediaprojection");

					if (mVirtualDisplay != null) {
						mVirtualDisplay.release();
						mVirtualDisplay = null;
					}
					if (mImageReader != null){
						// The listener is cleared before close so that no further frames reach
						// captureImage.
						mImageReader.setOnImageAvailableListener(null, null);
						mImageReader.close();
						mImageReader = null;
					}
					if (mediaProjection != null) {
						mediaProjection.unregisterCallback(MediaProjectionStopCallback.this);
						mediaProjection = null;
					}
					// With the pointer zeroed, a new startCapturing call must supply a fresh
					// handle before frames are tied to native code again.
					nativePtr = 0;
				}
			});
		}
	}
	public native static void captureImage(long nativePtr, ByteBuffer b,int w, int h ,int stride, int rot, int format);

}
