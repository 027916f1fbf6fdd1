package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the app module, written by hand in the form arouter-compiler generates (the
 * annotation processor does not run in this build). Groups: core_service (the video/IM SDK
 * providers) and arouter_service (the JSON serializer). Loaded by ARouter.init's class scan on a
 * device and by RouteRegistry everywhere.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("core_service", ARouter$$Group$$core_service.class);
        routes.put("arouter_service", ARouter$$Group$$arouter_service.class);
    }
}
