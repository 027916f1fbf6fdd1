/*
 * Java side of a native whiteboard engine tied to one messaging engine and one topic. The
 * constructor builds the native whiteboard from the messaging engine's handle. Drawing and canvas
 * calls forward to natives with this object's own handle, and events go out to registered
 * whiteboard listeners. The class also uses EMFactory's shared surface view to request a redraw
 * after clearing and when messages arrive, and it resets EMFactory.instanceWb on teardown. A zero
 * handle marks a destroyed instance.
 */
package em.engine;

import android.graphics.Bitmap;

import em.common.EMEngine;
import em.common.EMEngine.EMError;
import em.common.EMEngine.EMMessageSendBlock;
import em.common.EMEngine.EMMessagesReceived;
import em.common.EMFactory;
import em.common.EWBEngine;
import em.common.IEWBEventLinstener;

import java.util.concurrent.CopyOnWriteArrayList;

public class EWBEngineImpl implements EWBEngine,WbInterface
{
    /**
     * Native whiteboard handle from newEWBEngine; it is 0 after destroy.
     */
    protected long nativePtr = 0;

    /**
     * Copy-on-write, so dispatch walks a snapshot. A listener registered twice receives each event
     * twice, and unregistering removes one entry.
     */
    CopyOnWriteArrayList<IEWBEventLinstener> listeners = new CopyOnWriteArrayList<IEWBEventLinstener>();

    /**
     * Only the messaging engine's native handle is handed to newEWBEngine, together with the topic
     * id.
     */
    public EWBEngineImpl(EMEngineImpl engine, String topicID)
    {
        android.util.Log.e("WbSurfaceView", "EMEngineImpl " + engine.getNativePtr() + "," + "topicId : " + topicID);
        nativePtr = newEWBEngine(engine.getNativePtr(), topicID);
        android.util.Log.e("WbSurfaceView", "EMEngineImpl " + nativePtr);
    }

    public void clear()
    {
        clear(nativePtr);

        // Requests a redraw on the shared surface view if one is set. With none set, only the
        // native state changes.
        WbSurfaceView wbSurfaceView = EMFactory.wbSurfaceView;
        if(wbSurfaceView!=null) {
            wbSurfaceView.requestRender();
        }
    }

    /**
     * Synchronized, so one caller at a time runs the release. Zeroing the handle lets
     * destroyWhiteboard and finalize skip an engine that was already released.
     */
    public synchronized void destroy()
    {
        android.util.Log.e("WbSurfaceView", "deleteEWBEngine ");
        deleteEWBEngine(nativePtr);
        nativePtr = 0;
    }

    /**
     * Releases the native whiteboard only if it is still live, but always clears
     * EMFactory.instanceWb, even after an earlier destroy.
     */
    public void destroyWhiteboard() {
        android.util.Log.e("WbSurfaceView", "destroyWhiteboard()");
        if (nativePtr != 0)
        {
            destroy();
        }
        EMFactory.instanceWb = null;
    }

    /**
     * Fallback for an instance that was never destroyed explicitly; the zero check prevents a
     * second release.
     */
    protected void finalize()
            throws Throwable
    {
        android.util.Log.e("WbSurfaceView", "finalize ");
        if (nativePtr != 0)
        {
            destroy();
        }
    }

    public boolean initCanvas(int width, int height)
    {
        android.util.Log.e("WbSurfaceView", "initCanvas 111 : "+ nativePtr);
        return initCanvas(nativePtr,width,height);
    }

    public void onAllMessagesReceived(EMMessagesReceived msgs)
    {
        android.util.Log.e("WbSurfaceView", "onAllMessagesReceived ");
        // The redraw is requested before listeners run, so a listener that throws cannot stop it.
        if (EMFactory.wbSurfaceView != null)
        {
            android.util.Log.e("WbSurfaceView", "onAllMessagesReceived requestRender()");
            EMFactory.wbSurfaceView.requestRender();
        }
        for (IEWBEventLinstener listener : listeners)
        {
            listener.onAllMessagesReceived(msgs);
        }
    }

    public void onConnectionStatus(int status)
    {
        for (IEWBEventLinstener listener : listeners)
        {
            // Converts the raw status code with ConnectionStatus.fromInt once for each listener.
            listener.onConnectionStatus(EWBEngine.ConnectionStatus.fromInt(status));
        }
    }

    public void onError(EMError error)
    {
        for (IEWBEventLinstener listener : listeners)
        {
            listener.onError(error);
        }
    }

    public void onMessageSendSucceed(EMMessageSendBlock msg)
    {
        for (IEWBEventLinstener listener : listeners)
        {
            listener.onMessageSendSucceed(msg);
        }
    }

    public void onSurfaceBitmap(Bitmap bitmap)
    {
        for (IEWBEventLinstener listener : listeners)
        {
            listener.onSurfaceBitmap(bitmap);
        }
    }

    public int registerEventHandler(IEWBEventLinstener l)
    {
        listeners.add(l);
        return 0;
    }

    public void renderFrame()
    {
        renderFrame(nativePtr);
    }

    public void resizeCanvas(int width, int height)
    {
        resizeCanvas(nativePtr,width,height);
    }

    public void setFillColor(float r, float g, float b, float a)
    {
        setFillColor(nativePtr,r,g,b,a);
    }

    public void setLineWidth(int lineWidth)
    {
        setLineWidth(nativePtr,lineWidth);
    }

    public void setMouseBegin(int x, int y)
    {
        setMouseBegin(nativePtr,x,y);
    }

    public void setMouseEnd(int x, int y)
    {
        setMouseEnd(nativePtr,x,y);
    }

    public void setMouseMove(int x, int y)
    {
        setMouseMove(nativePtr,x,y);
    }

    public void setPenColor(float r, float g, float b, float a)
    {
        setPenColor(nativePtr,r,g,b,a);
    }

    /**
     * Shape and undo types go to the native side as their value() codes, while undo takes a raw
     * int.
     */
    public void setShapeType(ShapeType shapeType)
    {
        setShapeType(nativePtr,shapeType.value());
    }

    public void setUndoType(EwbUndoType undoType)
    {
        setUndoType(nativePtr,undoType.value());
    }

    public boolean undo(int undo_type)
    {
        return undo(nativePtr,undo_type);
    }

    public int unregisterEventHandler(IEWBEventLinstener l)
    {
        listeners.remove(l);
        return 0;
    }

    //for native call
    private native void clear(long ptr);

    /**
     * Frees the native whiteboard. In this class it is called only from destroy.
     */
    private native void deleteEWBEngine(long ptr);

    private native boolean initCanvas(long ptr, int width, int height);

    /**
     * Takes the messaging engine's handle, not this object's.
     */
    private native  long newEWBEngine(long ptr, String topicID);

    private native int registerEventHandler(long ptr, IEWBEventLinstener l);

    private native void renderFrame(long ptr);

    private native void resizeCanvas(long ptr, int width, int height);

    private native void setFillColor(long ptr, float r, float g, float b, float a);

    private native void setLineWidth(long ptr, int lineWidth);

    private native void setMouseBegin(long ptr, int x, int y);

    private native void setMouseEnd(long ptr, int x, int y);

    private native void setMouseMove(long ptr, int x, int y);

    private native void setPenColor(long ptr, float r, float g, float b, float a);

    private native void setShapeType(long ptr, int shapeType);

    private native void setUndoType(long ptr, int undoType);

    private native boolean undo(long ptr, int undo_type);

    private native int unregisterEventHandler(long ptr, IEWBEventLinstener l);
}
