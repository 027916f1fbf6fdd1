package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gallatra.hjt.login.NewLoginActivity;

import java.util.Map;

/** Route group "hjt": the @Route-annotated activities (hand-written arouter-compiler output). */
public class ARouter$$Group$$hjt implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/hjt/virtualBg", RouteMeta.build(RouteType.ACTIVITY, com.gallatra.hjt.virtualbackground.VirtualBgActivity.class, "/hjt/virtualBg", "hjt", null, -1, -2147483648));
        atlas.put("/hjt/conversation", RouteMeta.build(RouteType.ACTIVITY, com.gallatra.hjt.call.Conversation.class, "/hjt/conversation", "hjt", null, -1, -2147483648));
        atlas.put("/hjt/login", RouteMeta.build(RouteType.ACTIVITY, NewLoginActivity.class, "/hjt/login", "hjt", null, -1, -2147483648));
    }
}
