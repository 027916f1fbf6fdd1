/*
 * Hands out shared engine objects through static methods. createEngine lazily builds a single
 * EMEngineImpl, createWBEngine builds the whiteboard engine on top of it, and each createWbView
 * call makes a new view and keeps the latest one in wbSurfaceView.
 */
package em.common;

import android.content.Context;
import android.util.Log;

import em.engine.EMEngineImpl;
import em.engine.EWBEngineImpl;
import em.engine.WbSurfaceView;

public class EMFactory {
    private static EMEngineImpl instance;
    public static WbSurfaceView wbSurfaceView;
    public static EWBEngineImpl instanceWb;
    public static EMEngine createEngine(){
        if(instance == null)
        {
            instance = new EMEngineImpl();
        }
        return instance;
    }
    /**
     * Returns null unless createEngine has already run. Only the groudId of the first successful
     * call is used, and later calls return the existing instance unchanged.
     */
    public static EWBEngine createWBEngine(String groudId) {
        Log.e("WbSurfaceView","createWBEngine ");
        if(instanceWb == null && instance != null){
            Log.e("WbSurfaceView","createWBEngine new EWBEngineImpl ");
            instanceWb = new EWBEngineImpl(instance,groudId);
        }
        return instanceWb;
    }
    public static WbSurfaceView createWbView(Context paramContext) {
        wbSurfaceView = new WbSurfaceView(paramContext);
        return wbSurfaceView;
    }
    public static WbSurfaceView createWbView(Context paramContext, boolean paramBoolean) {
        wbSurfaceView = new WbSurfaceView(paramContext,paramBoolean);
        return wbSurfaceView;
    }

}
