package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallatra.hjt.sdkfw.service.EmCoreService;
import com.gallatra.hjt.sdkfw.service.EvCoreService;

import java.util.Map;

/** Route group "core_service" (hand-written arouter-compiler output, see ARouter$$Root$$app). */
public class ARouter$$Group$$core_service implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/core_service/em", RouteMeta.build(RouteType.PROVIDER, EmCoreService.class, "/core_service/em", "core_service", null, -1, -2147483648));
        atlas.put("/core_service/ev", RouteMeta.build(RouteType.PROVIDER, EvCoreService.class, "/core_service/ev", "core_service", null, -1, -2147483648));
    }
}
