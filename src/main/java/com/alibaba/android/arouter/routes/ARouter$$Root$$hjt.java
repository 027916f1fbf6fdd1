package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Route root for the "hjt" activity group (hand-written arouter-compiler output). */
public class ARouter$$Root$$hjt implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("hjt", ARouter$$Group$$hjt.class);
    }
}
