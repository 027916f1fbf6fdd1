package com.gallatra.module_router

class ServiceProviderModel {

    data class LocationInfo(
        //定位供应者
        val provider: String = "",
        //经度
        val longitude: Float = 0f,
        //维度
        val latitude: Float = 0f,
        //高度
        val height: Float = 0f,
        //速度  GPS or netWork : m/s ; Amaps : km/h
        val speed: Float = 0f,
        // 方向角
        val direction: Float = 0f,
        //位置精度
        val locationAccuracy: Float = 0f,
        //最近一次位置更新时间
        val lastUpdateTime: Long = System.currentTimeMillis(),
    )
}
