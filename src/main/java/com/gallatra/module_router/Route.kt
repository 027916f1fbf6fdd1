/*
 * Holds the route path constants used with ARouter, grouped into shared services, business
 * services and business activities, plus a log tag. Paths follow ARouter's /group/name form, where
 * the first segment names the group.
 */
package com.gallatra.module_router

class Route {
    object RoutePath{
        /**
         * 通用服务
         */
        const val SERVICE_EM_CORE = "/core_service/em"
        const val SERVICE_EV_CORE = "/core_service/ev"
        const val SERVICE_LOCATION = "/module_location/location"
        const val SERVICE_ALIYUN = "/module_service/aliYun"

        /**
         *  业务服务
         */
        const val SERVICE_TERMS = "/hjt/service_terms"
        const val SERVICE_APP = "/hjt/service_app"

        /**
         * 业务Activity
         */
        const val LOGIN_MAIN_PAGE = "/hjt/login"
        const val CONVERSATION = "/hjt/conversation"
        //来电
        const val CALLINCOMING = "/hjt/callincome"
        //虚拟背景
        const val VIRTUALBACKGROUND = "/hjt/virtualBg"
    }

    companion object{
        @JvmStatic
        val TAG: String = "Route"
    }
}
