package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.gallatra.hjt.sdkfw.service.EmCoreService;
import com.gallatra.hjt.sdkfw.service.EvCoreService;
import com.gallatra.module_router.JsonServiceImpl;

import java.util.Map;

/**
 * Providers of the app module by interface name, for ARouter.navigation(Class) (hand-written
 * arouter-compiler output, see ARouter$$Root$$app).
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.gallatra.hjt.sdkfw.service.IEmCoreService", RouteMeta.build(RouteType.PROVIDER, EmCoreService.class, "/core_service/em", "core_service", null, -1, -2147483648));
        providers.put("com.gallatra.hjt.sdkfw.service.IEvCoreService", RouteMeta.build(RouteType.PROVIDER, EvCoreService.class, "/core_service/ev", "core_service", null, -1, -2147483648));
        providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/arouter_service/json", "arouter_service", null, -1, -2147483648));
    }
}
