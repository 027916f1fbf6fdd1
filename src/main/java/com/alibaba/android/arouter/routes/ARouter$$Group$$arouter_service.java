package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallatra.module_router.JsonServiceImpl;

import java.util.Map;

/** Route group "arouter_service" (hand-written arouter-compiler output, see ARouter$$Root$$app). */
public class ARouter$$Group$$arouter_service implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/arouter_service/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/arouter_service/json", "arouter_service", null, -1, -2147483648));
    }
}
